/*
 * Stand-in for the host's statistics plugin (not in the repository): the visits of a content,
 * with its description and the description of its type.
 */
package com.taldaza.plugins.jpstats.aps.system.services.stats.model;

public class ContentStatistic extends VisitsStat {

	public String getDescr() {
		return _descr;
	}
	public void setDescr(String descr) {
		this._descr = descr;
	}

	public String getType() {
		return _type;
	}
	public void setType(String type) {
		this._type = type;
	}

	private String _descr;
	private String _type;

}
