/*
 * Answers a Struts request by turning a fixed first name, last name and city into a JSON object
 * and sending it only in the X-JSON response header.
 */
package fr.garsavio.presentation.action;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PersonAction extends Action 
{
	public ActionForward execute(ActionMapping mapping, ActionForm form, 
            HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
        String id = request.getParameter("id");
		
		HashMap hm = new HashMap();
		hm.put("firstname","Jean");
		hm.put("lastname","Dupont");
		hm.put("adress","Paris");
		JSONObject json = JSONObject.fromObject(hm);
		
	
		response.setHeader("X-JSON", json.toString());
		// Returning null tells Struts not to forward to any view, so the response carries only
		// that header.
		return null;
	}
}
