/*
 * Carries three optional road-work search criteria, a road id and a from/to date pair, through
 * plain getters and setters. Any of them may stay null, and no check requires from to come before
 * to.
 */
package it.quaderen.aps.system.services.roadwork.model;

import java.util.Date;

/**
 * Search bean dei Lavori stradali
 */
public class RoadWorkSearchBean implements IRoadWorkSearchBean {
	
	@Override
	public Integer getIdStrada() {
		return _idStrada;
	}
	public void setIdStrada(Integer idStrada) {
		this._idStrada = idStrada;
	}
	
	@Override
	public Date getFrom() {
		return _from;
	}
	public void setFrom(Date from) {
		this._from = from;
	}
	
	@Override
	public Date getTo() {
		return _to;
	}
	public void setTo(Date to) {
		this._to = to;
	}
	
	private Integer _idStrada;
	private Date _from;
	private Date _to;
	
}
