/*
 * Wraps Spring's HibernateTemplate and Hibernate's current Session for the concrete DAOs: named
 * queries with zero, one or two parameters, named bulk updates, load by id, save-or-update and
 * delete. The helpers turn Spring's DataAccessException or Hibernate's HibernateException into
 * DaoException. All four query overloads return null instead of an empty list, so callers test for
 * null rather than for emptiness.
 */
package edu.garvenex.dao.impl;

import edu.garvenex.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public abstract class BaseDAO extends HibernateDaoSupport {

	/**
	 * Builds the query on the SessionFactory's current session instead of through the template, so
	 * a session must be bound to the calling thread. Its errors arrive as HibernateException, not
	 * as Spring's DataAccessException.
	 */
	private Query getQueryNamedQuery(String namedQuery){
		return getHibernateTemplate().getSessionFactory().getCurrentSession().getNamedQuery(namedQuery);
	}
	
	
	protected List getNamedQuery(String nameQuery) throws DaoException {
		try {
			List lResul = getHibernateTemplate().findByNamedQuery(nameQuery);
			// An empty result is mapped to null, so a caller that iterates the result must check
			// for null first.
			if (lResul!=null && lResul.size()==0)lResul=null;
			return lResul;
		} catch (DataAccessException e) {
			throw new DaoException(e);
		}
	}
	
	/**
	 * Used for non-String values such as a boxed int. String arguments select the String overload
	 * below, which does the same work.
	 */
	protected List getNamedQuery (String nameQuery, String nameParam, Object valParam) throws DaoException{
		List lResul;
		try {
			lResul = getHibernateTemplate().findByNamedQueryAndNamedParam(nameQuery, nameParam, valParam);
			if (lResul!=null && lResul.size()==0)lResul=null;
			return lResul;
		} catch (DataAccessException e) {
			throw new DaoException(e);
		}
	}
	
	protected List getNamedQuery (String nameQuery, String nameParam, String valParam) throws DaoException{
		List lResul;
		try {
			lResul = getHibernateTemplate().findByNamedQueryAndNamedParam(nameQuery, nameParam, valParam);
			if (lResul!=null && lResul.size()==0)lResul=null;
			return lResul;
		} catch (DataAccessException e) {
			throw new DaoException(e);
		}
	}

	/**
	 * Binds both parameters as strings, so the named query must accept string values for both.
	 */
	protected List getNamedQuery (String nameQuery, String nameParam1, String valParam1, String nameParam2, String valParam2) throws DaoException{
		List lResul;
		try {
			lResul = getQueryNamedQuery(nameQuery)
					.setString(nameParam1, valParam1)
					.setString(nameParam2, valParam2)
					.list();
			
			if (lResul!=null && lResul.size()==0)lResul=null;
			return lResul;
		} catch (HibernateException e) {
			throw new DaoException(e);
		}
		
	}
	
	/**
	 * Runs a named insert, update or delete statement and discards the count of affected rows.
	 */
	protected void getNamedUpdateQuery(String nameUpdate) throws DaoException {
		try {
			getQueryNamedQuery(nameUpdate).executeUpdate();
		} catch (HibernateException e) {
			throw new DaoException(e);
		}
	}
	
	protected Object getObject (Class classObj, Serializable id) throws DaoException{
		Object object=null;
		
		try {
			// HibernateTemplate.get returns null when no row has this id, so a missing row reaches
			// the caller as null rather than as an exception.
			object = getHibernateTemplate().get(classObj, id);
		} catch (DataAccessException e) {
			throw new DaoException(e);
		}
		
		return object;
	}
	
	protected void saveObjectInBD (Object obj) throws DaoException {
		try {
			getHibernateTemplate().saveOrUpdate(obj);
		} catch (DataIntegrityViolationException e) {
			throw new DaoException(e,"error.integrity");
		} catch (DataAccessException e) {
			throw new DaoException(e);
		}
	}
	
	protected void deleteObjectInBD (Object obj) throws DaoException {
		try {
			getHibernateTemplate().delete(obj);
		} catch (DataIntegrityViolationException e) {
			throw new DaoException(e,"error.constrain");
		} catch (DataAccessException e) {
			throw new DaoException(e);
		}
	}
}
