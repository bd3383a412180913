package com.taldaza.plugins.jporganizationalchart.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.page.IPageManager;
import com.taldaza.aps.system.services.page.showlet.INavigatorParser;
import com.taldaza.aps.system.services.page.showlet.NavigatorExpression;
import com.taldaza.aps.system.services.page.showlet.NavigatorTarget;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.tags.util.OUTabBean;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Iteration tag: parses the breadcrumb spec for the current page and evaluates the body once per
 * NavigatorTarget, each exposed under the page attribute named by var. The list is trimmed against
 * the OU root page code stored in session.
 */
public class BreadCrumbsTag extends TagSupport {
	
	public static final String SHOWLET_SPEC_PROPERTY = "navSpec";
	
	@Override
	public int doStartTag() throws JspException {
		_reqCtx = (RequestContext) this.pageContext.getRequest().getAttribute("reqCtx");
		String navSpec = this.getBreadCrumbsNavSpec();
		INavigatorParser parser = (INavigatorParser) ApsWebApplicationUtils.getBean("NavigatorParser", this.pageContext);
		IPage currentPage = (IPage) _reqCtx.getExtraParam("currentPage");
		UserDetails currentUser = (UserDetails) this.pageContext.getSession().getAttribute("currentUser");
		try {
			_targets = parser.parseSpec(navSpec, currentPage, currentUser);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore tag", t);
		}
		if (null == _targets || _targets.isEmpty()) {
			return SKIP_BODY;
		}
		// Purging runs only on a non-empty list, because every branch reads or replaces the first
		// or last target.
		this.purgeTargets(currentPage);
		_index = 0;
		NavigatorTarget target = this.getCurrentTarget();
		this.pageContext.setAttribute(this.getVar(), target);
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * Without the session OUTabBean or its root page code, the parsed crumbs are left as they are.
	 */
	private void purgeTargets(IPage currentPage) {
		OUTabBean outTabBean = (OUTabBean) this.pageContext.getSession().getAttribute("jporganizationalchart_ouTagParamName");
		if (null == outTabBean) return;
		String rootPageCode = outTabBean.getRootPageCode();
		if (null == rootPageCode) return;
		//Va trattato come caso particolare il fatto che il mapping delle ou avvenga per tutto l'albero visibile della pagina corrente 
		//questo vuol dire che i casi possibili sono i seguenti:
		//#1 la pagina con code uguale a quello presente nella session in outTabBean.RootPageCode (quindi una pagina che sicuramente contiene la showlet ou) 
		//è un'altra pagina facente parte dello stesso albero di quella corrente (come se fosse un suo fratello)
		//#2 La pagina è una child della pagina con code corrispondente a quando presente in outTabBean.RootPageCode
		if (rootPageCode.equals(currentPage.getCode())) {
			// The current page is the OU root page, so only the last target is kept.
			NavigatorTarget target = _targets.get(_targets.size()-1);
			_targets = new ArrayList<NavigatorTarget>();
			_targets.add(target);
		} else if (this.isPageParentOf(rootPageCode, currentPage)) {
			List<NavigatorTarget> purgedTargets = new ArrayList<NavigatorTarget>();
			boolean inRow = false;
			for (int i=0; i<_targets.size();i++) {
				NavigatorTarget part = _targets.get(i);
				// From the first crumb whose code matches the root page, that crumb and every
				// later one are kept. All crumbs before it are dropped.
				if (inRow || part.getCode().equals(rootPageCode)) {
					inRow = true;
					purgedTargets.add(part);
				}
			}
			_targets = purgedTargets;
		} else {
			//Recupero se la pagina corrente possiede agganci con qualche ou (ovvero se è la pagina root)
			IOrganizationUnitManager ouManager = (IOrganizationUnitManager) ApsWebApplicationUtils.getBean("jporganizationalchartOrganizationUnitManager", pageContext);
			IPage rootPage = null;
			// Sibling case: the first crumb is replaced by the OU root page. That is the current
			// page itself when an OU is mapped to it, otherwise the page named in session.
			if (null != ouManager.getOrganizationUnitByRootPage(currentPage.getCode())) {
				rootPage = currentPage;
			} else {
				IPageManager pageManager = (IPageManager) ApsWebApplicationUtils.getBean("PageManager", pageContext);
				rootPage = pageManager.getPage(rootPageCode);	
			}
			NavigatorTarget currentTarget = new NavigatorTarget(rootPage, 0);
			_targets.remove(0);
			_targets.add(0, currentTarget);
		}
	}
	
	/**
	 * True only when parentCode names a strict ancestor. The current page is never compared,
	 * because the first step already moves to its parent. The walk stops at the tree root, whose
	 * parent code equals its own code.
	 */
	private boolean isPageParentOf(String parentCode, IPage currentPage) {
		boolean isParentCode = false;
		IPage tempPage = currentPage;
		// walks up the tree until the root page (whose parent code is its own code)
		do {
			tempPage = tempPage.getParent();
			isParentCode = (tempPage.getCode().equals(parentCode));
		} while (!tempPage.getCode().equals(tempPage.getParentCode()) && !isParentCode);
		return isParentCode;
	}
	
	private String getBreadCrumbsNavSpec() {
		NavigatorExpression expression = new NavigatorExpression();
		expression.setSpecId(1);
		expression.setOperatorId(2);
		return expression.toString();
	}
	
	@Override
	public int doAfterBody() throws JspException {
		_index++;
		// The body repeats until the index passes the last target.
		if (_index >= _targets.size()) return SKIP_BODY;
		NavigatorTarget target = this.getCurrentTarget();
		this.pageContext.setAttribute(this.getVar(), target);
		return EVAL_BODY_AGAIN;
	}
	
	private NavigatorTarget getCurrentTarget() {
		NavigatorTarget target = _targets.get(_index);
		target.setRequestContext(_reqCtx);
		return target;
	}
	
	@Override
	public int doEndTag() throws JspException {
		// The var attribute is removed so it does not outlive the tag. release is then called
		// directly, so a reused instance starts with no targets, context or var.
		this.pageContext.removeAttribute(this.getVar());
		this.release();
		return super.doEndTag();
	}
	
	@Override
	public void release() {
		super.release();
		_targets = null;
		_reqCtx = null;
		_var = null;
		_index = 0;
	}

	public String getVar() {
		return _var;
	}
	public void setVar(String var) {
		this._var = var;
	}
	
	private List<NavigatorTarget> _targets;
	private int _index;
	private String _var;
	
	private RequestContext _reqCtx;
	
}
