/*
 * Stand-in (stubs/) for the page runtime's output options, which no registry serves. It keeps the
 * options that the pages set on it and refuses any change once markReadOnly has been called.
 */
package org.enhydra.xml.io;

import java.util.HashMap;
import java.util.Map;

public class OutputOptions {
    public static final String FORMAT_AUTO = "auto";

    private final Map<String, Object> options = new HashMap<>();
    private boolean readOnly;

    public void setFormat(String format) { set("format", format); }
    public void setEncoding(String encoding) { set("encoding", encoding); }
    public void setPrettyPrinting(boolean prettyPrinting) { set("prettyPrinting", prettyPrinting); }
    public void setEnableXHTMLCompatibility(boolean enable) { set("enableXHTMLCompatibility", enable); }
    public void setUseAposEntity(boolean useAposEntity) { set("useAposEntity", useAposEntity); }
    public void setIndentSize(int indentSize) { set("indentSize", indentSize); }
    public void setPreserveSpace(boolean preserveSpace) { set("preserveSpace", preserveSpace); }
    public void setOmitXMLHeader(boolean omit) { set("omitXMLHeader", omit); }
    public void setOmitDocType(boolean omit) { set("omitDocType", omit); }
    public void setOmitEncoding(boolean omit) { set("omitEncoding", omit); }
    public void setDropHtmlSpanIds(boolean drop) { set("dropHtmlSpanIds", drop); }
    public void setOmitAttributeCharEntityRefs(boolean omit) { set("omitAttributeCharEntityRefs", omit); }
    public void setPublicId(String publicId) { set("publicId", publicId); }
    public void setSystemId(String systemId) { set("systemId", systemId); }
    public void setMIMEType(String mimeType) { set("mimeType", mimeType); }

    /** From now on every setter refuses to change these options. */
    public void markReadOnly() { readOnly = true; }

    private void set(String name, Object value) {
        if (readOnly) {
            throw new IllegalStateException("OutputOptions are read-only: cannot set " + name);
        }
        options.put(name, value);
    }
}
