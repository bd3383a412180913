/*
 * Fills up to two request attributes for a competence page: the competence types held by the
 * competence manager, and a sorted set of department beans taken from the organisation-unit tree.
 * Each part runs only when the tag is given a non-empty variable name for it, so the two parts are
 * independent. The department part walks the tree from its root through addOus.
 */
package it.quaderen.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.common.tree.ITreeNode;
import com.taldaza.aps.system.services.lang.ILangManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.tags.util.OUTabBean;

import it.quaderen.aps.system.services.competenza.ICompetenzaManager;

import java.util.Collection;
import java.util.TreeSet;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class CompetenzaUtilTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		ServletRequest request = this.pageContext.getRequest();
		try {		
			String tipiCompetenzaVar = this.getTipiCompetenzaVar();
			if (null != tipiCompetenzaVar && tipiCompetenzaVar.length() > 0) {
				ICompetenzaManager competenzaManager = (ICompetenzaManager) ApsWebApplicationUtils
						.getBean("CompetenzaManager", pageContext);
				// The values view of the manager's type map is exposed as it is, so its order is
				// the map's own.
				Collection<?> listaTipiCompetenze = competenzaManager.getTipiCompetenza().values();
				request.setAttribute(tipiCompetenzaVar, listaTipiCompetenze);
			}
			String listaOuVar = this.getListaOuVar();
			if (null != listaOuVar && listaOuVar.length() > 0) {
				IOrganizationUnitManager ouManager = (IOrganizationUnitManager) ApsWebApplicationUtils.getBean(
						"jporganizationalchartOrganizationUnitManager", this.pageContext);
				ILangManager langManager = (ILangManager) ApsWebApplicationUtils.getBean("LangManager", this.pageContext);
				RequestContext reqCtx = (RequestContext) request.getAttribute("reqCtx");
				Lang defaultLang = langManager.getDefaultLang();
				String defaultLangString = defaultLang.getCode();
				// The default language code is used unless the request carries a reqCtx, in which
				// case that context's currentLang code replaces it. The default code is still
				// passed to each OUTabBean as well.
				String renderingLang = defaultLangString;
				if (null != reqCtx) {
					Lang renderLang = (Lang) reqCtx.getExtraParam("currentLang");
					renderingLang = renderLang.getCode();
				}
				// A TreeSet orders the beans by OUTabBean's own comparison and drops any beans
				// that compare equal.
				Collection<OUTabBean> ousBean = new TreeSet<OUTabBean>();
				this.addOus(ouManager.getRoot(), ousBean, renderingLang, defaultLangString, true);
				request.setAttribute(listaOuVar, ousBean);
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag", t);
		}
		// TagSupport.doStartTag returns SKIP_BODY, so the tag's body is never evaluated.
		return super.doStartTag();
	}


	private void addOus(OU ou, Collection<OUTabBean> ousBean, String renderingLang, String defaultLang, boolean isRoot) {
		// The root is never added, even when it is at level 2. A unit at level 2 ends the descent,
		// so its children are not visited. For example, root → A (level 1) → B (level 2) → C
		// (level 3) yields only B, and a branch that ends before level 2 adds nothing.
		if (!isRoot && ou.getLevel() == 2) {
			OUTabBean bean = new OUTabBean(ou, renderingLang, defaultLang);
			ousBean.add(bean);
			return;
		}
		ITreeNode[] children = ou.getChildren();
		for (int i = 0; i < children.length; i++) {
			this.addOus((OU) children[i], ousBean, renderingLang, defaultLang, false);
		}

	}

	public String getTipiCompetenzaVar() {
		return _tipiCompetenzaVar;
	}

	/**
	 * Permette di definire il nome della variabile in pagina che conterrà la lista di tipo competenze.
	 * @param tipiCompetenzaVar Nome della variabile di pagina per l'elenco dei tipi competenza.
	 */
	public void setTipiCompetenzaVar(String tipiCompetenzaVar) {
		this._tipiCompetenzaVar = tipiCompetenzaVar;
	}

	public String getListaOuVar() {
		return _listaOuVar;
	}

	/**
	 * Nome della variabile in pagina che conterrà la lista dei dipartimenti.
	 * @param listaOuVar Nome della variabile di pagina in cui verrà impostato l'elenco di dipartimenti.
	 */
	public void setListaOuVar(String listaOuVar) {
		this._listaOuVar = listaOuVar;
	}

	private String _tipiCompetenzaVar;
	private String _listaOuVar;
}
