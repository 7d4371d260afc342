/*
 * Builds a fixed admin welcome page as an HTML DOM and gives typed access to its one dynamic
 * element, the SPAN whose id attribute is "Message". A static initializer builds one shared
 * template tree, with each node tagged by a numeric id, plus one read-only set of output options.
 * Each instance then gets its own document from that template through buildDocument, or a deep
 * clone of another instance's document through the copy constructor. getElementMessage and
 * setTextMessage find the SPAN by its template id 54 and cache it, and syncWithDocument rebinds
 * that cache by walking whatever document was set.
 */
package org.enhydra.admin.presentation;

import org.enhydra.xml.io.OutputOptions;
import org.enhydra.xml.lazydom.LazyDocument;
import org.enhydra.xml.lazydom.LazyElement;
import org.enhydra.xml.lazydom.TemplateDOM;
import org.enhydra.xml.lazydom.html.LazyHTMLDocument;
import org.enhydra.xml.lazydom.html.LazyHTMLElement;
import org.enhydra.xml.xmlc.XMLObject;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;
import org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache;
import org.enhydra.xml.xmlc.dom.lazydom.LazyDomFactory;
import org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory;
import org.enhydra.xml.xmlc.html.HTMLObject;
import org.enhydra.xml.xmlc.html.HTMLObjectImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLElement;

