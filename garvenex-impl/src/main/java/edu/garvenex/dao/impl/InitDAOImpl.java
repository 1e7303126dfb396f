/*
 * Loads the master tables when the permission table is empty. It asks PersonaDAO for all
 * permissions and, if there are none, runs a fixed sequence of fourteen named update statements.
 * The class-level @Transactional asks for a rollback on any exception. A failed load therefore
 * leaves no partial rows, and the next call finds the table still empty and tries again.
 */
package edu.garvenex.dao.impl;

import edu.garvenex.dao.InitDAO;
import edu.garvenex.dao.PersonaDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.exception.DaoException;
import edu.garvenex.util.Log;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly=false, propagation=Propagation.REQUIRED, rollbackFor = {Exception.class})
public class InitDAOImpl extends BaseDAO implements InitDAO {

	private PersonaDAO personaDAO;
	
	public InitDAOImpl(PersonaDAO personaDAO){
		super();
		
		this.personaDAO = personaDAO;
	}
	
	public void initApplicationValues() throws ApplicationException {
		try{
			List lPermisos = (List) personaDAO.getPermisos();
			// BaseDAO returns null for an empty result, so the null test is the branch that
			// triggers the load.
			if (lPermisos==null || lPermisos.size()==0){
				Log.log(this.getClass(),Log.DEBUG,"No existeix cap permis en la taula PERMISOS");
				Log.log(this.getClass(),Log.INFO,"Carrega inical de les taules mestres");
				
				getNamedUpdateQuery("setPermisAdministrador");
				getNamedUpdateQuery("setPermisEncarregat");
				getNamedUpdateQuery("setPermisUsuari");
				getNamedUpdateQuery("setProvinciaBarcelona");
				getNamedUpdateQuery("setProvinciaGirona");
				getNamedUpdateQuery("setProvinciaLleida");
				getNamedUpdateQuery("setProvinciaTaragona");
				getNamedUpdateQuery("setPoblacionsBarcelona");
				getNamedUpdateQuery("setPoblacionsGirona");
				getNamedUpdateQuery("setPoblacionsLleida");
				getNamedUpdateQuery("setPoblacionsTarragona");
				
				getNamedUpdateQuery("updatePoblacions");
				
				getNamedUpdateQuery("setPersonaAdministrador");
				
				getNamedUpdateQuery("setTreballaorAdministrador");
			}
		}
		catch (DaoException e) {
			throw e;
		}
		catch (Exception e) {
			// Non-DAO failures get the error.init message key, while a DaoException passes through
			// with its own key.
			throw new ApplicationException(e,"error.init");
		}
	}
}
