package it.quaderen.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.util.ApsWebApplicationUtils;

import it.quaderen.aps.system.services.competenza.ICompetenzaManager;
import it.quaderen.aps.system.services.competenza.model.CompetenzaSearchBean;

import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag per la gestione della pagina di ricerca competenze. La pagina consente di
 * fare una ricerca per una o più delle informazioni seguenti: - titolo -
 * descrizione - tipo competenza - dipartimento. Ai fini di poter inserire il tag
 * in una pagina con più configurazioni e poterlo abilitare solo dove serve, è
 * possibile abilitare il tag in modalità “LIGHT” (onlyParamRepeat). In questa
 * modalità la ricerca effettiva non viene eseguita, ma vengono comunque
 * condivisi sul context i parametri di ricerca .
 * 
 */
public class CompetenzaSearcherTag extends TagSupport {

	/**
	 * The search criteria are read only when searchAction is exactly "true"; otherwise searchBean
	 * stays null. With onlyParamRepeat on, the parameters are still echoed but no query runs and
	 * no list is set.
	 */
	@Override
	public int doStartTag() throws JspException {
		ServletRequest request = this.pageContext.getRequest();
		try {
			CompetenzaSearchBean searchBean = null;
			String searchAction = request.getParameter("searchAction");
			// Ricerca Effettiva
			if (searchAction != null && "true".equals(searchAction)) {
				String titolo = request.getParameter("titolo");
				if (null != titolo)
					titolo = titolo.trim();
				String descr = request.getParameter("descr");
				if (null != descr)
					descr = descr.trim();
				String tipoCompetenzaString = request.getParameter("tipoCompetenza");
				Integer tipoCompetenza = null;
				if (tipoCompetenzaString != null && tipoCompetenzaString.length() > 0) {
					// A non-numeric tipoCompetenza is logged and treated as no filter, so the
					// search still runs.
					try {
						tipoCompetenza = Integer.valueOf(tipoCompetenzaString);
					} catch (Throwable t) {
						ApsSystemUtils.logThrowable(t, this, "doStartTag", "Error converting id tipo competenza");
					}
				}
				// Unlike titolo and descr, associatedOu is not trimmed.
				String associatedOu = request.getParameter("associatedOu");

				// The values are echoed back as request attributes so the form can show them
				// again, in their trimmed form.
				request.setAttribute("titolo", titolo);
				request.setAttribute("descr", descr);
				request.setAttribute("tipoCompetenza", tipoCompetenza);
				request.setAttribute("associatedOu", associatedOu);

				if (!this.isOnlyParamRepeat()) {
					searchBean = this.createSearchBean(titolo, descr, tipoCompetenza, associatedOu);
				}
			}
			if (!this.isOnlyParamRepeat()) {
				String listName = this.getListName();
				// Without a listName no query is made at all.
				if (listName != null && listName.length() > 0) {
					ICompetenzaManager competenzaManager = (ICompetenzaManager) ApsWebApplicationUtils
							.getBean("CompetenzaManager", pageContext);
					// When searchAction was not "true", this call receives a null search bean.
					List idCompetenze = competenzaManager.searchIdCompetenze(searchBean);
					this.pageContext.setAttribute(listName, idCompetenze);
				}
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag", t);
		}
		// TagSupport returns SKIP_BODY, so the body is never evaluated. The tag works only through
		// the attributes it sets.
		return super.doStartTag();
	}

	private CompetenzaSearchBean createSearchBean(String titolo, String descr, Integer tipoCompetenza,
			String associatedOu) {
		CompetenzaSearchBean searchBean = new CompetenzaSearchBean();
		searchBean.setTitolo(titolo);
		searchBean.setDescr(descr);
		searchBean.setTipoCompetenza(tipoCompetenza);
		searchBean.setAssociatedOu(associatedOu);
		return searchBean;
	}

	@Override
	public void release() {
		super.release();
		this._listName = null;
		this._onlyParamRepeat = false;
	}

	public String getListName() {
		return _listName;
	}

	/**
	 * Permette di definire il nome della variabile in pagina che conterrà l'elencco
	 * delle schede competenze trovate.
	 * 
	 * @param listName
	 *            Nome della variabile in cui verranno impostatte le schede.
	 */
	public void setListName(String listName) {
		this._listName = listName;
	}

	public boolean isOnlyParamRepeat() {
		return _onlyParamRepeat;
	}

	/**
	 * Ai fini di poter inserire il tag in una pagina con più configurazioni e
	 * poterlo abilitare solo dove serve, è possibile abilitare il tag in modalità
	 * “LIGHT”. In questa modalità la ricerca effettiva non viene eseguita, ma
	 * vengono comunque condivisi sul context i parametri di ricerca.
	 * 
	 * @param onlyParamRepeat
	 *            TRUE per abilitare la modalita light
	 */
	public void setOnlyParamRepeat(boolean onlyParamRepeat) {
		this._onlyParamRepeat = onlyParamRepeat;
	}

	private String _listName;

	private boolean _onlyParamRepeat;
}
