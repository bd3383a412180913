/*
 * Stand-in for the host's statistics plugin (not in the repository): the number of visits of one
 * thing (a day, a page), the most visited first, then by id.
 */
package com.taldaza.plugins.jpstats.aps.system.services.stats.model;

public class VisitsStat implements Comparable<VisitsStat> {

	@Override
	public int compareTo(VisitsStat other) {
		int byVisits = other.getVisits().compareTo(this.getVisits());
		return (byVisits != 0) ? byVisits : this.getId().compareTo(other.getId());
	}

	public String getId() {
		return _id;
	}
	public void setId(String id) {
		this._id = id;
	}

	public Integer getVisits() {
		return _visits;
	}
	public void setVisits(Integer visits) {
		this._visits = visits;
	}

	private String _id;
	private Integer _visits;

}
