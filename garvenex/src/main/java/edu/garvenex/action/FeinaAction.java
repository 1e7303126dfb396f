/*
 * Serves the job maintenance page. The "action" parameter selects inserting the submitted form,
 * loading one job for editing, deleting the selected job, or clearing the form. A job links to an
 * accessory, which links to a machine type, so the edit branch walks job to accessory to machine
 * type to fill both drop-down values. It also publishes the accessories of that machine type.
 * Afterwards the job list and the active machine types are stored in the session. An
 * ApplicationException returns to "success" with error attributes; other exceptions forward to
 * "error".
 */
package edu.garvenex.action;

import edu.garvenex.dao.AccesoriDAO;
import edu.garvenex.dao.FeinaDAO;
import edu.garvenex.dao.MaquinariaDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.form.FeinaForm;
import edu.garvenex.hibernate.pojos.Feina;
import edu.garvenex.util.Log;
import edu.garvenex.util.UtilString;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class FeinaAction extends DispatchAction
{
	/**
	 * All three DAOs must be set through their setters before execute runs. accesoriDAO is used
	 * only by the edit branch.
	 */
	private FeinaDAO feinaDAO;
	private AccesoriDAO accesoriDAO;
	private MaquinariaDAO maquinariaDAO;

	public FeinaDAO getFeinaDAO() {
		return feinaDAO;
	}

	public void setFeinaDAO(FeinaDAO feinaDAO) {
		this.feinaDAO = feinaDAO;
	}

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
	
	public ActionForward execute (ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response) throws Exception {

		String target = "success";
		try {
			
			FeinaForm feinaForm = (FeinaForm) form;
			
			String action = request.getParameter("action");
			String codi = request.getParameter("id");
			
			// An empty or absent action saves the submitted form, then resets it so the page comes
			// back blank.
			if (UtilString.isEmpty(action)) {
				Log.log(this.getClass(), Log.INFO, "Afegim feina");

		    	feinaDAO.insertarFeina(feinaForm);

				feinaForm.reset(mapping, request);

			} else if (action.equals("modificar")) {
				Log.log(this.getClass(), Log.INFO, "Carreguem la feina per modificar-la");
				
				Feina feina = (Feina) feinaDAO.getFeina(codi);
				
				feinaForm.setCodi(codi);
				feinaForm.setDescripcio(feina.getDescripcio());
				// The machine type code is read through the accessory. It stays an int for the
				// accessory lookup below and becomes a string for the form, for example 4 becomes
				// "4".
				int codiTpMaq = feina.getAccesori().getTipusMaquina().getCodi();
				feinaForm.setTipusMaquina(""+codiTpMaq);
				feinaForm.setAccesori(""+feina.getAccesori().getCodi());
				
				// Stored in request scope, so the filtered accessory list lasts only for the
				// response that renders this edit, unlike the session lists set below.
				request.setAttribute("accesTipusMaq", accesoriDAO.getAccesorByTipusMaquina(codiTpMaq) );
			    
			 
			} else if (action.equals("eliminar")) {
				Log.log(this.getClass(), Log.INFO, "Eliminem la feina");
				
				// Deletion uses the form's selected code, not the "id" parameter.
				codi = feinaForm.getCodiSel();
				
				feinaDAO.eliminaFeina(codi);

				feinaForm.reset(mapping, request);
				
			} else if (action.equals("reset")) {
				Log.log(this.getClass(), Log.INFO, "Recarreguem el formulari");

				feinaForm.reset(mapping, request);
			}
			
			// Llista de feines i Llista de Tipus de màquines (necessari al formulari)
			request.getSession().setAttribute("feines", feinaDAO.getFeines());
			request.getSession().setAttribute("tipusMaquines", maquinariaDAO.getTipusMaquinariaActive());
			
		} catch (ApplicationException e) {
        	// Business errors keep the "success" forward so the job page redisplays with the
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
