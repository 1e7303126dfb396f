/*
 * Defines the storage operations for Accesori records keyed by a String code, with Object entities
 * and raw Collection results that callers must cast themselves.
 */
package edu.garvenex.dao;

import edu.garvenex.exception.ApplicationException;
import edu.garvenex.exception.DaoException;

import java.util.Collection;

/**
 * Only insertarAccesori declares ApplicationException; the delete and every read declare
 * DaoException, and getAccesorByTipusMaquina filters by an int code, not a String.
 */
public interface AccesoriDAO {
    
    /**
     * @label <<Create>>
     */
    void insertarAccesori(Object accesori) throws ApplicationException;
    
    /**
     * @label <<Delete>>
     */
    void eliminaAccesori(String codiAccesori) throws DaoException;
    
    /**
     * @label <<GetCollection>>
     */
    Collection getAccesoris() throws DaoException;    
    
    /**
     * @label <<GetCollection>>
     */
    Collection getAccesorisActius() throws DaoException;
    
    /**
     * @label <<Get>>
     */
    Object getAccesori(String codi) throws DaoException;    
    
    /**
     * @label <<GetCollection>>
     */
    Collection getAccesorByTipusMaquina(int codTipusMaquina) throws DaoException;
}
