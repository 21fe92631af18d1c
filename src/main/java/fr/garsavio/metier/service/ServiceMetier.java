/*
 * Keeps a static in-memory list of seven TableBean rows, filled once when the class loads, and
 * hands out page slices of it. getPartialObjectsList first sorts the shared list in place by id or
 * nom. It then reverses the list when the direction is "descending". Finally it returns a subList
 * view for a 1-based, inclusive row range. Because every call reorders the same static list, the
 * order a call sees depends on the sort arguments given to it and to earlier calls.
 */
package fr.garsavio.metier.service;

import fr.garsavio.metier.bean.TableBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ServiceMetier {
    /**
     * Shared by all callers; the sort and reverse calls below change it in place, and the returned
     * subList views are backed by it.
     */
    private static List objectsList = new ArrayList();
    
    static {
    	TableBean bean1 = new TableBean(1, "Mufle", "Roger", "mufle@roger.com");
        TableBean bean2 = new TableBean(2, "Taureau", "Bertrand", "taureau@bertrand.com");
        TableBean bean3 = new TableBean(3, "Lapin", "Annie", "lapin@annie.com");
        TableBean bean4 = new TableBean(4, "Souris", "Robert", "souris@robert.com");
        TableBean bean5 = new TableBean(5, "Chat", "Bernard", "chat@bernard.com");
        TableBean bean6 = new TableBean(6, "Chien", "Sabine", "chien@sabine.com");
        TableBean bean7 = new TableBean(7, "Serpent", "Bernadette", "serpent@bernadette.com");
        objectsList.add(bean1);
        objectsList.add(bean2);
        objectsList.add(bean3);
        objectsList.add(bean4);
        objectsList.add(bean5);
        objectsList.add(bean6);
        objectsList.add(bean7);
    }
    
    public static int getFullObjectsListSize() {
        return objectsList.size();
    }

    @SuppressWarnings("unchecked")
	public static List getPartialObjectsList(int startIndex, int stopIndex, String sort, String dir) {
        
    	// A sort key other than "id" or "nom" leaves the list in its current order.
    	if(StringUtils.isNotBlank(sort)){
    		if(sort.equals("id")){
    			Collections.sort(objectsList,ID_ORDER);
    		}
    		if(sort.equals("nom")){
    			Collections.sort(objectsList,NOM_ORDER);
    		}
    	}
    	if(StringUtils.isNotBlank(dir)){
    		// Compared with the name of the direction that GeekAction passes in, so only that
    		// exact name triggers the reverse.
    		if(dir.equals("descending")){
    			Collections.reverse(objectsList);
    		}
    	}
    	// Converts the 1-based inclusive range to subList's 0-based start and exclusive end,
    	// capping the end at the list size. For example, start 7 and stop 9 give subList(6, 7),
    	// which holds only the seventh row.
    	return objectsList.subList(startIndex - 1,(stopIndex > objectsList.size()?objectsList.size():stopIndex));
    }
    
    // Comparators used to sort the list by nom or by id
    static final Comparator<TableBean> NOM_ORDER = new Comparator<TableBean>() {
        // Uses String.compareTo, so the ordering by nom is case-sensitive.
        public int compare(TableBean e1, TableBean e2) {
            return e1.getNom().compareTo(e2.getNom());
        }
    };
    static final Comparator<TableBean> ID_ORDER = new Comparator<TableBean>() {
        public int compare(TableBean e1, TableBean e2) {
            return e1.getId().compareTo(e2.getId());
        }
    };
}
