package it.quaderen.aps.system.services.roadwork.model;

import java.util.Date;

/**
 * Interfaccia della search bean dei Lavori stradali.
 */
public interface IRoadWorkSearchBean {
	
	/**
	 * Search criteria for road works: a street id plus a from/to date window.
	 */
	public Integer getIdStrada();
	
	public Date getFrom();
	
	public Date getTo();
	
}
