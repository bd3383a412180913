package it.quaderen.plugins.jpstats.aps.system.services.stats;

import com.taldaza.aps.system.ApsSystemUtils;

import java.util.TimerTask;

/**
 * Task schedulato per la generazione automatica di un report e la rimozione
 * dei relativi dati di statistica.
 *
 */
public class ReportTimerTask extends TimerTask {

	public ReportTimerTask(ICaStatsManager statsManager) {
		this.setStatsManager(statsManager);
	}

	@Override
	public void run() {
		try {
			this.getStatsManager().makeAutoReport();
		} catch (Throwable t) {
			// Logged, not rethrown: a rethrow would end the java.util.Timer thread and the later
			// daily runs with it.
			ApsSystemUtils.logThrowable(t, this, "run");
		}
	}

	/**
	 * Setta la classe manager dei dati di statistica.
	 *
	 * @param statsManager La classe manager.
	 */
	public void setStatsManager(ICaStatsManager statsManager) {
		this._statsManager = statsManager;
	}

	/**
	 * Restituisce la classe manager.
	 *
	 * @return La classe manager.
	 */
	public ICaStatsManager getStatsManager() {
		return _statsManager;
	}
	private ICaStatsManager _statsManager;
}
