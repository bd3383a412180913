/*
 * Stand-in for the host portal framework (not in the repository): a step of the page request
 * chain. It gets the status left by the steps before it and returns the new one (see
 * ControllerManager).
 */
package com.taldaza.aps.system.services.controller.control;

import com.taldaza.aps.system.RequestContext;

public interface ControlServiceInterface {

	public int service(RequestContext reqCtx, int status);

}
