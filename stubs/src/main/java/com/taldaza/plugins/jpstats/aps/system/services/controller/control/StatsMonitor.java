/*
 * Stand-in for the host's statistics plugin (not in the repository): the step of the page
 * request chain that records the visit through the statistics manager of the subclass.
 */
package com.taldaza.plugins.jpstats.aps.system.services.controller.control;

import org.springframework.beans.factory.InitializingBean;

import com.taldaza.aps.system.services.controller.control.ControlServiceInterface;
import com.taldaza.plugins.jpstats.aps.system.services.stats.IStatsManager;

public abstract class StatsMonitor implements ControlServiceInterface, InitializingBean {

	protected abstract IStatsManager getStatsManager();

}
