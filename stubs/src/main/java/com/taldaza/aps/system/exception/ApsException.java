/*
 * Stand-in for the host portal framework (not in the repository): the checked base exception.
 */
package com.taldaza.aps.system.exception;

public class ApsException extends Exception {

	public ApsException(String message) {
		super(message);
	}

	public ApsException(String message, Throwable cause) {
		super(message, cause);
	}

}
