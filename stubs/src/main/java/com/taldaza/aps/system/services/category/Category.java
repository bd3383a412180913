/*
 * Stand-in for the host portal framework (not in the repository): a category of the category
 * tree.
 */
package com.taldaza.aps.system.services.category;

import com.taldaza.aps.system.common.tree.ITreeNode;
import com.taldaza.aps.util.ApsProperties;

public class Category implements ITreeNode {

	@Override
	public String getCode() {
		return _code;
	}
	public void setCode(String code) {
		this._code = code;
	}

	@Override
	public Category getParent() {
		return _parent;
	}
	public void setParent(Category parent) {
		this._parent = parent;
	}

	@Override
	public Category[] getChildren() {
		return _children;
	}
	public void setChildren(Category[] children) {
		this._children = children;
	}

	@Override
	public ApsProperties getTitles() {
		return _titles;
	}
	public void setTitles(ApsProperties titles) {
		this._titles = titles;
	}

	private String _code;
	private Category _parent;
	private Category[] _children = new Category[0];
	private ApsProperties _titles = new ApsProperties();

}
