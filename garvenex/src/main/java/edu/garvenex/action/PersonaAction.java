/*
 * Serves the person maintenance page. The "action" parameter chooses between inserting the
 * submitted form, loading one person into the form for editing, deleting the selected person, or
 * clearing the form. Editing also stores in the session the places that share the person's postal
 * code. Delete and reset clear that list, while insert leaves it in place. Every completed branch
 * ends by refreshing the person and permission lists in the session. An ApplicationException
 * returns to "success" with its message and description; other exceptions forward to "error".
 */
package edu.garvenex.action;

import edu.garvenex.dao.PersonaDAO;
import edu.garvenex.dao.PoblacioDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.form.PersonaForm;
import edu.garvenex.hibernate.pojos.Persona;
import edu.garvenex.hibernate.pojos.Poblacio;
import edu.garvenex.util.Log;
import edu.garvenex.util.UtilString;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PersonaAction extends Action
{
	/**
	 * Both DAOs must be set through their setters before execute runs. poblacioDAO is used only by
	 * the edit branch.
	 */
	private PersonaDAO personaDAO;
	private PoblacioDAO poblacioDAO;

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

		String target = "success";
		try {
			
			PersonaForm personaForm = (PersonaForm) form;
			
			String action = request.getParameter("action");
			// The query-string id is read by the edit branch. The delete branch replaces it with
			// the form's selected code.
			String codi = request.getParameter("id");
			
			// An empty or absent action saves the submitted form, then resets it.
			if (UtilString.isEmpty(action)) {
				Log.log(this.getClass(), Log.INFO, "Afegim persona");

		    	personaDAO.insertarPersona(personaForm);

				personaForm.reset(mapping, request);

			} else if (action.equals("modificar")) {
				Log.log(this.getClass(), Log.INFO, "Carreguem la persona per modificar-la");
				
				Persona persona = (Persona) personaDAO.getPersona(codi);
				
				personaForm.setCodi(codi);
				
				personaForm.setNumDocument(persona.getNumDocument());
				personaForm.setNom(persona.getNom());
				personaForm.setCognom1(persona.getCognom1());
				personaForm.setCognom2(persona.getCognom2());
				personaForm.setDireccio(persona.getDireccio());
				// The place is read without a null check. Its postal code fills the form and is
				// reused below to load the matching place list.
				Poblacio poblacio = persona.getPoblacio();
				personaForm.setCodiPostal(poblacio.getCodiPostal());
				// The place code is stored as a string (for example 7 becomes "7") to match the
				// select value.
				personaForm.setPoblacio(""+poblacio.getCodi());
				personaForm.setTelefon1(persona.getTelefon()); //Telèfon1, Telèfon de contacte
				personaForm.setTelefon2(persona.getTelefon2()); //Telèfon2, Telèfon mòbil
				personaForm.setEmail(persona.getEmail());
				// The registration date is converted with toString and no null check.
				personaForm.setDataAlta(persona.getDataAlta().toString());
				
				// Session-scoped, so the postal-code-filtered list outlives this request until a
				// delete or reset clears it.
				request.getSession().setAttribute("poblacions", poblacioDAO.getPoblacionsByCodiPostal(poblacio.getCodiPostal()));
				
			} else if (action.equals("eliminar")) {
				Log.log(this.getClass(), Log.INFO, "Eliminem la persona");
				
				codi = personaForm.getCodiSel();
				
				personaDAO.eliminarPersona(codi);
				
				personaForm.reset(mapping, request);
				// Setting a session attribute to null removes it under the servlet API, dropping
				// the list left by an earlier edit.
				request.getSession().setAttribute("poblacions",null);
				
			} else if (action.equals("reset")) {
				Log.log(this.getClass(), Log.INFO, "Recarreguem el formulari");

				personaForm.reset(mapping, request);
				// Reset clears the filtered place list along with the form, as delete does.
				request.getSession().setAttribute("poblacions",null);
			}
			
			// Llista de persones i Llista de Permisos (necessari al formulari)
			request.getSession().setAttribute("persones", personaDAO.getPersones());
			request.getSession().setAttribute("permisos",personaDAO.getPermisos());

			
		} catch (ApplicationException e) {
        	// Business errors keep the "success" forward so the person page redisplays with the
        	// message.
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
