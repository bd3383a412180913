/*
 * Stand-in for the host's webmail plugin (not in the repository): a contact of the address book.
 */
package com.taldaza.plugins.jpwebmail.aps.system.services.addressbook.model;

public class AddressBookContact {

	public String getUsername() {
		return _username;
	}
	public void setUsername(String username) {
		this._username = username;
	}

	public String getFullName() {
		return _fullName;
	}
	public void setFullName(String fullName) {
		this._fullName = fullName;
	}

	public String getEmailAddress() {
		return _emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this._emailAddress = emailAddress;
	}

	private String _username;
	private String _fullName;
	private String _emailAddress;

}
