package edu.garvenex.listener;

import edu.garvenex.dao.InitDAO;
import edu.garvenex.exception.ApplicationException;
import edu.garvenex.util.factory.ContextFactory;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Listener executat quan s'engega l'aplicacio.
 * Inicialitza els valors de l'aplicacio.
 * En cas que hi hagi algun error es mostra a la consola.
 * 
 */
public class InitListener implements ServletContextListener {

	public void contextInitialized(ServletContextEvent event) {

		// This lookup is outside the try, so its failures propagate out of startup.
		InitDAO initDAO = (InitDAO) ContextFactory.getApplicationContext().getBean("initDAO");

		// Only ApplicationException is caught and printed; the application keeps starting without
		// its initial values.
		try {
			initDAO.initApplicationValues();
		} catch (ApplicationException e) {
			e.printStackTrace();
		}
	}

	public void contextDestroyed(ServletContextEvent event) {
	}
}
