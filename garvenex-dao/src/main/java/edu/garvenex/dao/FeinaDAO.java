/*
 * Defines create, delete and read operations for Feina records keyed by a String code, using
 * Object entities and raw Collection results.
 */
package edu.garvenex.dao;

import edu.garvenex.exception.ApplicationException;
import edu.garvenex.exception.DaoException;

import java.util.Collection;

/**
 * Only insertarFeina declares ApplicationException; the other methods declare DaoException.
 */
public interface FeinaDAO {
        
    /**
     * @label <<Create>>
     */
    void insertarFeina(Object feina) throws ApplicationException;
    
    /**
     * @label <<Delete>>
     */
    void eliminaFeina(String codiFeina) throws DaoException;
    
    /**
     * @label <<GetCollection>>
     */
    Collection getFeines() throws DaoException;
    
    /**
     * @label <<Get>>
     */
    Object getFeina(String codi) throws DaoException;
}
