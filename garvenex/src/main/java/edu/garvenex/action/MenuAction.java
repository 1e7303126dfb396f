/*
 * Prepares session data for whichever screen the menu opens. The "param" request parameter both
 * selects which lists to load and names the Struts forward that is returned. Each recognised value
 * loads the lists that screen reads from the session, using the same attribute names the matching
 * maintenance action refreshes after its own work. "login" instead removes the logged-in worker
 * from the session. A value that matches no branch loads nothing but is still used as the forward
 * name. An ApplicationException switches the forward to "success"; other exceptions switch it to
 * "error".
 */
package edu.garvenex.action;

import edu.garvenex.dao.AccesoriDAO;
import edu.garvenex.dao.FeinaDAO;
import edu.garvenex.dao.MaquinariaDAO;
import edu.garvenex.dao.PersonaDAO;
import edu.garvenex.dao.PoblacioDAO;
import edu.garvenex.exception.ApplicationException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class MenuAction extends Action
{
	/**
	 * Each DAO must be set through its setter before execute reaches a branch that uses it.
	 * poblacioDAO is not called here.
	 */
	private AccesoriDAO accesoriDAO;
	private FeinaDAO feinaDAO;
	private MaquinariaDAO maquinariaDAO;
	private PersonaDAO personaDAO;
	private PoblacioDAO poblacioDAO;


	public AccesoriDAO getAccesoriDAO() {
		return accesoriDAO;
	}

	public void setAccesoriDAO(AccesoriDAO accesoriDAO) {
		this.accesoriDAO = accesoriDAO;
	}

	public FeinaDAO getFeinaDAO() {
		return feinaDAO;
	}

	public void setFeinaDAO(FeinaDAO feinaDAO) {
		this.feinaDAO = feinaDAO;
	}

	public MaquinariaDAO getMaquinariaDAO() {
		return maquinariaDAO;
	}

	public void setMaquinariaDAO(MaquinariaDAO maquinariaDAO) {
		this.maquinariaDAO = maquinariaDAO;
	}

	public PersonaDAO getPersonaDAO() {
		return personaDAO;
	}

	public void setPersonaDAO(PersonaDAO personaDAO) {
		this.personaDAO = personaDAO;
	}
	
	public PoblacioDAO getPoblacioDAO() {
		return poblacioDAO;
	}

	public void setPoblacioDAO(PoblacioDAO poblacioDAO) {
		this.poblacioDAO = poblacioDAO;
	}
	
	public ActionForward execute (ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response) throws Exception {

		// If "param" is absent, target is null and the first equals call throws a
		// NullPointerException. The generic handler turns that into the "error" forward.
		String target = request.getParameter("param");
		try {

			if (target.equals("accesoris")) {
				request.getSession().setAttribute("accesoris", accesoriDAO.getAccesoris());
				request.getSession().setAttribute("tipusMaquines", maquinariaDAO.getTipusMaquinariaActive());
			} else if (target.equals("client")) {
				// For the client screen, "persones" is filled from getClientsActius, matching what
				// ClientAction stores.
				request.getSession().setAttribute("persones", personaDAO.getClientsActius());
				request.getSession().setAttribute("clients", personaDAO.getClients());
			} else if (target.equals("feina")) {
				request.getSession().setAttribute("feines", feinaDAO.getFeines());
				request.getSession().setAttribute("tipusMaquines", maquinariaDAO.getTipusMaquinariaActive());
			} else if (target.equals("maquinaria")) {
				request.getSession().setAttribute("maquinaria", maquinariaDAO.getMaquinaria());
				request.getSession().setAttribute("tipusMaquines", maquinariaDAO.getTipusMaquinariaActive());
			} else if (target.equals("persones")) {
				// For the persons screen "persones" is the full list. The worker screen below
				// reuses the same key for getTreballadorsActius, so the screen opened last decides
				// its content.
				request.getSession().setAttribute("persones", personaDAO.getPersones());
				request.getSession().setAttribute("permisos", personaDAO.getPermisos());
			} else if (target.equals("treballador")) {
				request.getSession().setAttribute("permisos", personaDAO.getPermisos());
				request.getSession().setAttribute("persones", personaDAO.getTreballadorsActius());
				request.getSession().setAttribute("treballadors", personaDAO.getTreballadors());
			} else if (target.equals("tipusMaquines")) {
				// The machine-type screen loads the full type list, while the other screens load
				// getTipusMaquinariaActive under the same key.
				request.getSession().setAttribute("tipusMaquines", maquinariaDAO.getTipusMaquinaria());
			} else if (target.equals("login")) {
				// Opening the login screen removes the stored worker, ending the session's
				// logged-in state.
				request.getSession().removeAttribute("userLoginat");
			}
				
		} catch (ApplicationException e) {
        	// A business error replaces the param-based forward with "success", whatever screen
        	// was requested.
        	target = "success";
            request.setAttribute("errors", e.getMsgError());
            request.setAttribute("descError", e.getDescError());


        } catch (Exception e) {
        	target = "error";
            request.setAttribute("errors", e.getMessage());
        }

        return mapping.findForward(target);
	}
}
