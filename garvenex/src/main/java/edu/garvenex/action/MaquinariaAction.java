/*
 * Serves the machinery maintenance page. The "action" parameter chooses between inserting the
 * submitted form, loading one machine into the form for editing, deleting the selected machine, or
 * clearing the form. The edit branch copies dates as strings and the machine type as its code.
 * Every completed branch then stores the machine list and the active machine-type list in the
 * session, both from the same DAO. An ApplicationException returns to "success" with its message
 * and description; other exceptions forward to "error".
 */
package edu.garvenex.action;

import edu.garvenex.dao.MaquinariaDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.form.MaquinariaForm;
import edu.garvenex.hibernate.pojos.Maquinaria;
import edu.garvenex.util.Log;
import edu.garvenex.util.UtilString;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class MaquinariaAction extends Action
{
	/**
	 * Must be set through its setter before execute runs, because every branch calls it without a
	 * null check.
	 */
	private MaquinariaDAO maquinariaDAO;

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
			
			MaquinariaForm maquinaForm = (MaquinariaForm) form;
			
			String action = request.getParameter("action");
			// The query-string id is read by the edit branch. The delete branch replaces it with
			// the form's selected code.
			String codi = request.getParameter("id");
			
			// An empty or absent action saves the submitted form, then resets it so the page comes
			// back blank.
			if (UtilString.isEmpty(action)) {
				Log.log(this.getClass(), Log.INFO, "Afegim màquina");

		    	maquinariaDAO.insertarMaquinaria(maquinaForm);

				maquinaForm.reset(mapping, request);

			} else if (action.equals("modificar")) {
				Log.log(this.getClass(), Log.INFO, "Carreguem la màquina per modificar-la");
				
				Maquinaria maquina = (Maquinaria) maquinariaDAO.getMaquina(codi);
				
				maquinaForm.setCodi(codi);
				maquinaForm.setMarca(maquina.getMarca());
				maquinaForm.setModel(maquina.getModel());
				maquinaForm.setDescripcio(maquina.getDescripcio());
				maquinaForm.setMatricula(maquina.getMatricula());
				// The registration date is converted with toString and no null check. The removal
				// date below is optional and is left unset on the form when null.
				maquinaForm.setDataAlta(maquina.getDataAlta().toString());
				Date dataBaixa = maquina.getDataBaixa();
				if ( dataBaixa != null){
					maquinaForm.setDataBaixa(dataBaixa.toString());
				}
				
				// The machine type code is stored as a string (for example 2 becomes "2") to match
				// the drop-down value.
				maquinaForm.setTipusMaquina(""+maquina.getTipus().getCodi());
				
			} else if (action.equals("eliminar")) {
				Log.log(this.getClass(), Log.INFO, "Eliminem la màquina");
				
				// Deletion takes the code from the form's selected-row field rather than the "id"
				// parameter.
				codi = maquinaForm.getCodiSel();
				
				maquinariaDAO.eliminaMaquinaria(codi);

				maquinaForm.reset(mapping, request);
				
			} else if (action.equals("reset")) {
				Log.log(this.getClass(), Log.INFO, "Recarreguem el formulari");

				maquinaForm.reset(mapping, request);
			}
			
			// Llista de màquines i Llista de Tipus de màquines (necessari al formulari)
			request.getSession().setAttribute("maquinaria", maquinariaDAO.getMaquinaria());
			request.getSession().setAttribute("tipusMaquines", maquinariaDAO.getTipusMaquinariaActive());

			
		} catch (ApplicationException e) {
        	// Business errors keep the "success" forward so the machinery page redisplays with the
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
