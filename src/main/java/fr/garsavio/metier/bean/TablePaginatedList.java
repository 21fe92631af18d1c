/*
 * Holds one page of rows together with the paging and sort state that the displaytag table reads
 * through PaginatedList. The caller fills it through the setters, and the table tag reads it
 * through the getters. The sort direction is stored as a string and only turned into a
 * SortOrderEnum when it is read.
 */
package fr.garsavio.metier.bean;

import java.util.List;

import org.displaytag.pagination.PaginatedList;
import org.displaytag.properties.SortOrderEnum;

public class TablePaginatedList implements PaginatedList {
    /**
     * Page size defaults to 3 rows unless setObjectsPerPage changes it.
     */
    private int objectsPerPage = 3;
    public static final String DEFAULT_SORT_CRITERION = "id";
    public static final String ASCENDING_SORT = "asc";
    public static final String DESCENDING_SORT= "desc";
    private String sortDirection = ASCENDING_SORT;
    private String sortCriterion;
    /**
     * Holds only the rows of the current page, while fullListSize counts every row across all
     * pages.
     */
    private List partialList;
    private int fullListSize;
    private int pageNumber;

    public void setSortCriterion(String sortCriterion) {
        this.sortCriterion = sortCriterion;
    }

    public void setSortDirection(String sortDirection) {
        this.sortDirection = sortDirection;
    }

    public List getList() {
        return partialList;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getObjectsPerPage() {
        return objectsPerPage;
    }

    public void setObjectsPerPage(int number) {
          objectsPerPage = number;
      }

    public int getFullListSize() {
        return fullListSize;
    }

    public String getSortCriterion() {
        return sortCriterion;
    }

    public SortOrderEnum getSortDirection() {
        // Only the exact string "asc" gives ascending; any other value, including "ASC", reads as
        // descending. sortDirection must not be null here.
        if (sortDirection.equals(ASCENDING_SORT)) {
            return SortOrderEnum.ASCENDING;
        } else {
            return SortOrderEnum.DESCENDING;
        }
    }

    public String getSearchId() {
        return null;
    }

    public void setFullListSize(int fullListSize) {
        this.fullListSize = fullListSize;
    }

    public void setPartialList(List partialList) {
        this.partialList = partialList;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
