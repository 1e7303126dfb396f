package edu.garvenex.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Prints text in log
 */
public class Log {
	public static java.util.logging.Level ALL = Level.ALL;	
	public static java.util.logging.Level INFO = Level.INFO;	
	/**
	 * DEBUG maps to FINE, which default java.util.logging handlers do not print.
	 */
	public static java.util.logging.Level DEBUG = Level.FINE;
	public static java.util.logging.Level WARN = Level.WARNING;
	public static java.util.logging.Level ERROR = Level.SEVERE;
	/**
	 * FATAL and ERROR both map to SEVERE, so the two cannot be told apart in output.
	 */
	public static java.util.logging.Level FATAL = Level.SEVERE;
	
	public static void log(Class pClass, java.util.logging.Level pLevel, String pMessage) {
		// The logger is looked up by the class's toString() text on every call and kept in a
		// local variable, so calls from other threads do not replace it.
		Logger logger = java.util.logging.Logger.getLogger(pClass.toString());
		if (logger.isLoggable(pLevel)) {	
			logger.log(pLevel, pMessage);
		}
	}
	
	public static void log(String nClass, java.util.logging.Level pLevel, String pMessage) {
		Logger logger = java.util.logging.Logger.getLogger(nClass);
		if (logger.isLoggable(pLevel)) {	
			logger.log(pLevel, pMessage);
		}
	}
}
