package com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model;

/**
 * Read-only view of employee search criteria, with seven string getters and no setters.
 */
public interface IEmployeeSearchBean {

	public String getName();
	
	public String getSurname();
	
	public String getFiscalCode();
	
	public String getPhoneNumber();
	
	public String getMobileNumber();
	
	public String getCode();
	
	public String getOuCode();
	
}
