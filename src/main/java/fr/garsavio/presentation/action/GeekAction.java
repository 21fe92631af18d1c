/*
 * Struts action that reads the page, sort and dir request parameters and builds a
 * TablePaginatedList for the requested page. It fetches that page's rows from ServiceMetier and
 * stores them, with the page size and total row count, as request attributes. It then forwards to
 * "success".
 */
package fr.garsavio.presentation.action;

import fr.garsavio.metier.bean.TablePaginatedList;
import fr.garsavio.metier.service.ServiceMetier;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class GeekAction extends Action{

	public ActionForward execute(ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String page = request.getParameter("page");
		String sort = request.getParameter("sort");
        String dir = request.getParameter("dir");
        TablePaginatedList tablePaginatedList = new TablePaginatedList();
        // A blank page parameter means page 1; a non-numeric value makes parseInt throw
        // NumberFormatException.
        tablePaginatedList.setPageNumber(StringUtils.isBlank(page)?1:Integer.parseInt(page));
        tablePaginatedList.setSortCriterion(StringUtils.isBlank(sort)?TablePaginatedList.DEFAULT_SORT_CRITERION:sort);
        // A blank dir defaults to descending; only the exact value "desc" keeps descending, and
        // any other value becomes ascending.
        tablePaginatedList.setSortDirection(StringUtils.isBlank(dir)?TablePaginatedList.DESCENDING_SORT:dir.equals(TablePaginatedList.DESCENDING_SORT)?TablePaginatedList.DESCENDING_SORT:TablePaginatedList.ASCENDING_SORT);
        int fullObjectsListSize = ServiceMetier.getFullObjectsListSize();
        tablePaginatedList.setFullListSize(fullObjectsListSize);
        // Gives the 1-based first row of the page. For example, page 2 at 3 rows per page gives
        // (2-1)*3+1 = 4 and a stop index of 6.
        int startIndex = (tablePaginatedList.getPageNumber() - 1) * tablePaginatedList.getObjectsPerPage()+1;
        int stopIndex = startIndex + tablePaginatedList.getObjectsPerPage() - 1;
        // Passes the SortOrderEnum's name, not the "asc"/"desc" string, as the direction that
        // ServiceMetier checks.
        List partialObjectsList = ServiceMetier.getPartialObjectsList(startIndex, stopIndex, tablePaginatedList.getSortCriterion(),tablePaginatedList.getSortDirection().getName());
        tablePaginatedList.setPartialList(partialObjectsList);
        request.setAttribute("objectsList", tablePaginatedList);
        request.setAttribute("pageSize", tablePaginatedList.getObjectsPerPage());
        request.setAttribute("resultSize", fullObjectsListSize);
	    return mapping.findForward("success");
	}
}
