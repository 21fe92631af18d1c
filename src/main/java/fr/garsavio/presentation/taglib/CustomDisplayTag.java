/*
 * JSP body tag that buffers its HTML body and parses it with Jericho. It turns the table's paging
 * and sort links into calls of a JavaScript function named by pagerMethodName. doEndTag picks span
 * elements whose class is "pagelinks" and th elements whose class contains "sortable".
 * rewriteAnchors then replaces each anchor's href with a do-nothing link and adds an onclick that
 * passes the link's query parameters to that function as an object literal built by getOptions.
 * The edited document is written to the page output in place of the body.
 */
package fr.garsavio.presentation.taglib;

import au.id.jericho.lib.html.Attribute;
import au.id.jericho.lib.html.Attributes;
import au.id.jericho.lib.html.Element;
import au.id.jericho.lib.html.OutputDocument;
import au.id.jericho.lib.html.Segment;
import au.id.jericho.lib.html.Source;
import au.id.jericho.lib.html.StartTag;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class CustomDisplayTag extends BodyTagSupport {
	 	/**
	 	 * Spliced verbatim into each onclick value, so it must name a JavaScript function
	 	 * reachable from the page.
	 	 */
	 	private String pagerMethodName;

	    public int doEndTag() throws JspException {
	        JspWriter out = pageContext.getOut();
	        String body = bodyContent.getString();
	        Source source = new Source(body);
	        // Edits are recorded on the OutputDocument, and toString renders the parsed source
	        // with those replacements applied.
	        OutputDocument outputDocument = new OutputDocument(source);
	        List<Element> spanElements = source.findAllElements("span");
	        for (Iterator<Element> iterSpanElements = spanElements.iterator(); iterSpanElements.hasNext();) {
	            Element spanElement = iterSpanElements.next();
	            Attributes spanAttributes = spanElement.getAttributes();
	            Attribute classAttribute = spanAttributes.get("class");
	            // Span classes must equal "pagelinks" ignoring case, whereas th classes only need
	            // to contain "sortable", case-sensitively, so a class such as "sortable sorted"
	            // also matches.
	            if (classAttribute != null && classAttribute.getValue() != null &&
	                    classAttribute.getValue().equalsIgnoreCase("pagelinks")) {

	                rewriteAnchors(spanElement, outputDocument);
	            }
	        }
	        List<Element> thElements = source.findAllElements("th");
	        for (Iterator<Element> iterThElements = thElements.iterator(); iterThElements.hasNext();) {
	            Element thElement = iterThElements.next();
	            Attributes thAttributes = thElement.getAttributes();
	            Attribute classAttribute = thAttributes.get("class");
	            if (classAttribute != null && classAttribute.getValue() != null &&
	                    classAttribute.getValue().contains("sortable")) {

	                rewriteAnchors(thElement, outputDocument);
	            }
	        }
	        try {
	            out.println(outputDocument.toString());
	        } catch (IOException e) {
	            throw new JspException(e.getMessage());
	        }
	        // SKIP_PAGE stops evaluation of the rest of the JSP after this tag.
	        return SKIP_PAGE;
	    }

	    public int doStartTag() throws JspException {
	        // EVAL_BODY_BUFFERED makes the container capture the body into bodyContent, which
	        // doEndTag reads.
	        return EVAL_BODY_BUFFERED;
	    }

	    private void rewriteAnchors(Segment segment, OutputDocument outputDocument) {
	        List anchors = segment.findAllStartTags("a");
	        for (Iterator i = anchors.iterator(); i.hasNext();) {
	            StartTag anchorTag = (StartTag) i.next();
	            Attributes attributes = anchorTag.getAttributes();
	            Attribute hrefAttribute = attributes.get("href");
	            // Anchors without an href, or with a null value, are left unchanged.
	            if (hrefAttribute == null) {
	                continue;
	            }
	            String href = hrefAttribute.getValue();
	            if (href == null) {
	                continue;
	            }
	            // Changes put into the returned map are written out in place of the anchor's
	            // original attributes.
	            Map attrreplace = outputDocument.replace(attributes, true);
	            OptionBuilder onclickOptions = getOptions(href);
	            // The href no longer navigates, so the page only changes through the onclick call.
	            attrreplace.put("href", "javascript://nop/");
	            attrreplace.put("onclick",getOnclickAjaxInvokePreFunction(onclickOptions));
	        }
	    }
	    
	    private String getOnclickAjaxInvokePreFunction(OptionBuilder options) {
	        // With a pager name of loadPage, the result is loadPage({options}); return false; and
	        // the trailing return false cancels the default click action.
	        StringBuffer onclick = new StringBuffer(getPagerMethodName() + "(");
	        onclick.append("{");
	        onclick.append(options.toString());
	        onclick.append("}");
	        onclick.append("); return false;");
	        return onclick.toString();
	    }
	    
	    private OptionBuilder getOptions (String href) {
	        OptionBuilder options = new OptionBuilder();
	        // The href must contain '?', because indexOf would return -1 and substring(-1) would
	        // throw; the next line then drops the '?' itself.
	        href = href.substring(href.indexOf("?"));
	        href = href.substring(1);
	        // For example, "page=2&sort=id" yields the pairs page/2 and sort/id. A part without
	        // '=' gets an empty value, and a part with extra '=' signs keeps only the text between
	        // the first and second '='.
	        String[] optionList = href.split("[&]");
	        for (int i = 0; i < optionList.length; i++) {
	            String[] option = optionList[i].split("[=]");
	            String value = "";
	            if (option.length > 1) {
	                value = option[1];
	            }
	            options.add(option[0], value, true);
	        }
	        return options;
	    }

	    public String getPagerMethodName() {
	        return pagerMethodName;
	    }

	    public void setPagerMethodName(String methodName) {
	        this.pagerMethodName = methodName;
	    }
}
