/*
 * Stand-in (stubs/) for the page runtime's lazy HTML document, which no registry serves. It is a
 * real Xerces HTML DOM document whose elements are LazyHTMLElements, and it records the template id
 * of each node so that getNodeById finds it, in the template and in every copy of it.
 */
package org.enhydra.xml.lazydom.html;

import java.util.HashMap;
import java.util.Map;
import org.apache.html.dom.HTMLDocumentImpl;
import org.enhydra.xml.io.OutputOptions;
import org.enhydra.xml.lazydom.LazyDocument;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.w3c.dom.UserDataHandler;

public class LazyHTMLDocument extends HTMLDocumentImpl implements LazyDocument {
    private static final String TEMPLATE_ID = "templateId";

    /** Gives a node's imported copy the same template id, in the copy's own document. */
    private static final UserDataHandler KEEP_TEMPLATE_ID = (operation, key, id, node, copy) -> {
        if (operation == UserDataHandler.NODE_IMPORTED) {
            ((LazyHTMLDocument) copy.getOwnerDocument()).record((Integer) id, copy);
        }
    };

    private final Map<Integer, Node> nodesById = new HashMap<>();
    private OutputOptions preFormatOutputOptions;

    void record(int id, Node node) {
        nodesById.put(id, node);
        node.setUserData(TEMPLATE_ID, id, KEEP_TEMPLATE_ID);
    }

    public void makeTemplateNode(int id) {
        record(id, this);
    }

    public Node getNodeById(int id) {
        return nodesById.get(id);
    }

    public void setPreFormatOutputOptions(OutputOptions options) {
        preFormatOutputOptions = options;
    }

    public Element createElement(String tagName) {
        return new LazyHTMLElement(this, tagName);
    }

    public Element createTemplateElement(String tagName, int id, String preFormattedText) {
        LazyHTMLElement element = new LazyHTMLElement(this, tagName);
        element.makeTemplateNode(id);
        element.setPreFormattedText(preFormattedText);
        return element;
    }

    public Attr createTemplateAttribute(String name, int id) {
        Attr attr = createAttribute(name);
        record(id, attr);
        return attr;
    }

    /** The page is written from the node's data, which the pages give equal to its text. */
    public Text createTemplateTextNode(String data, int id, String preFormattedText) {
        Text text = createTextNode(data);
        record(id, text);
        return text;
    }

    /** The root element that was appended, rather than one of Xerces' own HTML element class. */
    public Element getDocumentElement() {
        return docElement;
    }

    /** A copy is a LazyHTMLDocument too, every node keeping its template id. */
    public Node cloneNode(boolean deep) {
        LazyHTMLDocument copy = new LazyHTMLDocument();
        Object id = getUserData(TEMPLATE_ID);
        if (id != null) {
            copy.record((Integer) id, copy);
        }
        if (deep && docElement != null) {
            copy.appendChild(copy.importNode(docElement, true));
        }
        return copy;
    }
}
