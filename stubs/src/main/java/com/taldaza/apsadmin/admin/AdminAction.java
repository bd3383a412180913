/*
 * Stand-in for the host portal framework (not in the repository): reloads the configuration, that
 * is, has each host service read its tables again; reloadingResult is 1 when all of them did, 0
 * when one failed.
 */
package com.taldaza.apsadmin.admin;

import java.util.List;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.apsadmin.system.BaseAction;

public class AdminAction extends BaseAction {

	public String reloadConfig() {
		try {
			for (AbstractService service : this.getServices()) {
				service.init();
			}
			this._reloadingResult = SUCCESS_RESULT;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "reloadConfig");
			this._reloadingResult = FAILURE_RESULT;
		}
		return SUCCESS;
	}

	public int getReloadingResult() {
		return _reloadingResult;
	}

	protected List<AbstractService> getServices() {
		return _services;
	}
	public void setServices(List<AbstractService> services) {
		this._services = services;
	}

	public static final int SUCCESS_RESULT = 1;
	public static final int FAILURE_RESULT = 0;

	private int _reloadingResult;
	private List<AbstractService> _services;

}
