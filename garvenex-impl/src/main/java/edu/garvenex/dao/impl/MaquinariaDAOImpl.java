/*
 * Handles machines and machine types. castMaquinaria builds a machine from a MaquinariaForm: an
 * empty code creates a new machine stamped with today's registration date, and any other code
 * loads the stored one. It then copies brand, model, type, description and an upper-cased plate
 * before the machine is saved. Removing a machine only stamps a withdrawal date, while removing a
 * machine type deletes its row. insertarTipusMaquinaria creates or updates a type inline with the
 * same empty-code rule.
 */
package edu.garvenex.dao.impl;

import edu.garvenex.dao.MaquinariaDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.exception.DaoException;
import edu.garvenex.form.MaquinariaForm;
import edu.garvenex.form.TipusMaquinariaForm;
import edu.garvenex.hibernate.pojos.Maquinaria;
import edu.garvenex.hibernate.pojos.TipusMaquinaria;
import edu.garvenex.util.UtilString;

import java.util.Collection;
import java.util.Date;

public class MaquinariaDAOImpl extends BaseDAO implements MaquinariaDAO {

	public void insertarMaquinaria(Object maquinaForm) throws ApplicationException {
		Maquinaria oMaquinaria = castMaquinaria((MaquinariaForm)maquinaForm);
					
		super.saveObjectInBD(oMaquinaria);
	}

	public Collection<Maquinaria> getMaquinaria() throws DaoException {
		return super.getNamedQuery("maquinaria.all");
	}

	public Maquinaria getMaquina(String codi) throws DaoException {
		return (Maquinaria)getObject(Maquinaria.class,Integer.parseInt(codi));
	}
	
	/**
	 * The row stays in the table, with its withdrawal date set to now.
	 */
	public void eliminaMaquinaria(String codi) throws ApplicationException {
		Maquinaria oMaquinaria =  getMaquina(codi);
		oMaquinaria.setDataBaixa(new Date());
		super.saveObjectInBD(oMaquinaria);
	}

	private Maquinaria castMaquinaria(MaquinariaForm maquinaForm) throws ApplicationException{
		Maquinaria oMaquina = null;
		
		try{			
			String codi = maquinaForm.getCodi();
	
			if (UtilString.isEmpty(codi)){
				oMaquina =new Maquinaria();
				// Only new machines get a registration date, so an edited machine keeps the stored
				// one.
				oMaquina.setDataAlta(new Date());
			}
			else {
				oMaquina = getMaquina(codi);
			}
			
			oMaquina.setMarca(maquinaForm.getMarca());
			oMaquina.setModel(maquinaForm.getModel());
			// The type code is parsed as an int. A non-numeric code throws NumberFormatException,
			// which the catch-all wraps in ApplicationException.
			oMaquina.setTipus(getTipusMaquinaria(maquinaForm.getTipusMaquina()));
			oMaquina.setDescripcio(maquinaForm.getDescripcio());
			// A null plate makes toUpperCase throw, and that is also wrapped in
			// ApplicationException.
			oMaquina.setMatricula(maquinaForm.getMatricula().toUpperCase());
		}
		catch(DaoException e) {
			throw e;
		}
		catch(Exception e) {
			throw new ApplicationException(e);
		}

		
		return oMaquina;
	}

	public void insertarTipusMaquinaria(Object tipusMaquina)throws ApplicationException{
			TipusMaquinaria oMaquinaria = null;

			try {			
			TipusMaquinariaForm oTipusForm = (TipusMaquinariaForm)tipusMaquina;

			String codi = oTipusForm.getCodi();
			if (UtilString.isEmpty(codi)){
				oMaquinaria = new TipusMaquinaria();
			}
			else {
				oMaquinaria = getTipusMaquinaria(codi);
			}
			
			oMaquinaria.setDescripcio(oTipusForm.getDescripcio());
			oMaquinaria.setIsActiu(oTipusForm.getIsActiu());
			
			// The save sits inside the try, so an integrity failure arrives as DaoException and
			// the first catch rethrows it unchanged.
			super.saveObjectInBD(oMaquinaria);
			}
			catch(DaoException e) {
				throw e;
			}
			catch(Exception e) {
				throw new ApplicationException(e);
			}
	}

	public Collection<TipusMaquinaria> getTipusMaquinaria() throws DaoException {
		return super.getNamedQuery("tipusMaquinaria.all");
	}
	
	public TipusMaquinaria getTipusMaquinaria(String codi) throws DaoException {
		return (TipusMaquinaria)getObject(TipusMaquinaria.class,Integer.parseInt(codi));
	}

	public Collection getTipusMaquinariaActive() throws DaoException {
		return super.getNamedQuery("tipusMaquinaria.allActive");
	}

	public void eliminaTipusMaquinaria(String codi) throws DaoException {
		TipusMaquinaria oTipusMaq=  getTipusMaquinaria(codi);
		// If a database constraint blocks the delete, BaseDAO reports it with the error.constrain
		// key.
		super.deleteObjectInBD(oTipusMaq);
	}

}
