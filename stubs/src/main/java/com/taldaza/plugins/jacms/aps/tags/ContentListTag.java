/*
 * Stand-in for the host's content plugin (not in the repository): base of the tags that put in
 * the page attribute listName the ids of the published contents of a type (and category); it
 * holds the tag's attributes, its subclasses search.
 */
package com.taldaza.plugins.jacms.aps.tags;

import javax.servlet.jsp.tagext.TagSupport;

public class ContentListTag extends TagSupport {

	@Override
	public void release() {
		super.release();
		this._listName = null;
		this._contentType = null;
		this._category = null;
		this._cacheable = false;
		this._listEvaluated = false;
	}

	public String getListName() {
		return _listName;
	}
	public void setListName(String listName) {
		this._listName = listName;
	}

	public String getContentType() {
		return _contentType;
	}
	public void setContentType(String contentType) {
		this._contentType = contentType;
	}

	public String getCategory() {
		return _category;
	}
	public void setCategory(String category) {
		this._category = category;
	}

	public boolean isCacheable() {
		return _cacheable;
	}
	public void setCacheable(boolean cacheable) {
		this._cacheable = cacheable;
	}

	public boolean isListEvaluated() {
		return _listEvaluated;
	}
	public void setListEvaluated(boolean listEvaluated) {
		this._listEvaluated = listEvaluated;
	}

	private String _listName;
	private String _contentType;
	private String _category;
	private boolean _cacheable;
	private boolean _listEvaluated;

}
