package edu.garvenex.util.factory;

import org.springframework.context.ApplicationContext;

/**
 * Static holder of the Spring context, for the classes that Spring does not create
 */
public class ContextFactory {

	/**
	 * Must be set before either servlet runs, since they call getBean on it directly.
	 */
	private static ApplicationContext applicationContext;

	public static ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	public static void setApplicationContext(ApplicationContext ctx) {
		applicationContext = ctx;
	}
}
