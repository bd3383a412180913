/*
 * Holds one organization unit: code, parent code, titles per language, level, root page, group and
 * theme. It also holds the parent and child links that OrganizationUnitManager fills while
 * building the tree. The parent code is stored data, while _parent and _children are the resolved
 * links.
 */
package com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model;

import com.taldaza.aps.system.common.tree.ITreeNode;
import com.taldaza.aps.util.ApsProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * An organization unit, a node of the organization chart. The root is the unit whose parent code
 * is its own code; its parent is the root itself, and it is never among its own children.
 */
public class OU implements ITreeNode {

	@Override
	public String getCode() {
		return _code;
	}
	public void setCode(String code) {
		this._code = code;
	}

	public String getParentCode() {
		return _parentCode;
	}
	public void setParentCode(String parentCode) {
		this._parentCode = parentCode;
	}

	@Override
	public OU getParent() {
		return _parent;
	}
	public void setParent(OU parent) {
		this._parent = parent;
	}

	@Override
	public ITreeNode[] getChildren() {
		// Returns a new array, so callers cannot add children through it; the child objects
		// themselves are shared.
		return this._children.toArray(new OU[this._children.size()]);
	}
	/**
	 * There is no duplicate check, so adding the same unit twice lists it twice.
	 */
	public void addChild(OU child) {
		this._children.add(child);
	}

	@Override
	public ApsProperties getTitles() {
		return _titles;
	}
	public void setTitles(ApsProperties titles) {
		this._titles = titles;
	}

	public String getTitle(String langCode) {
		return this.getTitles().getProperty(langCode);
	}

	public int getLevel() {
		return _level;
	}
	public void setLevel(int level) {
		this._level = level;
	}

	public String getRootPageCode() {
		return _rootPageCode;
	}
	public void setRootPageCode(String rootPageCode) {
		this._rootPageCode = rootPageCode;
	}

	public String getGroupName() {
		return _groupName;
	}
	public void setGroupName(String groupName) {
		this._groupName = groupName;
	}

	public String getTheme() {
		return _theme;
	}
	public void setTheme(String theme) {
		this._theme = theme;
	}

	private String _code;
	private String _parentCode;
	private OU _parent;
	/**
	 * Starts empty and only grows, through addChild.
	 */
	private List<OU> _children = new ArrayList<OU>();
	private ApsProperties _titles = new ApsProperties();
	private int _level;
	private String _rootPageCode;
	private String _groupName;
	private String _theme;

}
