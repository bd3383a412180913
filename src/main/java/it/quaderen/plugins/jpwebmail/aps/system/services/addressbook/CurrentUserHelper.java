package it.quaderen.plugins.jpwebmail.aps.system.services.addressbook;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jpldap.aps.system.services.user.LdapUser;
import com.taldaza.plugins.jpwebmail.aps.system.services.webmail.CurrentDomainUserMailHelper;

import javax.naming.directory.Attributes;

/**
 * Classe di utilita' per il recupero dei dati dell'utente
 * autenticato che utilizza la webmail. La classe viene utilizzata nel
 * contesto con il plugin <i>JpLdap</i>.
 *
 */
public class CurrentUserHelper extends CurrentDomainUserMailHelper {

  /**
   * For LDAP users with a mail attribute, returns toString() of the user followed by the first
   * mail value in angle brackets. All other users fall back to the superclass.
   */
  public String getEmailAddress(UserDetails currentUser) throws ApsSystemException {
    if (currentUser instanceof LdapUser) {
      LdapUser user = (LdapUser) currentUser;
      Attributes attributes = user.getAttributes();
      if (attributes != null && null != attributes.get("mail")) {
        try {
          String email = attributes.get("mail").get(0).toString();
          String name = currentUser.toString();
          return name + " <" + email + ">";
        } catch (Throwable t) {
          // A failure to read the attribute is rethrown unchecked, without any fallback to the
          // superclass.
          throw new RuntimeException("Errore", t);
        }
      }
    }
    return super.getEmailAddress(currentUser);
  }
  
}
