/*
 * Wraps an organization unit for display by the tags. It resolves the unit's title in a rendering
 * language, falls back to a default language, and carries a theme that the caller sets. Its
 * natural order, used by the TreeSets in the tag classes, is by title and then by unit code. Code,
 * group name and root page code are read straight from the wrapped unit.
 */
package com.taldaza.plugins.jporganizationalchart.aps.tags.util;

import com.taldaza.aps.util.ApsProperties;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

public class OUTabBean implements Comparable<OUTabBean> {
	
	/**
	 * Titles are compared first, and on equal titles the unit codes decide, so two beans are equal
	 * only when both title and code match. A null title sorts before the other title.
	 */
	@Override
	public int compareTo(OUTabBean other) {
		int result = 0;
		String title = this.getTitle();
		String otherTitle = other.getTitle();
		if (title == null) result = -1;
		else if(otherTitle == null) result = 1;
		else result = title.compareTo(otherTitle);
		if (result == 0) result = this.getCode().compareTo(other.getCode());
		return result;
	}
	
	public String getCode() {
		return this.getOu().getCode();
	}
	
	public String getTitle() {
		return this.getTitle(this.getOu());
	}
	
	public String getFullTitle() {
		return this.getFullTitle(this.getOu());
	}
	
	public String getGroupName(){
		return this.getOu().getGroupName();
	}
	
	public String getRootPageCode(){
		return this.getOu().getRootPageCode();
	}
	
	/**
	 * Tries the rendering language, then the default language, and returns "" rather than null
	 * when neither language has a title.
	 */
	protected String getTitle(OU ou) {
		ApsProperties titles = ou.getTitles();
		String title = null;
		if (this._renderingLang != null) {
			title = (String) titles.get(this._renderingLang);
		}
		if (title == null) {
			title = (String) titles.get(this._defaultLang);
		}
		if (title == null) {
			title = "";
		}
		return title;
	}
	
	/**
	 * Builds a slash-separated path of titles by recursing up the parents. It stops at a parent
	 * that has no parent of its own, or whose parent has the same code, so the root title is left
	 * out. For example, with root R above A above B, the full title of B is "A/B".
	 */
	protected String getFullTitle(OU organizationUnit) {
		String ouTitle = this.getTitle(organizationUnit);
		OU parent = organizationUnit.getParent();
		if (parent != null && parent.getParent() != null && 
				!parent.getCode().equals(parent.getParent().getCode())) {
			String parTitle = this.getFullTitle(parent);
			ouTitle = parTitle + "/" + ouTitle;
		}
		return ouTitle;
	}
	
	public OU getOu() {
		return _ou;
	}
	public void setOu(OU ou) {
		this._ou = ou;
	}

	protected String getRenderingLang() {
		return _renderingLang;
	}
	public void setRenderingLang(String renderingLang) {
		this._renderingLang = renderingLang;
	}

	protected String getDefaultLang() {
		return _defaultLang;
	}
	public void setDefaultLang(String defaultLang) {
		this._defaultLang = defaultLang;
	}
	
	public String getTheme() {
		return _theme;
	}
	public void setTheme(String theme) {
		this._theme = theme;
	}
	
	public OUTabBean() {}
	public OUTabBean(OU organizationUnit, String langCode, String defaultLangCode) {
		this.setOu(organizationUnit);
		this.setRenderingLang(langCode);
		this.setDefaultLang(defaultLangCode);
	}

	private OU _ou;
	
	private String _renderingLang;
	private String _defaultLang;
	private String _theme;

}
