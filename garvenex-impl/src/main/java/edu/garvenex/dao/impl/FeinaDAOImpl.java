/*
 * Saves, deletes and lists jobs. castFeinaForm builds a Feina from a FeinaForm: an empty code
 * creates a new job, and any other code loads the stored row. The description is then copied and
 * the accessory is resolved through the injected AccesoriDAO. Saving and deleting go through
 * BaseDAO, which turns data-access errors into DaoException.
 */
package edu.garvenex.dao.impl;

import edu.garvenex.dao.AccesoriDAO;
import edu.garvenex.dao.FeinaDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.exception.DaoException;
import edu.garvenex.form.FeinaForm;
import edu.garvenex.hibernate.pojos.Accesori;
import edu.garvenex.hibernate.pojos.Feina;
import edu.garvenex.util.UtilString;

import java.util.Collection;

public class FeinaDAOImpl extends BaseDAO implements FeinaDAO {
	
	private AccesoriDAO accesoriDAO;
	
	public FeinaDAOImpl(AccesoriDAO accesoriDAO) throws DaoException{
		super();
		
		this.accesoriDAO = accesoriDAO;
	}

	public void insertarFeina(Object oFeina) throws ApplicationException{
		
			FeinaForm feinaForm = (FeinaForm)oFeina;
			Feina feina = this.castFeinaForm(feinaForm);
			super.saveObjectInBD(feina);
	}
	
	public void eliminaFeina(String id) throws DaoException{
			Feina feina = this.getFeina(id);
			super.deleteObjectInBD(feina);
	}

	public Collection<Feina> getFeines() throws DaoException{
		return super.getNamedQuery("feina.all");
	}
	
	public Feina getFeina(String id) throws DaoException{
		return (Feina)getObject(Feina.class,Integer.parseInt(id));
	}
	
	private Feina castFeinaForm(FeinaForm feinaForm) throws ApplicationException{
		Feina feina = null;
		
		try{
			String codi = feinaForm.getCodi();
			
			if (UtilString.isEmpty(codi)){
				feina = new Feina();
			}
			else{
				feina = this.getFeina(codi);
			}
			
			feina.setDescripcio(feinaForm.getDescripcio());
			// AccesoriDAO parses the form's accessory code as an int. A code with no matching row
			// sets the accessory to null without an error.
			feina.setAccesori((Accesori)this.accesoriDAO.getAccesori(feinaForm.getAccesori()));
		}
		catch(DaoException e){
			throw e;
		}
		catch(Exception e1){
			// Other failures, such as a missing job row or a non-numeric code, become
			// ApplicationException.
			throw new ApplicationException(e1);
		}
		
		return feina;
	}
}
