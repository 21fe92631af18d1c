/*
 * Checks that ServiceMetier.getPartialObjectsList returns a slice of rows sorted by a named field
 * in the given direction. The noms helper turns the returned rows into their names for comparison.
 */
package fr.garsavio.metier.service;

import static org.junit.Assert.assertEquals;

import fr.garsavio.metier.bean.TableBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ServiceMetierTest {

    /**
     * This helper is shared with GeekActionTest. It casts each element to TableBean, so a list
     * holding any other type fails with ClassCastException.
     */
    public static List<String> noms(List rows) {
        List<String> noms = new ArrayList<String>();
        for (Object row : rows) {
            noms.add(((TableBean) row).getNom());
        }
        return noms;
    }

    @Test
    public void sortsByNomAndReversesWhenDescending() {
        assertEquals(Arrays.asList("Chat", "Chien", "Lapin"), noms(ServiceMetier.getPartialObjectsList(1, 3, "nom", "ascending")));
        // Descending does not reverse the ascending slice. The whole list is ordered first, so the
        // first three rows are the three names that sort last.
        assertEquals(Arrays.asList("Taureau", "Souris", "Serpent"), noms(ServiceMetier.getPartialObjectsList(1, 3, "nom", "descending")));
    }

    @Test
    public void lastPageIsCutAtTheListEnd() {
        // The full list has seven rows, so a range starting at 7 returns just the row with id 7
        // instead of failing past the end.
        List rows = ServiceMetier.getPartialObjectsList(7, 9, "id", "ascending");
        assertEquals(1, rows.size());
        assertEquals(Integer.valueOf(7), ((TableBean) rows.get(0)).getId());
    }
}
