/*
 * Stand-in for the host portal framework (not in the repository): runs the steps of the page
 * request chain in their order. Each step gets the status the one before it returned.
 */
package com.taldaza.aps.system.services.controller;

import java.util.List;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.controller.control.ControlServiceInterface;

public class ControllerManager extends AbstractService {

	@Override
	public void init() throws Exception {}

	public int service(RequestContext reqCtx) {
		int status = CONTINUE;
		for (ControlServiceInterface controlService : this.getControlServices()) {
			status = controlService.service(reqCtx, status);
		}
		return status;
	}

	public List<ControlServiceInterface> getControlServices() {
		return _controlServices;
	}
	public void setControlServices(List<ControlServiceInterface> controlServices) {
		this._controlServices = controlServices;
	}

	/** The response is already sent as a redirect. */
	public static final int REDIRECT = 3;
	/** The page is to be drawn. */
	public static final int CONTINUE = 4;
	/** The request failed with the HTTP error kept in the request context. */
	public static final int ERROR = 6;

	private List<ControlServiceInterface> _controlServices;

}
