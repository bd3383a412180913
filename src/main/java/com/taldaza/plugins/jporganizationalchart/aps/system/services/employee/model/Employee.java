/*
 * Holds one employee's contact data, codes, profile, office and the list of organization unit
 * codes they belong to, mostly as plain get/set pairs. clone() builds a new Employee field by
 * field through those accessors. isDisabled() derives a status from the permanent flag, the
 * expiration date and the current clock. The OU code list starts empty and grows through
 * addOuCode(), or is replaced whole by setOuCodes().
 */
package com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Model of the employee entity.
 */
public class Employee implements Cloneable {

	private int _id;

	private String _username;

	private String _name;

	private String _surname;

	private String _mail;

	private String _fiscalCode;

	private String _mobileNumber;

	private String _telephoneNumber;

	private String _faxNumber;

	private Date _expirationDate;

	private String _employeeCode;

	private boolean _permanent;

	private EmployeeProfile _profile;

	private HeadOffice _office;
	
	private String _catPos;

	private String _alternateNumber;
	
	private boolean _reserved;
	
	/**
	 * Starts as an empty list, so addOuCode() works on a new instance without calling setOuCodes()
	 * first.
	 */
	private List<String> _ouCodes = new ArrayList<String>();

	@Override
	public Employee clone() {
		// Copies by calling each setter with the matching getter. Primitive fields are copied, but
		// the date, profile, office and OU code list are handed over as the same references. So an
		// addOuCode() on the copy also shows up in the original's list.
		Employee clone = new Employee();
		clone.setId(this.getId());
		clone.setUsername(this.getUsername());
		clone.setName(this.getName());
		clone.setSurname(this.getSurname());
		clone.setMail(this.getMail());
		clone.setFiscalCode(this.getFiscalCode());
		clone.setMobileNumber(this.getMobileNumber());
		clone.setTelephoneNumber(this.getTelephoneNumber());
		clone.setFaxNumber(this.getFaxNumber());
		clone.setExpirationDate(this.getExpirationDate());
		clone.setEmployeeCode(this.getEmployeeCode());
		clone.setPermanent(this.isPermanent());
		clone.setProfile(this.getProfile());
		clone.setOffice(this.getOffice());
		clone.setCatPos(this.getCatPos());
		clone.setAlternateNumber(this.getAlternateNumber());
		clone.setReserved(this.isReserved());
		clone.setOuCodes(this.getOuCodes());
		
		return clone;
	}

	public int getId() {
		return _id;
	}

	public void setId(int id) {
		_id = id;
	}

	public String getUsername() {
		return _username;
	}

	public void setUsername(String username) {
		_username = username;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getSurname() {
		return _surname;
	}

	public void setSurname(String surname) {
		_surname = surname;
	}

	public String getMail() {
		return _mail;
	}

	public void setMail(String mail) {
		_mail = mail;
	}

	public String getFiscalCode() {
		return _fiscalCode;
	}

	public void setFiscalCode(String fiscalCode) {
		_fiscalCode = fiscalCode;
	}

	public String getTelephoneNumber() {
		return _telephoneNumber;
	}

	public void setTelephoneNumber(String telephoneNumber) {
		_telephoneNumber = telephoneNumber;
	}

	public String getMobileNumber() {
		return _mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		_mobileNumber = mobileNumber;
	}

	public String getFaxNumber() {
		return _faxNumber;
	}

	public void setFaxNumber(String faxNumber) {
		_faxNumber = faxNumber;
	}

	public Date getExpirationDate() {
		return _expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		_expirationDate = expirationDate;
	}

	public void addOuCode(String ouCode) {
		// Appends to whatever list getOuCodes() returns at that moment. A duplicate code is added
		// again, and after setOuCodes() the change goes into the list that was passed in.
		this.getOuCodes().add(ouCode);
	}

	public List<String> getOuCodes() {
		return _ouCodes;
	}
	
	public void setOuCodes(List<String> ouCodes) {
		// Replaces the list reference rather than copying its contents, so later changes to the
		// caller's list are seen here.
		_ouCodes = ouCodes;
	}
	
	public String getEmployeeCode() {
		return _employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		_employeeCode = employeeCode;
	}

	public boolean isPermanent() {
		return _permanent;
	}

	public void setPermanent(boolean permanent) {
		_permanent = permanent;
	}

	public EmployeeProfile getProfile() {
		return _profile;
	}

	public void setProfile(EmployeeProfile profile) {
		_profile = profile;
	}

	public HeadOffice getOffice() {
		return _office;
	}

	public void setOffice(HeadOffice office) {
		_office = office;
	}
	
	public String getCatPos() {
		return _catPos;
	}

	public void setCatPos(String catPos) {
		_catPos = catPos;
	}
	
	/**
	 * Check if the employee is "listable" and "modifiable".
	 * 
	 * The employee is disabled if:
	 * 1) is not permanent.
	 * 2) has an expiration date.
	 * 3) the current date is after the expiration date.
	 * 
	 * NB: The employee without expiration date is considered
	 * permanent and hence it is not "disabled".	  
	 * 
	 * @return Checks if employee is disabled;
	 */
	public boolean isDisabled() {
		// The test negates "permanent or no date", so the date is only read for a non-permanent
		// employee who has one, and a null date is never dereferenced. Example: permanent false
		// with an expiration yesterday gives true; permanent true with the same date gives false.
		if (!(this.isPermanent() || null == this.getExpirationDate())) {
			// A new Date is taken on every call, so the result can change over time without any
			// setter being called. Because before() is strict, an expiration equal to the current
			// millisecond still counts as enabled.
			Date now = new Date();
			if (this.getExpirationDate().before(now))
				return true;  // employee is disabled
		}
		return false;
	}
	
	public void setAlternateNumber(String alternateNumber) {
		_alternateNumber = alternateNumber;
	}
	
	public String getAlternateNumber() {
		return _alternateNumber;
	}
	
	public void setReserved(boolean reserved) {
		_reserved = reserved;
	}
	
	public boolean isReserved() {
		return _reserved;
	}
	
}
