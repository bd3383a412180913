/*
 * Stand-in for the host's webmail plugin (not in the repository): the address book that the
 * webmail's screens read, for the user of the session.
 */
package com.taldaza.plugins.jpwebmail.aps.system.services.addressbook;

import java.util.List;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jpwebmail.aps.system.services.addressbook.model.AddressBookContact;

public interface IAddressBookManager {

	public List<AddressBookContact> getContacts(UserDetails currentUser) throws ApsSystemException;

	public List<AddressBookContact> searchContacts(UserDetails currentUser, String searchText) throws ApsSystemException;

	public AddressBookContact loadContactByUsername(UserDetails currentUser, String username) throws ApsSystemException;

}
