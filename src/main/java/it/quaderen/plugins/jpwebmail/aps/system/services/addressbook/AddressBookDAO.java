/*
 * Builds the address book from the user manager's users, keeping only users whose isJapsUser is
 * false and that carry a mail attribute. Each kept user becomes an AddressBookContact with its
 * mail address, its username and, when a cn attribute exists, its full name. Users without mail
 * are skipped without error. A NamingException while reading an attribute aborts the whole build
 * as an ApsSystemException, so no partial list is returned.
 */
package it.quaderen.plugins.jpwebmail.aps.system.services.addressbook;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.user.IUserManager;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jpldap.aps.system.services.user.LdapUser;
import com.taldaza.plugins.jpwebmail.aps.system.services.addressbook.model.AddressBookContact;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

public class AddressBookDAO implements IAddressBookDAO {

  public List<AddressBookContact> getContacts() throws ApsSystemException{

    List<UserDetails> users = this.getUserManager().getUsers();
    List<AddressBookContact> addressBook = new ArrayList<AddressBookContact>();

    // A null or empty user list yields an empty, non-null address book.
    if( null != users && users.size() > 0 ){

      for(int i=0;i<users.size();++i){
        UserDetails userDetails = users.get(i);
        if( !userDetails.isJapsUser() ){
          // The cast assumes every user that is not a Japs user is an LdapUser; any other type
          // throws ClassCastException.
          LdapUser user = (LdapUser)userDetails;
          if( null != user && null != user.getAttributes().get("mail") ) {
            String emailAddress = null;
            String fullName = null;
            try {
              // Only the first value of a multi-valued mail or cn attribute is kept; without cn the
              // full name stays null.
              emailAddress = user.getAttributes().get("mail").get(0).toString();
              if (null != user.getAttributes().get("cn")) {
                fullName = user.getAttributes().get("cn").get(0).toString();
              }
            } catch (NamingException e) {
              throw new ApsSystemException(
                  "errore nell'ottenere attributo 'mail' o 'cn' di un utente ldap", e);
            }

            AddressBookContact addressBookContact = new AddressBookContact();
            addressBookContact.setEmailAddress(emailAddress);
            addressBookContact.setUsername(user.getUsername());
            addressBookContact.setFullName(fullName);

            addressBook.add(addressBookContact);
          }
        }
      }
    }
    return addressBook;
  }


  public void setUserManager(IUserManager userManager) {
    this._userManager = userManager;
  }
  public IUserManager getUserManager() {
    return _userManager;
  }

  private IUserManager _userManager;

}
