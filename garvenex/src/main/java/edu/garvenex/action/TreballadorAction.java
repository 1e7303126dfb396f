/*
 * Handles the worker page the same way as the other maintenance actions, branching on the "action"
 * parameter. It inserts the submitted worker, fills the form from a stored worker and its person
 * for editing, discharges the selected worker through baixaTreballador, or clears the form. After
 * any branch that succeeds, it refreshes three session lists the page depends on: permissions,
 * active workers and all workers. An ApplicationException returns to "success" with its message
 * and description, and any other exception forwards to "error".
 */
package edu.garvenex.action;

import edu.garvenex.dao.PersonaDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.form.TreballadorForm;
import edu.garvenex.hibernate.pojos.Treballador;
import edu.garvenex.util.Log;
import edu.garvenex.util.UtilString;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Acció per gestionar els treballadors.
 * 
 */
public class TreballadorAction extends Action {

	private PersonaDAO personaDAO;

	public PersonaDAO getPersonaDAO() {
		return personaDAO;
	}

	public void setPersonaDAO(PersonaDAO personaDAO) {
		this.personaDAO = personaDAO;
	}

	@Override
	public ActionForward execute(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		String target = "success";

		try {
			TreballadorForm treballadorForm = (TreballadorForm) form;

			String action = request.getParameter("action");
			String numero = request.getParameter("id");

			// With no action, the form is taken as a new worker to insert, then cleared.
			if (UtilString.isEmpty(action)) {
			
				Log.log(getClass(), Log.INFO, "Afegim el treballador");

				this.personaDAO.insertarTreballador(treballadorForm);

				treballadorForm.reset(mapping, request);

			} else if (action.equals("modificar")) {

				Log.log(getClass(), Log.INFO, "Carreguem el treballador per modificar-lo");

				Treballador treballador = (Treballador) this.personaDAO.getTreballador(numero);
				
				treballadorForm.setNumero(numero);
				// The person code is turned into a string by concatenating it with "".
				treballadorForm.setPersona("" + treballador.getPersona().getCodi());
				treballadorForm.setNumDocument(treballador.getPersona().getNumDocument());
				
				// The name and both surnames are joined with single spaces, and trim strips spaces
				// at either end. For example, "Anna", "Puig" and "" give "Anna Puig " and then
				// "Anna Puig".
				String nom = treballador.getPersona().getNom() + " " + treballador.getPersona().getCognom1() + " "
						+ treballador.getPersona().getCognom2();
				treballadorForm.setNom(nom.trim());
				
				treballadorForm.setNumSS(treballador.getSeguretatSocial());
				treballadorForm.setNumCC(treballador.getCompteCorrent());
				treballadorForm.setLogin(treballador.getLogin());
				treballadorForm.setPassword(treballador.getPassword());
				treballadorForm.setPermis(treballador.getPermis().getId());
				// The dates are formatted with Date.toString. The discharge date is only copied
				// when one is set, so otherwise the form field keeps its current value.
				treballadorForm.setDataAltaCon(treballador.getDataAltaContracte().toString());
				Date dataBaixa = treballador.getDataBaixaContracte();
				if (dataBaixa != null) {
					treballadorForm.setDataBaixaCon(dataBaixa.toString());
				}
				
				Log.log(getClass(), Log.DEBUG, "Número client: " + numero);
				
				// Also exposes the number as a request attribute for the page.
				request.setAttribute("numero", numero);

			} else if (action.equals("eliminar")) {
				
				Log.log(getClass(), Log.INFO, "Eliminem el treballador");

				// Deletion uses the code selected in the form, not the "id" parameter.
				numero = treballadorForm.getCodiSel();

				this.personaDAO.baixaTreballador(numero);

				treballadorForm.reset(mapping, request);

			} else if (action.equals("reset")) {

				Log.log(getClass(), Log.INFO, "Recarreguem el formulari");

				treballadorForm.reset(mapping, request);
			}

			// The active workers are stored under "persones" and the full list under
			// "treballadors".
			request.getSession().setAttribute("permisos", this.personaDAO.getPermisos());
			request.getSession().setAttribute("persones", this.personaDAO.getTreballadorsActius());
			request.getSession().setAttribute("treballadors", this.personaDAO.getTreballadors());

		} catch (ApplicationException e) {
			// Business errors stay on the same page so the messages can be shown there.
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
