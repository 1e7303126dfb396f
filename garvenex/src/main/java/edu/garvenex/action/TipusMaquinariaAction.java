/*
 * Handles the machinery type page, choosing what to do from the "action" request parameter: insert
 * the submitted form, load a type into the form for editing, delete the selected type, or just
 * clear the form. Every branch that finishes without an exception then stores the full list of
 * types in the session for the page to render. A business error still forwards to "success", with
 * its message and description in the request. Any other exception forwards to "error".
 */
package edu.garvenex.action;

import edu.garvenex.dao.MaquinariaDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.form.TipusMaquinariaForm;
import edu.garvenex.hibernate.pojos.TipusMaquinaria;
import edu.garvenex.util.Log;
import edu.garvenex.util.UtilString;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Acció per gestionar els tipus de maquinaria.
 * 
 */
public class TipusMaquinariaAction extends Action {


	/**
	 * Set through the setter before any request arrives, since execute calls it without a null
	 * check.
	 */
	private MaquinariaDAO maquinariaDAO;
	

	public MaquinariaDAO getMaquinariaDAO() {
		return maquinariaDAO;
	}

	public void setMaquinariaDAO(MaquinariaDAO maquinariaDAO) {
		this.maquinariaDAO = maquinariaDAO;
	}

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String target = "success";
		try {
			TipusMaquinariaForm tipusMaqForm = (TipusMaquinariaForm) form;

			String action = request.getParameter("action");
			
			String codi = request.getParameter("id");
			
			// An absent or empty action means the form was submitted to add a new type. Resetting
			// afterwards makes the page show blank fields again.
			if (UtilString.isEmpty(action)) {
			
				Log.log(getClass(), Log.INFO, "Afegim tipus de maquinaria");
				this.maquinariaDAO.insertarTipusMaquinaria(tipusMaqForm);
				
				tipusMaqForm.reset(mapping, request);
				
			} else if (action.equals("modificar")) {
			
				Log.log(getClass(), Log.INFO, "Carreguem el tipus de maquinaria per modificar-lo");
				
				// Editing takes the code from the "id" parameter, while deletion below takes it
				// from the form's selected code.
				TipusMaquinaria tipusMaq = (TipusMaquinaria) this.maquinariaDAO.getTipusMaquinaria(codi);
				
				tipusMaqForm.setCodi(codi);
				tipusMaqForm.setDescripcio(tipusMaq.getDescripcio());
				tipusMaqForm.setIsActiu(tipusMaq.getIsActiu());
				
			} else if (action.equals("eliminar")) {
				
				Log.log(getClass(), Log.INFO, "Eliminem el tipus de maquinaria");
				
				codi = tipusMaqForm.getCodiSel();
				
				this.maquinariaDAO.eliminaTipusMaquinaria(codi);
				
				tipusMaqForm.reset(mapping, request);
				
			} else if (action.equals("reset")) {
			
				Log.log(getClass(), Log.INFO, "Recarreguem el formulari");

				tipusMaqForm.reset(mapping, request);
			}
		
			// Runs after every branch, including an unrecognised action value, so the session list
			// includes the insert or delete just made. It is skipped when an exception is thrown.
			request.getSession().setAttribute("tipusMaquines", this.maquinariaDAO.getTipusMaquinaria());
			
		} catch (ApplicationException e) {
			// Keeps the normal forward so the same page can show the error keys.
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
