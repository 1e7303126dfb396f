/*
 * Declares a single operation, initApplicationValues, which reports failure as
 * ApplicationException.
 */
package edu.garvenex.dao;

import edu.garvenex.exception.ApplicationException;

public interface InitDAO {

	void initApplicationValues() throws ApplicationException;
	
}
