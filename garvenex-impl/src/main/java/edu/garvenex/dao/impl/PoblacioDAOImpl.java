/*
 * Read-only town lookups: all towns, the towns matching a postal code, and one town by its long
 * id. The list methods return null for an empty result, following BaseDAO.
 */
package edu.garvenex.dao.impl;

import edu.garvenex.dao.PoblacioDAO;
import edu.garvenex.exception.DaoException;
import edu.garvenex.hibernate.pojos.Poblacio;

import java.util.Collection;

public class PoblacioDAOImpl extends BaseDAO implements PoblacioDAO {

	public Collection<Poblacio> getPoblacions() throws DaoException {
			return super.getNamedQuery("poblacio.all");
	}

	public Collection<Poblacio> getPoblacionsByCodiPostal(String codiPostal) throws DaoException{
		return super.getNamedQuery("poblacio.byCodiPostal","codi",codiPostal);
	}
	
	public Poblacio getPoblacio(long id) throws DaoException{
		return (Poblacio) getObject(Poblacio.class, id);
	}
}
