/*
 * Defines read-only lookups for Poblacio entries: all of them, those matching a String postal code
 * (returned as a Collection), or one entry by long id. Each lookup declares DaoException.
 */
package edu.garvenex.dao;

import edu.garvenex.exception.DaoException;

import java.util.Collection;

public interface PoblacioDAO {
    
    /**
     * @label <<GetCollection>>
     */
    Collection getPoblacions()throws DaoException;
    
    /**
     * @label <<GetCollection>>
     */
    Collection getPoblacionsByCodiPostal(String codiPostal)throws DaoException;
    
    /**
     * @label <<Get>>
     */
    Object getPoblacio(long idPoblacio)throws DaoException;
}
