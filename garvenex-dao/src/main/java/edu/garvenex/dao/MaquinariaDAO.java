/*
 * Defines storage operations for Maquinaria, keyed by a String matricula, and for its types, keyed
 * by a String code. Each kind gets create, delete, list-all and fetch-one methods, and the types
 * also get an active-only list.
 */
package edu.garvenex.dao;

import edu.garvenex.exception.ApplicationException;
import edu.garvenex.exception.DaoException;

import java.util.Collection;

/**
 * getTipusMaquinaria is overloaded: with no argument it returns the whole Collection, and with a
 * String it returns one Object. Both Maquinaria writes declare ApplicationException, but
 * eliminaTipusMaquinaria declares only DaoException.
 */
public interface MaquinariaDAO {

    /**
     * @label <<Create>>
     */
    void insertarMaquinaria(Object maquinaria) throws ApplicationException;
    
    /**
     * @label <<GetCollection>>
     */
    Collection getMaquinaria() throws DaoException;
    
    /**
     * @label <<Get>>
     */
    Object getMaquina(String matricula) throws DaoException;
    
    /**
     * @label <<Delete>>
     */
    void eliminaMaquinaria(String matricula) throws ApplicationException;
    
    /**
     * @label <<Create>>
     */
    void insertarTipusMaquinaria(Object tipusMaquinaria) throws ApplicationException;

    /**
     * @label <<GetCollection>>
     */
    Collection getTipusMaquinaria() throws DaoException;
    
    /**
     * @label <<Get>>
     */
    Object getTipusMaquinaria(String codi) throws DaoException;
    
    /**
     * @label <<GetCollection>>
     */
    Collection getTipusMaquinariaActive() throws DaoException;
    
    /**
     * @label <<Delete>>
     */
    void eliminaTipusMaquinaria(String codiTipusMaquina) throws DaoException;
}
