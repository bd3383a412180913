package com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model;

/**
 * Mutable set of employee search criteria, read back through IEmployeeSearchBean. Each getter
 * returns its field unchanged, and any criterion never set stays null.
 */
public class EmployeeSearchBean implements IEmployeeSearchBean {
	
	/**
	 * The fields are public, so callers can fill criteria directly as well as through the setters.
	 * Both paths change the same value the getters return.
	 */
	public String _name;
	
	public String _surname;
	
	public String _fiscalCode;
	
	/**
	 * Read through getPhoneNumber(), which stands for the telephone criterion alongside the
	 * separate mobile number.
	 */
	public String _phoneNumber;
	
	public String _mobileNumber;
	
	public String _code;
	
	public String _ouCode;

	@Override
	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	@Override
	public String getSurname() {
		return _surname;
	}

	public void setSurname(String surname) {
		_surname = surname;
	}

	@Override
	public String getFiscalCode() {
		return _fiscalCode;
	}

	public void setFiscalCode(String fiscalCode) {
		_fiscalCode = fiscalCode;
	}

	@Override
	public String getPhoneNumber() {
		return _phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this._phoneNumber = phoneNumber;
	}

	@Override
	public String getMobileNumber() {
		return _mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		_mobileNumber = mobileNumber;
	}

	@Override
	public String getCode() {
		return _code;
	}

	public void setCode(String code) {
		_code = code;
	}

	@Override
	public String getOuCode() {
		return _ouCode;
	}

	public void setOuCode(String ouCode) {
		_ouCode = ouCode;
	}
	
}
