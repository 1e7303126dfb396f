/*
 * Manages people, workers, clients and permissions. A person is built from a PersonaForm, with the
 * town resolved through the injected PoblacioDAO. A worker or client with a null number is
 * attached to an existing person, and any other number loads the stored record for editing. Login
 * finds workers by user name and checks the typed password against each stored BCrypt hash. Person
 * code "1" cannot be deleted, worker 1 cannot be withdrawn, and worker 1 must keep permission 'A'.
 * Writes run in a read-write transaction that rolls back on any exception, while the get methods
 * are marked read-only.
 */
package edu.garvenex.dao.impl;

import edu.garvenex.dao.PersonaDAO;
import edu.garvenex.dao.PoblacioDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.exception.DaoException;
import edu.garvenex.form.ClientForm;
import edu.garvenex.form.LoginForm;
import edu.garvenex.form.PersonaForm;
import edu.garvenex.form.TreballadorForm;
import edu.garvenex.hibernate.pojos.Client;
import edu.garvenex.hibernate.pojos.Permis;
import edu.garvenex.hibernate.pojos.Persona;
import edu.garvenex.hibernate.pojos.Poblacio;
import edu.garvenex.hibernate.pojos.Treballador;
import edu.garvenex.util.UtilString;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.mindrot.jbcrypt.BCrypt;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly=false, propagation=Propagation.REQUIRED, rollbackFor = {Exception.class})
public class PersonaDAOImpl extends BaseDAO implements PersonaDAO {
	
	private PoblacioDAO poblacioDAO;
	
	public PersonaDAOImpl(PoblacioDAO poblacioDAO){
		super();
		
		this.poblacioDAO = poblacioDAO;
	}
	

	public void insertarPersona(Object personaForm ) throws ApplicationException {
		Persona oPersona = castPersona((PersonaForm)personaForm );
		super.saveObjectInBD(oPersona);
	}

	public void eliminarPersona(String codi) throws ApplicationException {
		// The administrator person is refused by its code text, before anything is loaded.
		if (codi.equals("1")) throw new ApplicationException("error.delete.admin");
		Persona oPersona =  getPersona(codi);
		super.deleteObjectInBD(oPersona);
	}
	
	@Transactional(readOnly = true)
	public Collection<Persona> getPersones() throws DaoException {
		return super.getNamedQuery("persona.all");
	}

	@Transactional(readOnly = true)
	public Persona getPersona(String codi) throws DaoException {
		// Person codes are parsed as long, while accessory, job and machine codes are parsed as
		// int.
		return (Persona)getObject(Persona.class,Long.parseLong(codi));
	}

	@Transactional(readOnly = true)
	public Collection<Treballador> getTreballadorsActius() throws DaoException {
		return super.getNamedQuery("treballador.allActive");
	}

	
	@Transactional(readOnly = true)
	public Collection<Client> getClientsActius() throws DaoException {
		return super.getNamedQuery("client.allActive");
	}


	private Persona castPersona(PersonaForm personaForm ) throws ApplicationException {
		Persona oPersona = null;
		
		try {			
			String codi = personaForm.getCodi();
	
			if (UtilString.isEmpty(codi)){
				oPersona =new Persona();
				// Only new people get a registration date, so an edited person keeps the stored
				// one.
				oPersona.setDataAlta(new Date());
			}
			else {
				oPersona = getPersona(codi);
			}
			oPersona.setNumDocument(personaForm.getNumDocument().toUpperCase());
			oPersona.setNom(personaForm.getNom());
			oPersona.setCognom1(personaForm.getCognom1());
			oPersona.setCognom2(personaForm.getCognom2());
			
			oPersona.setDireccio(personaForm.getDireccio());
			// The form's town is a string parsed as a long. A non-numeric value ends up wrapped in
			// ApplicationException by the catch-all below.
			Poblacio poblacio = (Poblacio) poblacioDAO.getPoblacio(Long.parseLong(personaForm.getPoblacio()));
			oPersona.setPoblacio(poblacio);
			
			oPersona.setTelefon(personaForm.getTelefon1());
			oPersona.setTelefon2(personaForm.getTelefon2());
			oPersona.setEmail(personaForm.getEmail());
			
		}
		catch (DaoException e){
			throw e;
		}
		catch (Exception e){
			throw new ApplicationException(e);
		}
	
		return oPersona;
	}
	
	@Transactional(readOnly = true)
	public Object getTreballadorByLogin(Object loginForm) throws DaoException{
		LoginForm oLogin =  (LoginForm) loginForm;
		Treballador usuari=null;
		// getNamedQuery returns null when no worker has this login, so the loop below is skipped
		// and null is returned.
		List<Treballador> lResul =  (List<Treballador>) 
					getNamedQuery("treballador.byLogin",
									"user",oLogin.getUser());
		// la contrasenya es desa xifrada amb BCrypt: es compara amb la de cada treballador amb aquest login
		if (lResul!=null) for (Treballador t : lResul) if (usuari==null && BCrypt.checkpw(oLogin.getPassword(), t.getPassword())) usuari = t;
		
		// The usuari==null test keeps the first match. With two rows for one login where only the
		// second hash matches, the second worker is returned. With no match, the result is null.
		return usuari;
	}

