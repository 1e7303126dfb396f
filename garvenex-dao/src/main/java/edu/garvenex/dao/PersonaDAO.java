/*
 * Defines storage operations for Persona records and for two further kinds, Treballador and
 * Client, each looked up by a String identifier. It also gives read-only access to Permis entries
 * keyed by a single char. Each of the three kinds gets create, removal, list-all and fetch-one
 * methods, with active-only lists for Treballador and Client. Entities travel as plain Object and
 * lists as raw Collection, so callers cast elements themselves.
 */
package edu.garvenex.dao;

import edu.garvenex.exception.ApplicationException;
import edu.garvenex.exception.DaoException;

import java.util.Collection;

/**
 * getTreballadorByLogin takes an Object rather than a String id. Removal differs by kind:
 * eliminarPersona and baixaTreballador declare ApplicationException, while baixaClient declares
 * only DaoException, and every getter declares DaoException.
 */
public interface PersonaDAO {
    
    /**
     * @label <<Create>>
     */
    void insertarPersona(Object persona) throws ApplicationException;
    
    /**
     * @label <<Delete>>
     */
    void eliminarPersona(String documentIdentitat) throws ApplicationException;
    
    /**
     * @label <<GetCollection>>
     */
    Collection getPersones() throws DaoException;
    
    /**
     * @label <<Get>>
     */
    Object getPersona(String id) throws DaoException;
        
    /**
     * @label <<GetCollection>>
     */
    Collection getTreballadorsActius() throws DaoException;
    
    /**
     * @label <<GetCollection>>
     */
    Collection getClientsActius() throws DaoException;
    
    /**
     * @label <<Get>>
     */
    Object getTreballadorByLogin(Object treballadorLogin) throws DaoException;
    
    /**
     * @label <<GetCollection>>
     */
    Collection getTreballadors() throws DaoException;
    
    /**
     * @label <<Get>>
     */
    Object getTreballador(String id) throws DaoException;
    
    /**
     * @label <<Create>>
     */
    void insertarTreballador(Object treballador) throws ApplicationException;
        
    /**
     * @label <<Delete>>
     */
    void baixaTreballador(String id) throws ApplicationException;
    
    /**
     * @label <<GetCollection>>
     */
    Collection getClients() throws DaoException;
    
    /**
     * @label <<Get>>
     */
    Object getClient(String id) throws DaoException;
    
    /**
     * @label <<Create>>
     */
    void insertarClient(Object client) throws ApplicationException;
    
    /**
     * @label <<Delete>>
     */
    void baixaClient(String id) throws DaoException;
    
   /**
     * @label <<GetCollection>>
     */
    Collection getPermisos() throws DaoException;
    
    /**
     * @label <<Get>>
     */
    Object getPermis(char permis) throws DaoException;
}
