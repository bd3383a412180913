package it.quaderen.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.lang.ILangManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.tags.util.OUTabBean;

import it.quaderen.aps.system.services.competenza.ICompetenzaManager;
import it.quaderen.aps.system.services.competenza.model.Competenza;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeSet;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag per la gestione della pagina con i dettagli delle competenze. Dato un certo
 * valore di ID, espone nel context i dati relativi alla competenza richiesta e
 * al suo tipo.
 */
public class CompetenzaTag extends TagSupport {

	/**
	 * Sets competenzaVar even when no competenza is found. A null value removes that request
	 * attribute. The type and department variables are filled only for a found competenza, and
	 * only when their names are non-empty.
	 */
	@Override
	public int doStartTag() throws JspException {
		ServletRequest request = this.pageContext.getRequest();
		try {
			ICompetenzaManager competenzaManager = (ICompetenzaManager) ApsWebApplicationUtils
					.getBean("CompetenzaManager", pageContext);
			// idCompetenza is an int, so it is 0 when the attribute is not given.
			Competenza competenza = competenzaManager.getCompetenza(this.getIdCompetenza());
			request.setAttribute(this.getCompetenzaVar(), competenza);
			if(null != competenza) {
				String tipoCompetenzaVar = this.getTipoCompetenzaVar();
				if (null != tipoCompetenzaVar && tipoCompetenzaVar.length() > 0) {
					Object tipoCompetenza = competenzaManager.getTipoCompetenza(competenza.getTipoCompetenza());
					request.setAttribute(tipoCompetenzaVar, tipoCompetenza);
				}
				String listaOuVar = this.getListaOuVar();
				if (listaOuVar != null && listaOuVar.length() > 0) {
					Collection<OUTabBean> listaOu = this.prepareListaOu(competenza);
					request.setAttribute(listaOuVar, listaOu);
				}
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag", t);
		}
		// SKIP_BODY from TagSupport: the body is never evaluated.
		return super.doStartTag();
	}

	/**
	 * Returns the departments linked to the competenza as a TreeSet, so beans are kept in
	 * OUTabBean's natural order and ones that compare equal collapse into one. As a side effect it
	 * sets request attribute "ousEmployees", mapping each department code to its loaded employees.
	 */
	private Collection<OUTabBean> prepareListaOu(Competenza competenza) throws ApsSystemException {
		IOrganizationUnitManager ouManager = (IOrganizationUnitManager) ApsWebApplicationUtils.getBean(
				"jporganizationalchartOrganizationUnitManager", this.pageContext);
		IEmployeeManager employeeManager = (IEmployeeManager) ApsWebApplicationUtils
				.getBean("jporganizationalchartEmployeeManager", this.pageContext);
		ILangManager langManager = (ILangManager) ApsWebApplicationUtils.getBean("LangManager", this.pageContext);
		Lang defaultLang = langManager.getDefaultLang();
		String defaultLangString = defaultLang.getCode();
		String renderingLang = this.getRenderingLang();
		Collection<OUTabBean> ousBean = new TreeSet<OUTabBean>();
		
		Map<String, List<Object>> ousEmployees = new HashMap<String, List<Object>>();
		
		//popolo le liste degli operatori a seconda del dipartimento che li seguono
		Map<String, ? extends Collection<Integer>> ousEmployeesInt = competenza.getOusEmployees();
		Iterator<? extends Entry<String, ? extends Collection<Integer>>> it = ousEmployeesInt.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, ? extends Collection<Integer>> entry = it.next();
			// If this lookup returns null, ou.getCode() below throws and the whole tag fails with
			// a JspException.
			OU ou = ouManager.getOrganizationUnit(entry.getKey());
			// Presized to the number of ids, since exactly one entry is added per id.
			List<Object> employeeList = new ArrayList<Object>(entry.getValue().size());
			for (Integer id : entry.getValue()) {
				employeeList.add(employeeManager.loadEmployee(id.intValue()));	
			}
			ousEmployees.put(ou.getCode(), employeeList);
			// renderingLang may be null here; the default language code is passed alongside it.
			OUTabBean bean = new OUTabBean(ou, renderingLang, defaultLangString);		
			ousBean.add(bean);	
		}
		this.pageContext.getRequest().setAttribute("ousEmployees", ousEmployees);
		
		return ousBean;
	}

	/**
	 * Returns null when the request has no "reqCtx" or the context has no "currentLang".
	 */
	private String getRenderingLang() {
		String renderingLang = null;
		RequestContext reqCtx = (RequestContext) pageContext.getRequest().getAttribute("reqCtx");
		if (null != reqCtx) {
			Lang currentLang = (Lang) reqCtx.getExtraParam("currentLang");
			if (null != currentLang)
				renderingLang = currentLang.getCode();
		}
		return renderingLang;
	}

	public int getIdCompetenza() {
		return _idCompetenza;
	}

	/**
	 * Imposta l'ID della competenza richiesta dall'utente.
	 * 
	 * @param idCompetenza ID della competenza da visualizzare
	 */
	public void setIdCompetenza(int idCompetenza) {
		this._idCompetenza = idCompetenza;
	}

	public String getCompetenzaVar() {
		return _competenzaVar;
	}

	/**
	 * Nome da imoostare per il context della competenza.
	 * 
	 * @param competenzaVar
	 *            Nome della variabile in cui verrà impostata la competenza.
	 */
	public void setCompetenzaVar(String competenzaVar) {
		this._competenzaVar = competenzaVar;
	}

	public String getTipoCompetenzaVar() {
		return _tipoCompetenzaVar;
	}

	/**
	 * Permette di definire il nome della variabile in pagina che conterrà il tipo di competenza.
	 * @param tipoCompetenzaVar Nome della variabile di pagina per il tipo competenza.
	 */
	public void setTipoCompetenzaVar(String tipoCompetenzaVar) {
		this._tipoCompetenzaVar = tipoCompetenzaVar;
	}

	public String getListaOuVar() {
		return _listaOuVar;
	}

	/**
	 * Nome della variabile in pagina che conterrà la lista dei dipartimenti associati a una competenza.
	 * @param listaOuVar Nome della variabile di pagina in cui verrà impostato l'elenco di dipartimenti.
	 */
	public void setListaOuVar(String listaOuVar) {
		this._listaOuVar = listaOuVar;
	}

	private int _idCompetenza;

	private String _competenzaVar;
	private String _tipoCompetenzaVar;
	private String _listaOuVar;
}
