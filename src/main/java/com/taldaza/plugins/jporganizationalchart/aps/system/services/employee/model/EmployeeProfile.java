/*
 * Holds a numeric id and a description, and is used as the profile an Employee refers to.
 */
package com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model;

/**
 * Model of the Employee Profile entity.
 */
public class EmployeeProfile {

	private int _id;

	private String _description;

	public int getId() {
		return _id;
	}

	public void setId(int id) {
		_id = id;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

}
