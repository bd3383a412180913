/*
 * Keeps an in-memory contact list that is loaded in the background from the DAO, and answers
 * lookups against it. init starts an AddressBookContactThreadLoader, which calls loadContacts and
 * then sets the state back to ready. While a reload is in progress, getContacts hands out an empty
 * list, so searches and lookups find nothing. The state and the list are volatile so that the
 * loader thread's writes reach request threads.
 */
package it.quaderen.plugins.jpwebmail.aps.system.services.addressbook;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.user.IUserManager;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jpwebmail.aps.system.services.addressbook.IAddressBookManager;
import com.taldaza.plugins.jpwebmail.aps.system.services.addressbook.model.AddressBookContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager della Rubrica 
 */
public class AddressBookManager extends AbstractService implements IAddressBookManager {

  public void init() throws Exception {
    ApsSystemUtils.getLogger().config(this.getClass().getName() + ": inizializzato ");
    this.startContactsLoader();
  }

  /**
   * Returns the started thread, or null when a load is already running. The int field defaults to
   * 0, which equals ID_STATE_READY, so the call from init launches a loader. The state is switched
   * before start because setting it afterwards could overwrite the ready state that a fast loader
   * has already restored.
   */
  protected synchronized Thread startContactsLoader() throws Exception {
    AddressBookContactThreadLoader loader = null;
    if (this.getState() == ID_STATE_READY) {
      try {
        loader = new AddressBookContactThreadLoader();
        loader.setName("AddressBookContactThreadLoader");
        loader.setAddressBookManager(this);
        this.setState(ID_RELOAD_CONTACTS_IN_PROGRESS);
        loader.start();
      } catch (Throwable t) {
        throw new ApsSystemException("Errore in avvio thread caricatore contatti", t);
      }
    }
    return loader;
  }

  protected void loadContacts() throws Throwable {
    this._addressBook = this.getAddressBookDAO().getContacts();
  }

  /**
   * currentUser is not consulted. During a load the caller gets a fresh empty list, and once the
   * state is ready it gets the shared field itself.
   */
  public List<AddressBookContact> getContacts(UserDetails currentUser) throws ApsSystemException {
    if (this.getState() == ID_STATE_READY) {
      return this._addressBook;
    }
    return new ArrayList<AddressBookContact>();
  }

  /**
   * Returns null for a null user. It returns the unfiltered list for a null search text or when
   * there are no contacts, and null when nothing matches. A contact matches when its full name or
   * username contains the text, ignoring case; "MIN" matches username "admin2".
   */
  public List<AddressBookContact> searchContacts(UserDetails currentUser, String searchText) throws ApsSystemException {
    List<AddressBookContact> contacts = this.getContacts(currentUser);
    List<AddressBookContact> searchedContacts = null;
    if (null == currentUser) {
      return null;
    }

    if (null == searchText || null == contacts || contacts.size() == 0) {
      return contacts;
    }
    for (int i = 0; i < contacts.size(); i++) {
      AddressBookContact contact = contacts.get(i);
      if ((null != contact.getFullName() && contact.getFullName().toLowerCase().contains(searchText.toLowerCase()))
          || contact.getUsername().toLowerCase().contains(searchText.toLowerCase())) {
        if (null == searchedContacts) {
          searchedContacts = new ArrayList<AddressBookContact>();
        }
        searchedContacts.add(contact);
      }
    }
    return searchedContacts;
  }

  /**
   * Matching is exact but ignores case. The loop does not stop at a hit, so when two usernames
   * differ only in case, the later contact is returned.
   */
  public AddressBookContact loadContactByUsername(UserDetails currentUser, String username) throws ApsSystemException {
    AddressBookContact contact = null;
    List<AddressBookContact> contacts = this.getContacts(currentUser);
    if (null == currentUser || null == username || null == contacts || contacts.size() == 0) {
      return contact;
    }
    for (int i = 0; i < contacts.size(); i++) {
      if (contacts.get(i).getUsername().toLowerCase().equals(username.toLowerCase())) {
        contact = contacts.get(i);
      }
    }
    return contact;
  }

  public int getState() {
    return _state;
  }
  protected void setState(int state) {
    this._state = state;
  }

  public void setUserManager(IUserManager userManager) {
    this._userManager = userManager;
  }
  protected IUserManager getUserManager() {
    return _userManager;
  }

  public void setAddressBookDAO(IAddressBookDAO addressBookDAO) {
    this._addressBookDAO = addressBookDAO;
  }
  public IAddressBookDAO getAddressBookDAO() {
    return _addressBookDAO;
  }


  private IUserManager _userManager;
  private IAddressBookDAO _addressBookDAO;
  private volatile int _state;
  private volatile List<AddressBookContact> _addressBook = null;

  protected static final int ID_STATE_READY = 0;
  protected static final int ID_RELOAD_CONTACTS_IN_PROGRESS = 1;

}
