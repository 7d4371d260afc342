/*
 * Stand-in (stubs/) for the page runtime's lazy DOM document, which no registry serves: a document
 * whose template nodes are found by their ids.
 */
package org.enhydra.xml.lazydom;

import org.enhydra.xml.io.OutputOptions;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public interface LazyDocument extends Document {
    void setPreFormatOutputOptions(OutputOptions options);

    /** Returns the node that carries this template id, or null. */
    Node getNodeById(int id);
}
