/*
 * Stores, removes and lists accessory rows through the BaseDAO helpers, turning an AccesoriForm
 * into an Accesori entity before saving. castAccesoriForm chooses between a new entity and a
 * stored one by whether the form's code is empty. It then copies the form fields and resolves the
 * machine type through the injected MaquinariaDAO. The list methods keep BaseDAO's rule that an
 * empty result comes back as null.
 */
package edu.garvenex.dao.impl;

import edu.garvenex.dao.AccesoriDAO;
import edu.garvenex.dao.MaquinariaDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.exception.DaoException;
import edu.garvenex.form.AccesoriForm;
import edu.garvenex.hibernate.pojos.Accesori;
import edu.garvenex.hibernate.pojos.TipusMaquinaria;
import edu.garvenex.util.UtilString;

import java.util.Collection;

public class AccesoriDAOImpl extends BaseDAO  implements AccesoriDAO{
	
	/**
	 * Used only to resolve an accessory's machine type while a form is copied.
	 */
	private MaquinariaDAO maquinariaDAO;
	
	public AccesoriDAOImpl(MaquinariaDAO maquinariaDAO) throws DaoException {
		super();
		
		this.maquinariaDAO = maquinariaDAO;
	}

	/**
	 * saveOrUpdate lets the same call insert a new accessory or update the one loaded by its code.
	 */
	public void insertarAccesori(Object oAccesori) throws ApplicationException {
			AccesoriForm accesoriForm = (AccesoriForm)oAccesori;	
			Accesori accesori = castAccesoriForm(accesoriForm);
			super.saveObjectInBD(accesori);
	}

	public void eliminaAccesori(String id) throws DaoException {
		
		// The id must parse as an int, or Integer.parseInt throws NumberFormatException before any
		// database work.
		Accesori accesori = getAccesori(id);
		super.deleteObjectInBD(accesori);

	}
	
	public Collection<Accesori> getAccesoris() throws DaoException {
		return super.getNamedQuery("accesori.all");
	}
	
	public Collection<Accesori> getAccesorisActius() throws DaoException {
		return super.getNamedQuery("accesori.actius");
	}
	
	public Accesori getAccesori(String id) throws DaoException {
			return (Accesori)super.getObject(Accesori.class,Integer.parseInt(id));
	}

	public Collection<Accesori> getAccesorByTipusMaquina(int id)throws DaoException{
		
		// The int id is boxed and bound to the named parameter tipMaq through BaseDAO's Object
		// overload.
		return super.getNamedQuery("accesori.byTipusMaquina","tipMaq",id) ;
	}
	
	private Accesori castAccesoriForm(AccesoriForm accesoriForm ) throws ApplicationException{
		Accesori accesori = null;
				
		try{		
			
			String id = accesoriForm.getCodi();
			
			if (UtilString.isEmpty(id)){
				accesori = new Accesori();
				}
			else {
				// If no row has this code, the loaded accessory is null, the first setter throws,
				// and the catch-all below wraps that in ApplicationException.
				accesori = getAccesori(id);
			}
			
			accesori.setDescripcio(accesoriForm.getDescripcio());
			accesori.setIsActiu(accesoriForm.getIsActiu());
			accesori.setPreu(accesoriForm.getPreu());
			// MaquinariaDAO parses the form's machine type code as an int before loading the row.
			accesori.setTipusMaquina((TipusMaquinaria)maquinariaDAO.getTipusMaquinaria(accesoriForm.getTipusMaquina()));
					
			return accesori;
			}
		catch (DaoException e){
			throw e;
		}
		catch (ApplicationException e){
				throw e;
			}
		catch(Exception e) {
			throw new ApplicationException(e);
		}
	}

	
}
