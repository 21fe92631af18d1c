/*
 * Checks that PersonAction, given id 1, writes the person as a JSON string in the X-JSON response
 * header, which json-lib parses back here.
 */
package fr.garsavio.presentation.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import net.sf.json.JSONObject;

import org.apache.struts.action.ActionMapping;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class PersonActionTest {

    @Test
    public void answersThePersonInTheXJsonHeader() throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setParameter("id", "1");
        MockHttpServletResponse response = new MockHttpServletResponse();
        // A null forward means the action renders no page, so the person's data reaches the client
        // only through the header.
        assertNull(new PersonAction().execute(new ActionMapping(), null, request, response));
        JSONObject json = JSONObject.fromObject(response.getHeader("X-JSON"));
        assertEquals("Jean", json.get("firstname"));
        assertEquals("Dupont", json.get("lastname"));
        assertEquals("Paris", json.get("adress"));
    }
}