	@Transactional(readOnly = true)
	public Collection<Treballador> getTreballadors() throws DaoException {
		return  super.getNamedQuery("treballador.all");
	}
	
	@Transactional(readOnly = true)
	public Treballador getTreballador(String numero) throws DaoException {
			return (Treballador) 
						getObject(Treballador.class,Long.parseLong(numero));
	}

	public void baixaTreballador(String numero) throws ApplicationException {
			Treballador oTreballador =  getTreballador(numero);
			// Worker 1 is refused. Any other worker keeps its row and only gets today's date as
			// the contract end.
			if (oTreballador.getNumero() == 1) throw new ApplicationException("error.delete.admin");
			oTreballador.setDataBaixaContracte(new Date());
			super.saveObjectInBD(oTreballador);
	}
	

	public void insertarTreballador(Object treballador) throws ApplicationException {
			Treballador oTreballador = null;
			
			try {
				TreballadorForm treballadorForm = (TreballadorForm)treballador;
				String numero = treballadorForm.getNumero();
				// Only null means a new worker. Any other value, including an empty string, is
				// looked up as an existing number.
				if (numero!=null){
					oTreballador = getTreballador(numero);
				}
				else{
					// A new worker is attached to a person already stored under the form's code,
					// and its contract starts today.
					Persona oPer = getPersona(treballadorForm.getPersona());
					oTreballador = new Treballador();
					oTreballador.setPersona(oPer);
					oTreballador.setDataAltaContracte(new Date());
				}
				
				oTreballador.setSeguretatSocial(treballadorForm.getNumSS());
				oTreballador.setCompteCorrent(treballadorForm.getNumCC());
				// In the password check that follows, a new worker's stored password is null, so
				// equals is false and the form's password is hashed. When editing, a form that
				// returns the stored hash unchanged keeps it, and any other text is hashed with a
				// fresh salt.
				oTreballador.setLogin(treballadorForm.getLogin());
				// la fitxa torna la contrasenya desada (xifrada) si no s'ha canviat
				if (!treballadorForm.getPassword().equals(oTreballador.getPassword()))
					oTreballador.setPassword(BCrypt.hashpw(treballadorForm.getPassword(), BCrypt.gensalt()));
				char idPermis=treballadorForm.getPermis();
				// the administrator (number 1) must keep the administrator permission
				if (oTreballador.getNumero()== 1 && idPermis != 'A') throw new ApplicationException("error.update.admin");
				// An unknown permission character loads no row, so the permission is set to null
				// rather than raising an error.
				Permis permis = getPermis(idPermis);
				oTreballador.setPermis(permis);			
				
				super.saveObjectInBD(oTreballador);
			}
			catch (DaoException e) {
				throw e;
			}
			catch (ApplicationException e) {
				throw e;
			}
			catch (Exception e) {
				throw new ApplicationException(e);
			}
	}

	@Transactional(readOnly = true)
	public Collection<Client> getClients() throws DaoException {
		return super.getNamedQuery("client.all");
	}
	
	@Transactional(readOnly = true)
	public Client getClient(String numero) throws DaoException {
		return (Client) 
					getObject (Client.class,Long.parseLong(numero));
	}

	public void insertarClient(Object client) throws ApplicationException {
			
		Client oClient = castClient((ClientForm)client);	
		super.saveObjectInBD(oClient);
	}

	public void baixaClient(String numero) throws DaoException {
		Client oClient = getClient(numero);
		// The client row stays and only gets today's date as its end date.
		oClient.setDataBaixaClient(new Date());
		super.saveObjectInBD(oClient);
	}
	
	private Client castClient(ClientForm clientForm) throws ApplicationException {
		Client oClient = null;
		
		try {
			String numero = clientForm.getNumero();
			// Same rule as for workers: null creates a new client on an existing person, and any
			// other number loads the stored client.
			if (numero!=null){
				oClient = getClient(numero);
			}
			else{
				Persona oPer = getPersona(clientForm.getPersona());
				oClient = new Client();
				oClient.setPersona(oPer);
				oClient.setDataAltaClient(new Date());			
			}
			
			oClient.setCompteCorrent(clientForm.getNumCC());
			oClient.setDescompte(clientForm.getDescompte());
			oClient.setIsPercent(clientForm.getIsPercent());
			oClient.setTelefon3(clientForm.getTelefon3());

		}
		catch (DaoException e){
			throw e;
		}
		catch (Exception e){
			throw new ApplicationException(e);
		}
	
		return oClient;
	}
	
	@Transactional(readOnly = true)
	public Collection<Permis> getPermisos() throws DaoException {
			return super.getNamedQuery("permis.all");
	}
	
	@Transactional(readOnly = true)
	public Permis getPermis(char permis) throws DaoException {	
		// The char is autoboxed to a Character, which serves as the Serializable id of Permis.
		return (Permis)getObject(Permis.class,permis);
	}	
}
