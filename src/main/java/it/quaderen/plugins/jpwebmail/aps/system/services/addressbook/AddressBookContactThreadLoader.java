/*
 * Background thread that fills the address book manager's contact list and then returns the
 * manager to the ready state, even when the load fails. The manager must be set before start is
 * called.
 */
package it.quaderen.plugins.jpwebmail.aps.system.services.addressbook;

import com.taldaza.aps.system.ApsSystemUtils;

import java.util.logging.Logger;

public class AddressBookContactThreadLoader extends Thread {
  /**
   * Start del thread di caricamento dei Contatti
   */
  public void run(){
    Logger log = ApsSystemUtils.getLogger();
    try {
      this.getAddressBookManager().loadContacts();
      log.info("Iniziato Caricamento Contatti");
    } catch (Throwable t) {
      ApsSystemUtils.logThrowable(t, this, "run", "Errore in caricamento Contatti");
    } finally {
      // This runs in finally so a failed load never leaves the manager in the reload state, since
      // startContactsLoader starts a new loader only from ready.
      this.getAddressBookManager().setState(AddressBookManager.ID_STATE_READY);
      log.info("Caricamento Contatti Terminato");
    }
  }

  protected AddressBookManager getAddressBookManager() {
    return _addressBookManager;
  }
  protected void setAddressBookManager(AddressBookManager addressBookManager) {
    this._addressBookManager = addressBookManager;
  }

  private AddressBookManager _addressBookManager;
}
