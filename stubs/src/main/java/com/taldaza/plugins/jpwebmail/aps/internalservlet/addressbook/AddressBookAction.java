/*
 * Stand-in for the host's webmail plugin (not in the repository): its example screens, the
 * address book of the session user (searched by text) and a new message to one of its contacts,
 * from the sender address of the session user.
 */
package com.taldaza.plugins.jpwebmail.aps.internalservlet.addressbook;

import java.util.List;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.apsadmin.system.BaseAction;
import com.taldaza.plugins.jpwebmail.aps.system.services.addressbook.IAddressBookManager;
import com.taldaza.plugins.jpwebmail.aps.system.services.addressbook.model.AddressBookContact;
import com.taldaza.plugins.jpwebmail.aps.system.services.webmail.CurrentDomainUserMailHelper;

public class AddressBookAction extends BaseAction {

	public List<AddressBookContact> getContacts() throws ApsSystemException {
		return this.getAddressBookManager().searchContacts(this.getCurrentUser(), this.getSearchText());
	}

	public String newMessage() {
		return SUCCESS;
	}

	public AddressBookContact getRecipient() throws ApsSystemException {
		return this.getAddressBookManager().loadContactByUsername(this.getCurrentUser(), this.getContact());
	}

	public String getSender() throws ApsSystemException {
		return this.getMailHelper().getEmailAddress(this.getCurrentUser());
	}

	public String getSearchText() {
		return _searchText;
	}
	public void setSearchText(String searchText) {
		this._searchText = searchText;
	}

	public String getContact() {
		return _contact;
	}
	public void setContact(String contact) {
		this._contact = contact;
	}

	protected IAddressBookManager getAddressBookManager() {
		return _addressBookManager;
	}
	public void setAddressBookManager(IAddressBookManager addressBookManager) {
		this._addressBookManager = addressBookManager;
	}

	protected CurrentDomainUserMailHelper getMailHelper() {
		return _mailHelper;
	}
	public void setMailHelper(CurrentDomainUserMailHelper mailHelper) {
		this._mailHelper = mailHelper;
	}

	private String _searchText;
	private String _contact;
	private IAddressBookManager _addressBookManager;
	private CurrentDomainUserMailHelper _mailHelper;

}
