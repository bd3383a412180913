/*
 * Stand-in for the host portal framework (not in the repository): the checked exception of the
 * services.
 */
package com.taldaza.aps.system.exception;

public class ApsSystemException extends ApsException {

	public ApsSystemException(String message) {
		super(message);
	}

	public ApsSystemException(String message, Throwable cause) {
		super(message, cause);
	}

}
