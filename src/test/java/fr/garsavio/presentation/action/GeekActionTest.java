/*
 * Drives GeekAction.execute with mock page, sort and dir request parameters and requires it to
 * return the mapping's success forward. It then inspects the TablePaginatedList the action stores
 * under the objectsList request attribute. One test covers an explicit sorted page, the other the
 * defaults used when every parameter is blank.
 */
package fr.garsavio.presentation.action;

import static fr.garsavio.metier.service.ServiceMetierTest.noms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import fr.garsavio.metier.bean.TablePaginatedList;

import java.util.Arrays;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.displaytag.properties.SortOrderEnum;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class GeekActionTest {

    /**
     * The success forward is registered on a fresh mapping so execute can find it by name. The
     * form is null, so the action must read everything from request parameters.
     */
    private TablePaginatedList execute(String page, String sort, String dir) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setParameter("page", page);
        request.setParameter("sort", sort);
        request.setParameter("dir", dir);
        ActionMapping mapping = new ActionMapping();
        ActionForward success = new ActionForward("success", "/WEB-INF/geek.jsp", false);
        mapping.addForwardConfig(success);
        assertSame(success, new GeekAction().execute(mapping, null, request, new MockHttpServletResponse()));
        return (TablePaginatedList) request.getAttribute("objectsList");
    }

    @Test
    public void listsTheRequestedPageSorted() throws Exception {
        TablePaginatedList list = execute("3", "nom", "asc");
        // Page 3 holds only Taureau, the name that sorts last. This fits three rows per page over
        // seven rows, which leaves one row on the last page.
        assertEquals(Arrays.asList("Taureau"), noms(list.getList()));
        assertEquals(7, list.getFullListSize());
        assertEquals("nom", list.getSortCriterion());
        assertEquals(SortOrderEnum.ASCENDING, list.getSortDirection());
    }

    @Test
    public void blankParametersGiveThe1stPageByIdDescending() throws Exception {
        TablePaginatedList list = execute("", "", "");
        assertEquals(Arrays.asList("Serpent", "Chien", "Chat"), noms(list.getList()));
        assertEquals("id", list.getSortCriterion());
        assertEquals(SortOrderEnum.DESCENDING, list.getSortDirection());
    }
}
