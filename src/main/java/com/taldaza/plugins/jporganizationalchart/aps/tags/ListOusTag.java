/*
 * Collects the organization units at one tree level and publishes them under listName as a sorted
 * set of OUTabBean. doStartTag takes the root from the OU manager and resolves the default
 * language and the current rendering language. addOus then walks the tree depth-first and wraps
 * each node whose level equals levelId. Nodes at the target level are not descended into.
 */
package com.taldaza.plugins.jporganizationalchart.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.common.tree.ITreeNode;
import com.taldaza.aps.system.services.lang.ILangManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.tags.util.OUTabBean;

import java.util.Collection;
import java.util.TreeSet;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class ListOusTag extends TagSupport {
	
	@Override
	public int doStartTag() throws JspException {
		try {
			IOrganizationUnitManager srv = (IOrganizationUnitManager) ApsWebApplicationUtils.getBean("jporganizationalchartOrganizationUnitManager", pageContext);
			OU rootNode = srv.getRoot();
			// With no root OU, the attribute is not set and the body is skipped.
			if (null == rootNode) {
				return SKIP_BODY;
			}
			// A TreeSet orders the beans by their own comparison and drops any that compare as
			// equal.
			TreeSet<OUTabBean> ouSet = new TreeSet<OUTabBean>();
			String defaultLang = ((ILangManager) ApsWebApplicationUtils.getBean("LangManager", pageContext)).getDefaultLang().getCode();
			
			String langCode = this.getRenderingLang();
			
			this.addOus(rootNode, ouSet, this.getLevelId(), true, defaultLang, langCode);
			pageContext.setAttribute(this.getListName(), ouSet);
			return EVAL_BODY_INCLUDE;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag", t);
		}
	}
	
	/**
	 * Returns null when the request has no reqCtx or no current language; OUTabBean receives the
	 * default language code alongside it.
	 */
	private String getRenderingLang() {
		RequestContext reqCtx = (RequestContext) this.pageContext.getRequest().getAttribute("reqCtx");
		String langCode = null;
		if (null != reqCtx) {
			Lang currentLang = (Lang) reqCtx.getExtraParam("currentLang");
			if (null != currentLang) {
				langCode = currentLang.getCode();
			}
		}
		return langCode;
	}
	
	private void addOus(OU node, Collection<OUTabBean> ouSet, int levelId, boolean root, String defaultLangCode, String langCode) {
		// The root is never collected, even when its level matches, and a node at any other level
		// only serves as a path to its children. For example, with levelId 2, a level-1 node is
		// descended into, its level-2 children are collected, and their subtrees are skipped.
		if (root || node.getLevel() != levelId) {
			ITreeNode[] children = node.getChildren();
			for (ITreeNode child : children) {
				this.addOus((OU) child, ouSet, levelId, false, defaultLangCode, langCode);
			}
		} else {
			ouSet.add(new OUTabBean(node, langCode, defaultLangCode));
		}
	}
	
	public int getLevelId() {
		return _levelId;
	}
	public void setLevelId(int levelId) {
		this._levelId = levelId;
	}
	
	public String getListName() {
		return _listName;
	}
	public void setListName(String listName) {
		this._listName = listName;
	}
	
	private int _levelId;
	private String _listName;
	
}
