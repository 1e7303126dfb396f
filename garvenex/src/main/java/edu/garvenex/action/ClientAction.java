/*
 * Serves the client maintenance page. It branches on the "action" parameter to insert a client
 * from the form, load an existing client into the form for editing, pass the selected client to
 * baixaClient, or clear the form. Editing reads the person details through the client's linked
 * person and joins the full name from its parts. Every completed branch ends by refreshing two
 * session lists used by the page. An ApplicationException returns to "success" with its message
 * and description in request attributes; other exceptions forward to "error".
 */
package edu.garvenex.action;

import edu.garvenex.dao.PersonaDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.form.ClientForm;
import edu.garvenex.hibernate.pojos.Client;
import edu.garvenex.util.Log;
import edu.garvenex.util.UtilString;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ClientAction extends Action
{
	/**
	 * Must be set through its setter before execute runs, because every branch and the list
	 * refresh call it.
	 */
	private PersonaDAO personaDAO;

	public PersonaDAO getPersonaDAO() {
		return personaDAO;
	}
	public void setPersonaDAO(PersonaDAO personaDAO) {
		this.personaDAO = personaDAO;
	}


	public ActionForward execute (ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response) throws Exception {

		String target = "success";
		try {
			
			ClientForm clientForm = (ClientForm) form;
			
			String action = request.getParameter("action");
			// The client number from the query string is read by the edit branch. The delete
			// branch overwrites it with the form's selected code.
			String numero = request.getParameter("id");
			
			if (UtilString.isEmpty(action)) {
				Log.log(this.getClass(), Log.INFO, "Afegim client");

				personaDAO.insertarClient(clientForm);

				clientForm.reset(mapping, request);

			} else if (action.equals("modificar")) {
				Log.log(this.getClass(), Log.INFO, "Carreguem el client per modificar-lo");
				
				Client client = (Client) personaDAO.getClient(numero);

				clientForm.setNumero(numero);
                // The person's code is stored as a string (for example 12 becomes "12") to match
                // the form's select value.
                clientForm.setPersona("" + client.getPersona().getCodi() );
                clientForm.setNumDocument(client.getPersona().getNumDocument());
                // The name parts are joined with single spaces and then trimmed. For example, "A",
                // "B" and an empty second surname give "A B " and then "A B"; trimming only
                // removes spaces at the ends.
                String nom = client.getPersona().getNom() + " " + client.getPersona().getCognom1() + " " + client.getPersona().getCognom2();
                clientForm.setNom(nom.trim());
                clientForm.setNumCC(client.getCompteCorrent());
                clientForm.setDescompte(client.getDescompte());
                clientForm.setIsPercent(client.getIsPercent());
                clientForm.setTelefon3(client.getTelefon3());
                // The registration date is converted with toString and no null check. The removal
                // date below is optional and is left unset on the form when null.
                clientForm.setDataAltaCli(client.getDataAltaClient().toString());
                Date dataBaixa = client.getDataBaixaClient();
                if ( dataBaixa != null){
                	clientForm.setDataBaixaCli(dataBaixa.toString());
                }
				
				Log.log(this.getClass(), Log.DEBUG, "Número treballador: " + numero);
				// The client number is also exposed as a request attribute for the page rendering
				// this edit.
				request.setAttribute("numero", numero);
				
			} else if (action.equals("eliminar")) {
				Log.log(this.getClass(), Log.INFO, "Eliminem el client");
				
				// Deletion uses the form's selected code rather than the "id" parameter.
				numero = clientForm.getCodiSel();
				
				personaDAO.baixaClient(numero);

				clientForm.reset(mapping, request);
				
			} else if (action.equals("reset")) {
				Log.log(this.getClass(), Log.INFO, "Recarreguem el formulari");

				clientForm.reset(mapping, request);
			}
			
			// Llista de persones Actives (necessari al formulari) i Llista de Clients
			request.getSession().setAttribute("persones", personaDAO.getClientsActius());
			request.getSession().setAttribute("clients", personaDAO.getClients());


		} catch (ApplicationException e) {
        	// Business errors keep the "success" forward so the client page redisplays with the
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