public class WelcomeHTML
   extends HTMLObjectImpl
   implements XMLObject, HTMLObject
   {

   /**
    * Template id of the SPAN with id "Message"; it must equal the id passed to
    * createTemplateElement for that SPAN and the value restored in syncWithDocument, or the lookup
    * returns another node or fails the cast.
    */
   private int           messageElementId = 54;
   /**
    * Cached SPAN node, filled on first use by getElementMessage or setTextMessage, or directly by
    * syncWithDocument; while it is null the node is looked up again from fLazyDocument.
    */
   private LazyHTMLElement messageElement;

   public static final Class XMLC_GENERATED_CLASS = WelcomeHTML.class;
   public static final String XMLC_SOURCE_FILE = "org/enhydra/admin/presentation/Welcome.html";
   /**
    * Declared before the static block, so Java's textual order of static initialization sets it
    * before buildTemplateSubDocument uses it; moving this line below the block would leave it null
    * there.
    */
   private static final XMLCDomFactory fDOMFactory = XMLCDomFactoryCache.getFactory( LazyHTMLDomFactory.class );
   /**
    * Set only by buildDocument; the copy constructor leaves it null, so in a copy the accessors
    * can reach it only while messageElement is still null.
    */
   private LazyDocument fLazyDocument;
   private static final OutputOptions fPreFormatOutputOptions;
   private static final TemplateDOM fTemplateDocument;

   /**
    * Runs once per class load: the template tree and the output options are shared by every
    * instance, and nothing in this class changes them afterwards.
    */
   static
      {
      LazyHTMLDocument _templateDocument = buildTemplateSubDocument();

      // Wrapping the finished tree lets buildDocument hand the same template to the factory for
      // each new page instead of rebuilding every node.
      fTemplateDocument = new TemplateDOM( _templateDocument );
      fPreFormatOutputOptions = new OutputOptions();
      fPreFormatOutputOptions.setFormat( OutputOptions.FORMAT_AUTO );
      // Matches the encoding that buildDocument passes to setDocument, so output and declared
      // encoding agree.
      fPreFormatOutputOptions.setEncoding( "ISO-8859-1" );
      // No pretty-printing and preserved space keep the output's whitespace as the template text
      // nodes give it, such as the single-space nodes between elements.
      fPreFormatOutputOptions.setPrettyPrinting( false );
      fPreFormatOutputOptions.setEnableXHTMLCompatibility( false );
      fPreFormatOutputOptions.setUseAposEntity( true );
      fPreFormatOutputOptions.setIndentSize( 4 );
      fPreFormatOutputOptions.setPreserveSpace( true );
      fPreFormatOutputOptions.setOmitXMLHeader( false );
      fPreFormatOutputOptions.setOmitDocType( false );
      fPreFormatOutputOptions.setOmitEncoding( false );
      fPreFormatOutputOptions.setDropHtmlSpanIds( false );
      fPreFormatOutputOptions.setOmitAttributeCharEntityRefs( false );
      fPreFormatOutputOptions.setPublicId( null );
      fPreFormatOutputOptions.setSystemId( null );
      fPreFormatOutputOptions.setMIMEType( null );
      // Locking the options is what lets one static instance be attached to every document without
      // any of them changing it.
      fPreFormatOutputOptions.markReadOnly();
      }

   /**
    * Builds the page at once, so the accessors can run right after construction.
    */
   public WelcomeHTML() {
      buildDocument();
      }

   /**
    * With false no document exists yet: fLazyDocument stays null, and buildDocument or another
    * document setup must run before getElementMessage or setTextMessage is called.
    */
   public WelcomeHTML( boolean buildDOM ) {
      if ( buildDOM )
         {
         buildDocument();
         }
      }

   /**
    * Deep-clones the source document so the two instances share no nodes, keeping its MIME type
    * and encoding; syncAccessMethods must follow setDocument so the cached element points into the
    * clone and not into the source.
    */
   public WelcomeHTML( final WelcomeHTML src ) {
      setDocument( (Document)src.getDocument().cloneNode( true ), src.getMIMEType(), src.getEncoding() );
      syncAccessMethods();
      }

   public void buildDocument() {
      // Each call asks the shared factory for a fresh document backed by the shared template, so
      // repeated calls replace this instance's page instead of changing the template.
      fLazyDocument = (LazyHTMLDocument)( (LazyDomFactory)fDOMFactory ).createDocument( fTemplateDocument );
      // Attaches the read-only options built in the static block, so every page serializes the
      // same way.
      fLazyDocument.setPreFormatOutputOptions( fPreFormatOutputOptions );
      // The MIME type and encoding given here are what getMIMEType and getEncoding return later,
      // and what the copy constructor passes on to a clone.
      setDocument( fLazyDocument, "text/html", "ISO-8859-1" );
      }

   /**
    * Builds the tree in document order and gives ids 0 to 136 in sequence, one per node,
    * attributes and their value text included; the third argument of each create call stores the
    * node's markup (open tag or text) as pre-formatted text.
    */
   private static LazyHTMLDocument buildTemplateSubDocument() {
      // Every template node gets a fixed id, later used to look it up with getNodeById
      Attr attr;
      Node text;
      // The factory creates the document with its HTML root already present, so the document gets
      // id 0 and the root id 1 here instead of through createTemplateElement.
      LazyHTMLDocument doc = (LazyHTMLDocument )fDOMFactory.createDocument(null, "HTML", null);
      doc.makeTemplateNode(0);
      Element html = doc.getDocumentElement();
      ( (LazyElement)html ).makeTemplateNode(1);
      ( (LazyElement)html ).setPreFormattedText("<HTML>");
      Element head = doc.createTemplateElement("HEAD", 2, "<HEAD>");
      html.appendChild(head);
      Element title = doc.createTemplateElement("TITLE", 3, "<TITLE>");
      head.appendChild(title);
      text = doc.createTemplateTextNode("Welcome to Simple Cache Admin", 4, "Welcome to Simple Cache Admin");
      title.appendChild(text);
      Element body = doc.createTemplateElement("BODY", 5, "<BODY bgcolor=\"#FFFFFF\">");
      html.appendChild(body);
      // Attributes use two ids, one for the Attr node and one for the text child that holds its
      // value, for example bgcolor is 6 and "#FFFFFF" is 7.
      attr = doc.createTemplateAttribute("bgcolor", 6);
      body.setAttributeNode(attr);
      text = doc.createTemplateTextNode("#FFFFFF", 7, "#FFFFFF");
      attr.appendChild(text);
      Element center = doc.createTemplateElement("CENTER", 8, "<CENTER>");
      body.appendChild(center);
      Element headerTable = doc.createTemplateElement("TABLE", 9, "<TABLE align=\"center\" summary=\"header\">");
      center.appendChild(headerTable);
      attr = doc.createTemplateAttribute("align", 10);
      headerTable.setAttributeNode(attr);
      text = doc.createTemplateTextNode("center", 11, "center");
      attr.appendChild(text);
      attr = doc.createTemplateAttribute("summary", 12);
      headerTable.setAttributeNode(attr);
      text = doc.createTemplateTextNode("header", 13, "header");
      attr.appendChild(text);
      Element titleRow = doc.createTemplateElement("TR", 14, "<TR align=\"center\">");
      headerTable.appendChild(titleRow);
      attr = doc.createTemplateAttribute("align", 15);
      titleRow.setAttributeNode(attr);
      text = doc.createTemplateTextNode("center", 16, "center");
      attr.appendChild(text);
      Element titleCell = doc.createTemplateElement("TD", 17, "<TD>");
      titleRow.appendChild(titleCell);
      Element h1 = doc.createTemplateElement("H1", 18, "<H1>");
      titleCell.appendChild(h1);
      text = doc.createTemplateTextNode("A Simple Enhydra Cache Admin Application", 19, "A Simple Enhydra Cache Admin Application");
      h1.appendChild(text);
      Element logoRow = doc.createTemplateElement("TR", 20, "<TR align=\"center\">");
      headerTable.appendChild(logoRow);
      attr = doc.createTemplateAttribute("align", 21);
      logoRow.setAttributeNode(attr);
      text = doc.createTemplateTextNode("center", 22, "center");
      attr.appendChild(text);
      Element logoCell = doc.createTemplateElement("TD", 23, "<TD>");
      logoRow.appendChild(logoCell);
      Element logoBreak = doc.createTemplateElement("BR", 24, "<BR>");
      logoCell.appendChild(logoBreak);
      text = doc.createTemplateTextNode(" ", 25, " ");
      logoBreak.appendChild(text);
      Element logoLink = doc.createTemplateElement("A", 26, "<A href=\"http://www.enhydra.org\">");
      logoBreak.appendChild(logoLink);
      attr = doc.createTemplateAttribute("href", 27);
      logoLink.setAttributeNode(attr);
      text = doc.createTemplateTextNode("http://www.enhydra.org", 28, "http://www.enhydra.org");
      attr.appendChild(text);
      Element logoImage = doc.createTemplateElement("IMG", 29, "<IMG alt=\"Enhydra.gif\" border=\"0\" src=\"media/Enhydra.gif\" width=\"200\">");
      logoLink.appendChild(logoImage);
      attr = doc.createTemplateAttribute("alt", 30);
      logoImage.setAttributeNode(attr);
      text = doc.createTemplateTextNode("Enhydra.gif", 31, "Enhydra.gif");
      attr.appendChild(text);
      attr = doc.createTemplateAttribute("border", 32);
      logoImage.setAttributeNode(attr);
      text = doc.createTemplateTextNode("0", 33, "0");
      attr.appendChild(text);
      attr = doc.createTemplateAttribute("src", 34);
      logoImage.setAttributeNode(attr);
      text = doc.createTemplateTextNode("media/Enhydra.gif", 35, "media/Enhydra.gif");
      attr.appendChild(text);
      attr = doc.createTemplateAttribute("width", 36);
      logoImage.setAttributeNode(attr);
      text = doc.createTemplateTextNode("200", 37, "200");
      attr.appendChild(text);
      text = doc.createTemplateTextNode(" ", 38, " ");
      logoBreak.appendChild(text);
      Element subtitleRow = doc.createTemplateElement("TR", 39, "<TR align=\"center\">");
      // Appended to logoRow, the same parent as messageRow below, so both rows nest under the logo
      // row in this tree.
      logoRow.appendChild(subtitleRow);
      attr = doc.createTemplateAttribute("align", 40);
      subtitleRow.setAttributeNode(attr);
      text = doc.createTemplateTextNode("center", 41, "center");
      attr.appendChild(text);
      Element subtitleCell = doc.createTemplateElement("TD", 42, "<TD>");
      subtitleRow.appendChild(subtitleCell);
      Element h2 = doc.createTemplateElement("H2", 43, "<H2>");
      subtitleCell.appendChild(h2);
      text = doc.createTemplateTextNode("MBean Based DODS Cache Administration", 44, "MBean Based DODS Cache Administration");
      h2.appendChild(text);
      Element messageRow = doc.createTemplateElement("TR", 45, "<TR align=\"center\">");
      logoRow.appendChild(messageRow);
      attr = doc.createTemplateAttribute("align", 46);
      messageRow.setAttributeNode(attr);
      text = doc.createTemplateTextNode("center", 47, "center");
      attr.appendChild(text);
      Element messageCell = doc.createTemplateElement("TD", 48, "<TD>");
      messageRow.appendChild(messageCell);
      Element messageFont = doc.createTemplateElement("FONT", 49, "<FONT color=\"blue\">");
      messageCell.appendChild(messageFont);
      attr = doc.createTemplateAttribute("color", 50);
      messageFont.setAttributeNode(attr);
      text = doc.createTemplateTextNode("blue", 51, "blue");
      attr.appendChild(text);
      text = doc.createTemplateTextNode("", 52, "");
      messageFont.appendChild(text);
      Element messageBreak = doc.createTemplateElement("BR", 53, "<BR>");
      messageFont.appendChild(messageBreak);
      // Id 54 is the value held by messageElementId and restored in syncWithDocument; renumbering
      // the nodes before this one means changing all three places.
      Element message = doc.createTemplateElement("SPAN", 54, "<SPAN id=\"Message\">");
      messageBreak.appendChild(message);
      attr = doc.createTemplateAttribute("id", 55);
      message.setAttributeNode(attr);
      text = doc.createTemplateTextNode("Message", 56, "Message");
      attr.appendChild(text);
      // Default text of the message SPAN; setTextMessage replaces it per page instance, while the
      // template keeps it.
      text = doc.createTemplateTextNode("This is simple Enhydra Application which walks trough set of registered Enhydra Application (DatabaseManager) MBeans and invokes adequate operations.", 57, "This is simple Enhydra Application which walks trough set of registered Enhydra Application (DatabaseManager) MBeans and invokes adequate operations.");
      message.appendChild(text);
      Element lineBreak = doc.createTemplateElement("BR", 58, "<BR>");
      messageBreak.appendChild(lineBreak);
      text = doc.createTemplateTextNode(" ", 59, " ");
      messageBreak.appendChild(text);
      Element actionsBreak = doc.createTemplateElement("BR", 60, "<BR>");
      messageRow.appendChild(actionsBreak);
      text = doc.createTemplateTextNode(" ", 61, " ");
      actionsBreak.appendChild(text);
      Element actionsTable = doc.createTemplateElement("TABLE", 62, "<TABLE align=\"center\" border=\"3\" summary=\"table\">");
      actionsBreak.appendChild(actionsTable);
      attr = doc.createTemplateAttribute("align", 63);
      actionsTable.setAttributeNode(attr);
      text = doc.createTemplateTextNode("center", 64, "center");
      attr.appendChild(text);
      attr = doc.createTemplateAttribute("border", 65);
      actionsTable.setAttributeNode(attr);
      text = doc.createTemplateTextNode("3", 66, "3");
      attr.appendChild(text);
      attr = doc.createTemplateAttribute("summary", 67);
      actionsTable.setAttributeNode(attr);
      text = doc.createTemplateTextNode("table", 68, "table");
      attr.appendChild(text);
      Element row = doc.createTemplateElement("TR", 69, "<TR>");
      actionsTable.appendChild(row);
      Element heading = doc.createTemplateElement("TH", 70, "<TH>");
      row.appendChild(heading);
      text = doc.createTemplateTextNode("List of Available Actions", 71, "List of Available Actions");
      heading.appendChild(text);
      row = doc.createTemplateElement("TR", 72, "<TR>");
      actionsTable.appendChild(row);
      Element cell = doc.createTemplateElement("TD", 73, "<TD colspan=\"2\">");
      row.appendChild(cell);
      attr = doc.createTemplateAttribute("colspan", 74);
      cell.setAttributeNode(attr);
      text = doc.createTemplateTextNode("2", 75, "2");
      attr.appendChild(text);
      Element centered = doc.createTemplateElement("CENTER", 76, "<CENTER>");
      cell.appendChild(centered);
      // Each action link passes its operation as the action query parameter to
      // WelcomePresentation.po.
      Element link = doc.createTemplateElement("A", 77, "<A href=\"WelcomePresentation.po?action=refreshCache\">");
      centered.appendChild(link);
      attr = doc.createTemplateAttribute("href", 78);
      link.setAttributeNode(attr);
      text = doc.createTemplateTextNode("WelcomePresentation.po?action=refreshCache", 79, "WelcomePresentation.po?action=refreshCache");
      attr.appendChild(text);
      text = doc.createTemplateTextNode("Refresh Cache", 80, "Refresh Cache");
      link.appendChild(text);
      row = doc.createTemplateElement("TR", 81, "<TR>");
      actionsTable.appendChild(row);
      cell = doc.createTemplateElement("TD", 82, "<TD colspan=\"2\">");
      row.appendChild(cell);
      attr = doc.createTemplateAttribute("colspan", 83);
      cell.setAttributeNode(attr);
      text = doc.createTemplateTextNode("2", 84, "2");
      attr.appendChild(text);
      centered = doc.createTemplateElement("CENTER", 85, "<CENTER>");
      cell.appendChild(centered);
      // This href has no page name, so a browser resolves it against the current page's URL and
      // keeps only the new query string.
      link = doc.createTemplateElement("A", 86, "<A href=\"?action=refreshStatistic\">");
      centered.appendChild(link);
      attr = doc.createTemplateAttribute("href", 87);
      link.setAttributeNode(attr);
      text = doc.createTemplateTextNode("?action=refreshStatistic", 88, "?action=refreshStatistic");
      attr.appendChild(text);
      text = doc.createTemplateTextNode("Referesh Stastistic", 89, "Referesh Stastistic");
      link.appendChild(text);
      row = doc.createTemplateElement("TR", 90, "<TR>");
      actionsTable.appendChild(row);
      cell = doc.createTemplateElement("TD", 91, "<TD colspan=\"2\">");
      row.appendChild(cell);
      attr = doc.createTemplateAttribute("colspan", 92);
      cell.setAttributeNode(attr);
      text = doc.createTemplateTextNode("2", 93, "2");
      attr.appendChild(text);
      centered = doc.createTemplateElement("CENTER", 94, "<CENTER>");
      cell.appendChild(centered);
      link = doc.createTemplateElement("A", 95, "<A href=\"WelcomePresentation.po?action=enableCache\">");
      centered.appendChild(link);
      attr = doc.createTemplateAttribute("href", 96);
      link.setAttributeNode(attr);
      text = doc.createTemplateTextNode("WelcomePresentation.po?action=enableCache", 97, "WelcomePresentation.po?action=enableCache");
      attr.appendChild(text);
      text = doc.createTemplateTextNode("Enable Cache", 98, "Enable Cache");
      link.appendChild(text);
      row = doc.createTemplateElement("TR", 99, "<TR>");
      actionsTable.appendChild(row);
      cell = doc.createTemplateElement("TD", 100, "<TD colspan=\"2\">");
      row.appendChild(cell);
      attr = doc.createTemplateAttribute("colspan", 101);
      cell.setAttributeNode(attr);
      text = doc.createTemplateTextNode("2", 102, "2");
      attr.appendChild(text);
      centered = doc.createTemplateElement("CENTER", 103, "<CENTER>");
      cell.appendChild(centered);
      link = doc.createTemplateElement("A", 104, "<A href=\"WelcomePresentation.po?action=disableCache\">");
      centered.appendChild(link);
      attr = doc.createTemplateAttribute("href", 105);
      link.setAttributeNode(attr);
      text = doc.createTemplateTextNode("WelcomePresentation.po?action=disableCache", 106, "WelcomePresentation.po?action=disableCache");
      attr.appendChild(text);
      text = doc.createTemplateTextNode("Disable Cache", 107, "Disable Cache");
      link.appendChild(text);
      row = doc.createTemplateElement("TR", 108, "<TR>");
      actionsTable.appendChild(row);
      cell = doc.createTemplateElement("TD", 109, "<TD colspan=\"2\">");
      row.appendChild(cell);
      attr = doc.createTemplateAttribute("colspan", 110);
      cell.setAttributeNode(attr);
      text = doc.createTemplateTextNode("2", 111, "2");
      attr.appendChild(text);
      centered = doc.createTemplateElement("CENTER", 112, "<CENTER>");
      cell.appendChild(centered);
      link = doc.createTemplateElement("A", 113, "<A href=\"WelcomePresentation.po?action=toggleCache\">");
      centered.appendChild(link);
      attr = doc.createTemplateAttribute("href", 114);
      link.setAttributeNode(attr);
      text = doc.createTemplateTextNode("WelcomePresentation.po?action=toggleCache", 115, "WelcomePresentation.po?action=toggleCache");
      attr.appendChild(text);
      text = doc.createTemplateTextNode("Toggle Enable or Disable Cache", 116, "Toggle Enable or Disable Cache");
      link.appendChild(text);
      // Appended under actionsBreak after the actions table, so the footer follows that table in
      // document order.
      Element footerBreak = doc.createTemplateElement("BR", 117, "<BR>");
      actionsBreak.appendChild(footerBreak);
      text = doc.createTemplateTextNode(" ", 118, " ");
      footerBreak.appendChild(text);
      Element footerTable = doc.createTemplateElement("TABLE", 119, "<TABLE align=\"center\" summary=\"footer\">");
      footerBreak.appendChild(footerTable);
      attr = doc.createTemplateAttribute("align", 120);
      footerTable.setAttributeNode(attr);
      text = doc.createTemplateTextNode("center", 121, "center");
      attr.appendChild(text);
      attr = doc.createTemplateAttribute("summary", 122);
      footerTable.setAttributeNode(attr);
      text = doc.createTemplateTextNode("footer", 123, "footer");
      attr.appendChild(text);
      Element footerRow = doc.createTemplateElement("TR", 124, "<TR align=\"center\">");
      footerTable.appendChild(footerRow);
      attr = doc.createTemplateAttribute("align", 125);
      footerRow.setAttributeNode(attr);
      text = doc.createTemplateTextNode("center", 126, "center");
      attr.appendChild(text);
      Element footerCell = doc.createTemplateElement("TD", 127, "<TD>");
      footerRow.appendChild(footerCell);
      Element noteFont = doc.createTemplateElement("FONT", 128, "<FONT color=\"red\">");
      footerCell.appendChild(noteFont);
      attr = doc.createTemplateAttribute("color", 129);
      noteFont.setAttributeNode(attr);
      text = doc.createTemplateTextNode("red", 130, "red");
      attr.appendChild(text);
      text = doc.createTemplateTextNode("", 131, "");
      noteFont.appendChild(text);
      Element emphasis = doc.createTemplateElement("I", 132, "<I>");
      noteFont.appendChild(emphasis);
      text = doc.createTemplateTextNode("IMPORTANT NOTE", 133, "IMPORTANT NOTE");
      emphasis.appendChild(text);
      text = doc.createTemplateTextNode(": Available actions will be automatically applied to all deployed Enhydra Applications.", 134, ": Available actions will be automatically applied to all deployed Enhydra Applications.");
      noteFont.appendChild(text);
      text = doc.createTemplateTextNode(" ", 135, " ");
      footerCell.appendChild(text);
      Element lastBreak = doc.createTemplateElement("BR", 136, "<BR>");
      // Id 136 is the last one used; a node added anywhere needs an id that no other template node
      // has.
      footerBreak.appendChild(lastBreak);
      return doc;
      }

   /**
    * Returns a new page object whose document is a deep copy made by the copy constructor, not a
    * plain DOM node clone; cloneDeepCheck runs first with the deep flag.
    */
   public Node cloneNode( final boolean deep ) {
      cloneDeepCheck( deep );

      return new WelcomeHTML( this );
      }

   /**
    * Hands the shared static factory to the base class, the same one that built the template and
    * every page document.
    */
   protected final XMLCDomFactory getDomFactory() {
      return fDOMFactory;
      }

   /**
    * Looks the SPAN up by template id on the first call only and returns the cached node after
    * that, for example the first call resolves id 54 to the SPAN and the second returns it without
    * a lookup.
    */
   public HTMLElement getElementMessage() {
      if ( ( messageElement == null ) && ( messageElementId >= 0 ) )
         {
         messageElement = (LazyHTMLElement)fLazyDocument.getNodeById( messageElementId );
         }
      return messageElement;
      }

   /**
    * Uses the same lazy lookup as getElementMessage, so it can be called before or without that
    * method.
    */
   public void setTextMessage( final String text ) {
      if ( ( messageElement == null ) && ( messageElementId >= 0 ) )
         {
         messageElement = (LazyHTMLElement)fLazyDocument.getNodeById( messageElementId );
         }
      // doSetText gets the cached SPAN, so the new text lands in this instance's document and not
      // in the shared template.
      doSetText( messageElement, text );
      }

   /**
    * Walks the subtree depth first, each element before its children and children in sibling
    * order, and rebinds the cached message element to the node in the document now set.
    */
   protected void syncWithDocument( final Node node ) {
      if ( node instanceof Element )
         {
         // DOM getAttribute returns an empty string when the attribute is missing, so the length
         // test skips elements that carry no id.
         final String nodeId = ( (Element)node ).getAttribute( "id" );

         if ( nodeId.length() != 0 )
            {
            // Matching is case-sensitive on "Message"; if several elements carry that id, the one
            // met last in the walk is the one kept.
            if ( nodeId.equals( "Message" ) )
               {
               // Restores the template id together with the node, so later lookups stay keyed to
               // the SPAN even if the id was changed.
               messageElementId = 54;
               messageElement = (LazyHTMLElement)node;
               }
            }
         }

      // Recursion covers every child, text nodes included; only elements can match the check
      // above.
      Node child = node.getFirstChild();

      while ( child != null )
         {
         syncWithDocument( child );
         child = child.getNextSibling();
         }
      }

   }
