package it.quaderen.plugins.jpstats.aps.system.services.stats;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;
import com.taldaza.aps.util.DateConverter;
import com.taldaza.plugins.jpstats.aps.system.services.stats.StatsManager;

import it.quaderen.plugins.jpstats.aps.system.services.JpCaStatsSystemConstants;
import it.quaderen.plugins.jpstats.aps.system.services.stats.helper.PdfHelper;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperRunManager;

import org.apache.commons.io.FileUtils;

/**
 * Gestione delle statistiche di accesso a pagine del portale. Recupero e
 * rimozione dei dati di statistica. Generazione dei report.
 *
 * 
 */
public class CaStatsManager extends StatsManager implements ICaStatsManager {

	@Override
	public void init() throws Exception {
		this._firstCalendarDay = this.getStatsDao().getFirstCalendarDay();
		this.setReportDir(this.getConfigInterface().getParam(JpCaStatsSystemConstants.PARAM_REPORT_DIR));
		// A missing or non-numeric clean delay makes new Integer throw, so init fails before the
		// timer is started.
		String cleanDelayString = this.getConfigInterface().getParam(JpCaStatsSystemConstants.PARAM_CLEAN_DELAY);
		this.setCleanDelay(new Integer(cleanDelayString));
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": inizializzato");
		// The timer starts last, after report dir and clean delay are set, because its first run
		// is immediate.
		this.startThread();
	}

	/**
	 * Avvia il "timer" del thread della rimozione dei dati di statistica.
	 */
	public void startThread() {
		// Replacing the timer cancels tasks from any earlier call, so repeated calls never stack
		// daily runs.
		this.resetTimer();
		try {
			ReportTimerTask timerTask = new ReportTimerTask(this);
			// A delay of 0 runs the task at once, then every 24 hours from that moment, not at
			// midnight.
			long delay = 0;
			long period = 86400000; //un giorno
			this.getTimer().schedule(timerTask, delay, period);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "startThread");
			throw new RuntimeException(t);
		}
	}

	/**
	 * Ferma il "timer" del thread alla chiusura del servizio.
	 */
	public void destroy() {
		if (null != this.getTimer()) {
			this.getTimer().cancel();
		}
	}

	/**
	 * Resetta il "timer" del thread.
	 */
	private void resetTimer() {
		if (null != this.getTimer()) {
			this.getTimer().cancel();
			this.getTimer().purge();
			this.setTimer(null);
		}
		this.setTimer(new Timer());
	}

	/**
	 * Calcola la differenza in giorni tra due date.
	 *
	 * @param firstDate La prima data.
	 * @param secondDate La seconda data.
	 * @return La differenza in giorni tra le due date
	 */
	public static long daysBetween(Date firstDate, Date secondDate) {
		// One hour is added before the truncating division so that a day shortened by daylight
		// saving still counts. A 23-hour span becomes 24 hours, which is 1 day, instead of 0.
		long daysBetween = secondDate.getTime() - firstDate.getTime();
		daysBetween += ONE_HOUR; //importantissimo!!
		daysBetween /= (24 * 60 * 60 * 1000);
		return daysBetween;
	}

	/**
	 * Gestisce la generazione del report, con il criterio di "numero del record
	 * non normalizzato rispetto all'ora di mezzanotte".
	 *
	 * @throws ApsSystemException
	 */
	@Override
	public void makeAutoReport() throws ApsSystemException {
		// This is a fixed anchor day. Reports run only on days whose distance from it is a
		// multiple of cleanDelay.
		Date lastPdfDate = DateConverter.parseDate("19/10/2009", "dd/MM/yyyy");
		try {
			Date date = new Date();
			long dateDiff = date.getTime() - lastPdfDate.getTime();
			// This equals the current time, so daysBetween measures from the anchor to now.
			Date lastPdfEqualizedDate = new Date(lastPdfDate.getTime() + dateDiff);
			long daysBetween = daysBetween(lastPdfDate, lastPdfEqualizedDate);
			// For example, with cleanDelay 7, day 14 runs and day 15 returns. A cleanDelay of 0
			// makes the modulo throw ArithmeticException, which is wrapped below.
			if (((int) daysBetween % this.getCleanDelay()) != 0) {
				return;
			}
			Map<String, Object> params = new HashMap<String, Object>();
			Calendar firstDayCalendar = Calendar.getInstance();
			// HOUR is the 12-hour field. Forcing AM lets HOUR 0 below resolve to midnight.
			firstDayCalendar.set(Calendar.AM_PM, Calendar.AM);
			firstDayCalendar.add(Calendar.DATE, -this.getCleanDelay());

			//primo giorno
			firstDayCalendar.add(Calendar.DATE, -1);
			// With both subtractions, the window starts at midnight, cleanDelay plus one days
			// before today. With cleanDelay 7 on the 15th, that is the 7th at 00:00:00.000.
			firstDayCalendar.set(Calendar.HOUR, 0);
			firstDayCalendar.set(Calendar.MINUTE, 0);
			firstDayCalendar.set(Calendar.SECOND, 0);
			firstDayCalendar.set(Calendar.MILLISECOND, 0);

			//ultimo
			Calendar lastDayCalendar = Calendar.getInstance();
			lastDayCalendar.set(Calendar.AM_PM, Calendar.AM);
			// setTime overrides the AM set above. firstDay is at midnight, so AM still holds and
			// the lenient HOUR 23 resolves to 23:00. The end is firstDay plus cleanDelay days at
			// 23:59:59.999, which is the 14th in the example, i.e. yesterday.
			lastDayCalendar.setTime(firstDayCalendar.getTime());
			lastDayCalendar.add(Calendar.DATE, this.getCleanDelay());
			lastDayCalendar.set(Calendar.HOUR, 23);
			lastDayCalendar.set(Calendar.MINUTE, 59);
			lastDayCalendar.set(Calendar.SECOND, 59);
			lastDayCalendar.set(Calendar.MILLISECOND, 999);

			params.put("start", DateConverter
					.getFormattedDate(firstDayCalendar.getTime(), "dd/MM/yyyy"));
			params.put("end", DateConverter.getFormattedDate(lastDayCalendar.getTime(), "dd/MM/yyyy"));
			

			String baseDir = this.getConfigInterface().getParam(JpCaStatsSystemConstants.PARAM_BASE_DIR);
			// baseDir is concatenated directly and must end with a path separator. The same holds
			// for reportDir below.
			String reportPath = baseDir + "report/statsReport.jasper";
			PdfHelper helper = new PdfHelper(this);
			List statsRecords = helper.getStatsRecords(firstDayCalendar.getTime(), lastDayCalendar.getTime());
			params.put("statsRecords", statsRecords);
			int ipByDateInterval = helper.getIpByDateInterval(firstDayCalendar.getTime(), lastDayCalendar.getTime());
			params.put("ipByDateInterval", ipByDateInterval);
			String averageTimePage = helper.getAverageTimePage(firstDayCalendar.getTime(), lastDayCalendar.getTime());
			params.put("averageTimePage", averageTimePage);
			String averageTimeSite = helper.getAverageTimeSite(firstDayCalendar.getTime(), lastDayCalendar.getTime());
			params.put("averageTimeSite", averageTimeSite);
			int numPageSession = helper.getNumPageSession(firstDayCalendar.getTime(), lastDayCalendar.getTime());
			params.put("numPageSession", numPageSession);
			List visitsForDate = helper.getVisitsForDate(firstDayCalendar.getTime(), lastDayCalendar.getTime());
			params.put("visitsForDate", visitsForDate);
			List visitsForPages = helper.getVisitsForPages(firstDayCalendar.getTime(), lastDayCalendar.getTime());
			params.put("visitsForPages", visitsForPages);
			List visitsForContents = helper.getVisitsForContents(firstDayCalendar.getTime(), lastDayCalendar.getTime());
			params.put("visitsForContents", visitsForContents);
			params.put("baseDirectory", baseDir + "report/");

			String reportDate = DateConverter.getFormattedDate(new Date(), "yyyy-MM-dd--HH:mm:ss");
			String destFileName = this.getReportDir() + reportDate + ".pdf";
			// The report directory and any missing parents are created before writing.
			File file = new File(this.getReportDir());
			if (!file.exists()) {
				FileUtils.forceMkdir(file);
			}
			params.put("SUBREPORT_DIR", reportPath);
			JasperRunManager.runReportToPdfFile(reportPath, destFileName,
					params, new JREmptyDataSource());
			// Records are deleted only after the PDF is written. Any earlier failure jumps to the
			// catch and leaves them in place.
			this.deleteStatsRecord(firstDayCalendar.getTime(), lastDayCalendar.getTime());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "makeAutoReport");
			throw new ApsSystemException("An error occurred building autoreport", t);
		}
	}

	/**
	 * Setta il numero di giorni da considerare ad ogni esecuzione del report.
	 *
	 * @param cleanDelay Il numero di giorni.
	 */
	public void setCleanDelay(int cleanDelay) {
		this._cleanDelay = cleanDelay;
	}

	/**
	 * Restituisce il numero di giorni da considerare per la rimozione dei
	 * record di statistica.
	 *
	 * @return Il numero di giorni
	 */
	public int getCleanDelay() {
		return this._cleanDelay;
	}

	/**
	 * Setta la directory dei report PDF.
	 *
	 * @param reportDir La directory dei report.
	 */
	public void setReportDir(String reportDir) {
		this._reportDir = reportDir;
	}

	/**
	 * Restituisce la directory dei report PDF.
	 *
	 * @return La directory dei report.
	 */
	public String getReportDir() {
		return this._reportDir;
	}

	/**
	 * Setta l'interfaccia di configurazione.
	 *
	 * @param configInterface L'interfaccia di configurazione.
	 */
	public void setConfigInterface(ConfigInterface configInterface) {
		this._configInterface = configInterface;
	}

	/**
	 * Restituisce l'interfaccia della configurazione.
	 *
	 * @return L'ntefaccia della configurazione
	 */
	public ConfigInterface getConfigInterface() {
		return _configInterface;
	}

	/**
	 * Setta il "timer".
	 *
	 * @param timer Il "timer".
	 */
	public void setTimer(Timer timer) {
		_timer = timer;
	}

	/**
	 * Restituisce il "timer".
	 *
	 * @return Il "timer".
	 */
	public Timer getTimer() {
		return _timer;
	}

	@Override
	public Calendar getFirstCalendarDay() {
		return _firstCalendarDay;
	}
	private ConfigInterface _configInterface;
	private Calendar _firstCalendarDay;
	private int _cleanDelay;
	private String _reportDir;
	private Timer _timer;
	private static final long ONE_HOUR = 3600000L;
	public static final String RECORDER_THREAD_PREFIX = "recorderThreadPrefix_";

}
