/*
 * Serves the accessory maintenance page from a single execute method. The "action" request
 * parameter picks one of four steps: insert the submitted form, load one accessory into the form
 * for editing, delete the selected accessory, or clear the form. After any of these, the accessory
 * list and the active machine-type list are written to the session so the page can redraw its
 * table and drop-down. An ApplicationException returns to "success" with its message and
 * description as request attributes. Any other exception forwards to "error".
 */
package edu.garvenex.action;

import edu.garvenex.dao.AccesoriDAO;
import edu.garvenex.dao.MaquinariaDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.form.AccesoriForm;
import edu.garvenex.hibernate.pojos.Accesori;
import edu.garvenex.util.Log;
import edu.garvenex.util.UtilString;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class AccesoriAction extends DispatchAction
{
	/**
	 * Must be set through its setter before execute runs, because every branch calls it without a
	 * null check.
	 */
	private AccesoriDAO accesoriDAO;
	private MaquinariaDAO maquinariaDAO;

	public AccesoriDAO getAccesoriDAO() {
		return accesoriDAO;
	}

	public void setAccesoriDAO(AccesoriDAO accesoriDAO) {
		this.accesoriDAO = accesoriDAO;
	}

	public MaquinariaDAO getMaquinariaDAO() {
		return maquinariaDAO;
	}

	public void setMaquinariaDAO(MaquinariaDAO maquinariaDAO) {
		this.maquinariaDAO = maquinariaDAO;
	}

	/**
	 * Overriding DispatchAction's execute means requests are routed by the "action" parameter
	 * inside this method, not by DispatchAction's method-name lookup.
	 */
	public ActionForward execute (ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response) throws Exception {

		String target = "success";
		try {
			
			AccesoriForm accesoriForm = (AccesoriForm) form;
			
			String action = request.getParameter("action");
			String codi = request.getParameter("id");
			
			// An empty or absent action means the form was submitted for saving. The form is reset
			// afterwards so the page comes back blank.
			if (UtilString.isEmpty(action)) {
				Log.log(this.getClass(), Log.INFO, "Afegim accesori");

		    	accesoriDAO.insertarAccesori(accesoriForm);

				accesoriForm.reset(mapping, request);

			} else if (action.equals("modificar")) {
				Log.log(this.getClass(), Log.INFO, "Carreguem el accesori per modificar-lo");
				
				// The query-string id names the accessory to edit. Its machine type is copied as a
				// string code (for example 3 becomes "3") to match the drop-down value.
				Accesori accesori = (Accesori) accesoriDAO.getAccesori(codi);
				
				accesoriForm.setCodi(codi);
				accesoriForm.setDescripcio(accesori.getDescripcio());
				accesoriForm.setIsActiu(accesori.getIsActiu());
				accesoriForm.setPreu(accesori.getPreu());
				accesoriForm.setTipusMaquina(""+accesori.getTipusMaquina().getCodi());
				
			} else if (action.equals("eliminar")) {
				Log.log(this.getClass(), Log.INFO, "Eliminem el accesori");
				
				// Deletion takes the code from the form's selected-row field, not from the "id"
				// parameter.
				codi = accesoriForm.getCodiSel();
				
				accesoriDAO.eliminaAccesori(codi);

				accesoriForm.reset(mapping, request);
				
			} else if (action.equals("reset")) {
				Log.log(this.getClass(), Log.INFO, "Recarreguem el formulari");

				accesoriForm.reset(mapping, request);
			}
			
			// Llista d'accesoris i Llista Tipus màquines (necessari al formulari)
			request.getSession().setAttribute("accesoris", accesoriDAO.getAccesoris());
			// Runs after every branch. An unrecognised action value also reaches here, with the
			// form left unchanged.
			request.getSession().setAttribute("tipusMaquines", maquinariaDAO.getTipusMaquinariaActive());

			
		} catch (ApplicationException e) {
        	// Business errors keep the "success" forward so the same page redisplays with the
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
