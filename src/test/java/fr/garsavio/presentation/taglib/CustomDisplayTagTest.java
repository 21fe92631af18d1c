package fr.garsavio.presentation.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.servlet.jsp.tagext.BodyTag;

import org.junit.Test;
import org.springframework.mock.web.MockBodyContent;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class CustomDisplayTagTest {

    @Test
    public void rewritesPageLinksAndSortableHeadersIntoPagerCalls() throws Exception {
        String html = "<span class=\"pagelinks\"><a href=\"geek.do?page=2&amp;sort=nom&amp;dir=asc\" title=\"Go to page 2\">2</a></span>"
                + "<table><tr><th class=\"sortable sorted order1\"><a href=\"geek.do?sort=id&amp;dir=desc\">Id</a></th>"
                + "<th><a href=\"geek.do?sort=email\">Email</a></th></tr></table>";
        MockHttpServletResponse response = new MockHttpServletResponse();
        CustomDisplayTag tag = new CustomDisplayTag();
        tag.setPageContext(new MockPageContext(null, null, response));
        tag.setPagerMethodName("pager");
        assertEquals(BodyTag.EVAL_BODY_BUFFERED, tag.doStartTag());
        tag.setBodyContent(new MockBodyContent(html, response));
        // SKIP_PAGE tells the JSP container to stop evaluating the rest of the page once the tag
        // has written its output.
        assertEquals(BodyTag.SKIP_PAGE, tag.doEndTag());
        String out = response.getContentAsString();
        assertTrue(out, out.contains("<a href=\"javascript://nop/\" title=\"Go to page 2\" onclick=\"pager({page: '2', sort: 'nom', dir: 'asc'}); return false;\">2</a>"));
        assertTrue(out, out.contains("<a href=\"javascript://nop/\" onclick=\"pager({sort: 'id', dir: 'desc'}); return false;\">Id</a>"));
        // The Email header lacks the sortable class, so its plain href survives unchanged.
        assertTrue(out, out.contains("<a href=\"geek.do?sort=email\">Email</a>"));
    }
}
