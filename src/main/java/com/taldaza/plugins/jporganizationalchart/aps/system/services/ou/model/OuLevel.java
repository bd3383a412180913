package com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model;

/**
 * A level of the organization chart (a row of jporganizationalchart_leveltypes): 1 is the root,
 * 2 the departments, 3 the offices.
 */
public class OuLevel {

	public int getId() {
		return _id;
	}
	public void setId(int id) {
		this._id = id;
	}

	public String getDescr() {
		return _descr;
	}
	public void setDescr(String descr) {
		this._descr = descr;
	}

	private int _id;
	private String _descr;

}
