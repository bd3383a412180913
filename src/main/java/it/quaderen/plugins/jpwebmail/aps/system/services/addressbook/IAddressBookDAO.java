/*
 * Source of the contacts that AddressBookManager loads on its background loader thread.
 */
package it.quaderen.plugins.jpwebmail.aps.system.services.addressbook;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.plugins.jpwebmail.aps.system.services.addressbook.model.AddressBookContact;

import java.util.List;

public interface IAddressBookDAO {
  
  public List<AddressBookContact> getContacts() throws ApsSystemException;
  
}
