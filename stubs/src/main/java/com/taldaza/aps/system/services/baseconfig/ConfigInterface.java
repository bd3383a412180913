/*
 * Stand-in for the host portal framework (not in the repository): the system settings, a
 * parameter by name or a whole configuration item.
 */
package com.taldaza.aps.system.services.baseconfig;

public interface ConfigInterface {

	public String getParam(String name);

	public String getConfigItem(String name);

}
