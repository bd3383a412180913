/*
 * Stand-in for the host portal framework (not in the repository): a page of the portal.
 */
package com.taldaza.aps.system.services.page;

import com.taldaza.aps.system.services.pagemodel.PageModel;
import com.taldaza.aps.util.ApsProperties;

public class Page implements IPage {

	@Override
	public String getCode() {
		return _code;
	}
	public void setCode(String code) {
		this._code = code;
	}

	@Override
	public IPage getParent() {
		return _parent;
	}
	public void setParent(IPage parent) {
		this._parent = parent;
		this._parentCode = parent.getCode();
	}

	@Override
	public String getParentCode() {
		return _parentCode;
	}
	public void setParentCode(String parentCode) {
		this._parentCode = parentCode;
	}

	@Override
	public String getGroup() {
		return _group;
	}
	public void setGroup(String group) {
		this._group = group;
	}

	@Override
	public ApsProperties getTitles() {
		return _titles;
	}
	public void setTitles(ApsProperties titles) {
		this._titles = titles;
	}

	@Override
	public String getTitle(String langCode) {
		return this._titles.getProperty(langCode);
	}

	@Override
	public PageModel getModel() {
		return _model;
	}
	public void setModel(PageModel model) {
		this._model = model;
	}

	@Override
	public Showlet[] getShowlets() {
		return _showlets;
	}
	public void setShowlets(Showlet[] showlets) {
		this._showlets = showlets;
	}

	@Override
	public boolean isShowable() {
		return _showable;
	}
	public void setShowable(boolean showable) {
		this._showable = showable;
	}

	private String _code;
	private IPage _parent;
	private String _parentCode;
	private String _group;
	private ApsProperties _titles = new ApsProperties();
	private PageModel _model;
	private Showlet[] _showlets;
	private boolean _showable;

}
