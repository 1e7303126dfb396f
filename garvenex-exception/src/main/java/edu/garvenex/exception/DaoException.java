/*
 * Turns Spring data-access and Hibernate failures into application exceptions with fixed error
 * codes; the parent constructor logs each cause.
 */
package edu.garvenex.exception;

import org.hibernate.HibernateException;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Objecte de l'excepcio del Dao de l'aplicacio
 */
public class DaoException extends ApplicationException {

	public DaoException(final DataAccessException ex) {
		super(ex, "error.data.acces");
	}

	public DaoException(final HibernateException ex) {
		super(ex, "error.hibernate");
	}

	public DaoException(final DataIntegrityViolationException ex,
			final String msgError) {
		// The description is the message of the deepest cause Spring finds, or of this exception
		// itself.
		super(ex, msgError, ex.getMostSpecificCause().getMessage());
	}
}
