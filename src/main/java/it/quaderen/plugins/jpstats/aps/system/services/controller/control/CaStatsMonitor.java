package it.quaderen.plugins.jpstats.aps.system.services.controller.control;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.authorization.IApsAuthority;
import com.taldaza.aps.system.services.controller.ControllerManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.page.Page;
import com.taldaza.aps.system.services.page.Showlet;
import com.taldaza.aps.system.services.role.Role;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jpstats.aps.system.services.controller.control.StatsMonitor;
import com.taldaza.plugins.jpstats.aps.system.services.stats.StatsRecord;

import it.quaderen.plugins.jpstats.aps.system.services.stats.CaStatsManager;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Use case control che registra l'accesso ad una pagina.
 *
 * 
 */
public class CaStatsMonitor extends StatsMonitor {

    @Override
    public void afterPropertiesSet() throws Exception {
        ApsSystemUtils.getLogger().config(this.getClass().getName() + ": inizializzato");
    }

    /**
     * Servizio.
     *
     * 
     */
    @Override
    public int service(RequestContext reqCtx, int status) {
        if (ApsSystemUtils.getLogger().isLoggable(Level.FINEST)) {
            ApsSystemUtils.getLogger().finest("Invocata " + this.getClass().getName());
        }

        int retStatus = 0;
        // A redirect status is handed back unchanged, and no visit is recorded for it.
        if (status == ControllerManager.REDIRECT) {
            return status;
        }

        // Any Throwable while building or storing the record is logged and mapped to ERROR
        // instead of propagating. A stored record yields CONTINUE.
        try {
            StatsRecord statsRecord = this.loadStatsRecord(reqCtx);
            this.getStatsManager().addStatsRecord(statsRecord);
            retStatus = ControllerManager.CONTINUE;
        } catch (Throwable t) {
            retStatus = ControllerManager.ERROR;
            ApsSystemUtils.logThrowable(t, this, "service", "An error occurred in statistics control");
        }
        return retStatus;
    }

    /**
     * Builds one record for the current request, timestamped now. The request context must carry
     * "currentPage", and the session must hold a UserDetails under "currentUser".
     */
    private StatsRecord loadStatsRecord(RequestContext reqCtx) {
        HttpServletRequest httpRequest = reqCtx.getRequest();
        HttpSession session = httpRequest.getSession();
        Calendar now = Calendar.getInstance();
        StatsRecord statsRecord = new StatsRecord(now);

        Lang lang = (Lang) reqCtx.getExtraParam("currentLang");
        Page page = (Page) reqCtx.getExtraParam("currentPage");

        statsRecord.setIp(httpRequest.getRemoteAddr());
        statsRecord.setSessionId(session.getId());

        // 	DatiUtente
        UserDetails currentUser = (UserDetails) session.getAttribute("currentUser");
        StringBuffer roleNames = new StringBuffer();
        boolean start = true;
        IApsAuthority[] roles = currentUser.getAuthorities();
        // Only Role authorities are joined, separated by " - ". For example, role A, group G and
        // role B give "A - B".
        for (int i = 0; i < roles.length; i++) {
            if (roles[i] instanceof Role) {
                Role role = (Role) roles[i];
                if (!start) {
                    roleNames.append(" - ");
                }
                roleNames.append(role.getName());
                start = false;
            }
        }
        NumberFormat nf = NumberFormat.getIntegerInstance(Locale.ITALIAN);
        nf.setMinimumIntegerDigits(2);

        //	Contents Dati
        String contentId = this.getContentId(page, httpRequest);

        // The User-Agent stored below has its HTML entities decoded, so "&amp;" is saved as "&".
        statsRecord.setPageCode(page.getCode());
        //	UserAgent e LanguagePreference
        statsRecord.setUseragent(StringEscapeUtils.unescapeHtml(httpRequest.getHeader("User-Agent")));
        statsRecord.setBrowserLang(httpRequest.getHeader("accept-language"));

        statsRecord.setContentId(contentId);
        return statsRecord;
    }

    /**
     * Restituisce l'eventuale id del contenuto del frame principale.
     *
     * @param page La pagina richiesta.
     * @param httpRequest La request HTTP.
     * @return L'id del contenuto, null altrimenti.
     */
    private String getContentId(Page page, HttpServletRequest httpRequest) {
        // A negative main frame index means the page model has no main frame, and the result is
        // null. Only a "viewer" showlet yields an id. Its configured published content wins over
        // the "contentId" request parameter.
        String contentId = null;
        int mainFrameNum = page.getModel().getMainFrame();

        if (mainFrameNum >= 0) {
            Showlet showlet = page.getShowlets()[mainFrameNum];
            if (null != showlet && showlet.getType().getCode().equals("viewer")) {
                if (null != showlet.getPublishedContent()) {
                    contentId = showlet.getPublishedContent();
                } else {
                    contentId = httpRequest.getParameter("contentId");
                }
            }
        }
        return contentId;
    }

    @Override
    protected CaStatsManager getStatsManager() {
        return _statsManager;
    }

    /**
     * Setta la classe manager dei dati di statistica.
     *
     * @param statsManager La classe manager.
     */
    public void setStatsManager(CaStatsManager statsManager) {
        _statsManager = statsManager;
    }

    private CaStatsManager _statsManager;

}
