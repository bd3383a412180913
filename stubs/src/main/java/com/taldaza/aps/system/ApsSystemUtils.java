/*
 * Stand-in for the host portal framework (not in the repository): logging helpers.
 */
package com.taldaza.aps.system;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ApsSystemUtils {

	public static Logger getLogger() {
		return _logger;
	}

	public static void logThrowable(Throwable t, Object caller, String methodName) {
		logThrowable(t, caller, methodName, t.getMessage());
	}

	public static void logThrowable(Throwable t, Object caller, String methodName, String message) {
		String className = (caller instanceof Class) ? ((Class<?>) caller).getName() : caller.getClass().getName();
		_logger.logp(Level.SEVERE, className, methodName, message, t);
	}

	private static final Logger _logger = Logger.getLogger("portal");

}
