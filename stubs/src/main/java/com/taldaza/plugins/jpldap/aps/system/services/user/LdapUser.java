/*
 * Stand-in for the host's directory plugin (not in the repository): a user of the directory,
 * with its directory attributes (such as "cn" and "mail"); its name as shown is its "cn".
 */
package com.taldaza.plugins.jpldap.aps.system.services.user;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

import com.taldaza.aps.system.services.user.AbstractUser;

public class LdapUser extends AbstractUser {

	@Override
	public boolean isJapsUser() {
		return false;
	}

	public Attributes getAttributes() {
		return _attributes;
	}

	@Override
	public String toString() {
		try {
			Attribute cn = this._attributes.get("cn");
			return (null != cn) ? cn.get().toString() : this.getUsername();
		} catch (NamingException e) {
			return this.getUsername();
		}
	}

	private Attributes _attributes = new BasicAttributes(true);

}
