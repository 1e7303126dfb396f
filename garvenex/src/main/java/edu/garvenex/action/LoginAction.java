/*
 * Checks login credentials by looking up the worker that matches the login form and storing the
 * result in the session under "userLoginat". It forwards to "success" when a worker is found and
 * to "failure" when the lookup returns null. Any exception, whether business or otherwise,
 * forwards to "error" with its message as a request attribute.
 */
package edu.garvenex.action;

import edu.garvenex.dao.PersonaDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.form.LoginForm;
import edu.garvenex.hibernate.pojos.Treballador;
import edu.garvenex.util.Log;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LoginAction extends Action
{
	private PersonaDAO personaDAO;

	public PersonaDAO getPersonaDAO() {
		return personaDAO;
	}

	public void setPersonaDAO(PersonaDAO personaDAO) {
		this.personaDAO = personaDAO;
	}

	public ActionForward execute (ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response) throws Exception {

		Log.log(this.getClass(), Log.INFO, "Validació de l'accés de l'usuari");
		
		String target = "success";
		try {
			LoginForm loginForm = (LoginForm) form;

			Treballador oTreballador =(Treballador)personaDAO.getTreballadorByLogin(loginForm);
			
			// The attribute is written before the null check. After a failed login, setting null
			// removes the attribute under the servlet API, which also drops any worker previously
			// stored in this session.
			request.getSession().setAttribute("userLoginat", oTreballador);

			if (oTreballador == null) {
				target = "failure";
			}
			
		} catch (ApplicationException e) {
        	// Unlike the maintenance actions, business errors here go to "error" rather than back
        	// to the same page.
        	target = "error";
            request.setAttribute("errors", e.getMsgError());
            request.setAttribute("descError", e.getDescError());


        } catch (Exception e) {
        	target = "error";
            request.setAttribute("errors", e.getMessage());
        }

        return mapping.findForward(target);
	}
}
