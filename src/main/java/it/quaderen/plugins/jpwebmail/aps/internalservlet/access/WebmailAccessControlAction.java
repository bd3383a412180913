/*
 * Action that writes a password onto the logged-in user object. insertControlPassword copies the
 * submitted webmailControlPassword into it, and resetControlPassword sets it to null.
 */
package it.quaderen.plugins.jpwebmail.aps.internalservlet.access;

import com.taldaza.aps.system.services.user.AbstractUser;
import com.taldaza.apsadmin.system.BaseAction;

public class WebmailAccessControlAction extends BaseAction {
	
	public String insertControlPassword() {
		// The cast requires the current user to be an AbstractUser; any other type fails with
		// ClassCastException.
		AbstractUser user = (AbstractUser) this.getCurrentUser();
		user.setPassword(this.getWebmailControlPassword());
		return SUCCESS;
	}
	
	public String resetControlPassword() {
		AbstractUser user = (AbstractUser) this.getCurrentUser();
		user.setPassword(null);
		return SUCCESS;
	}

	public String getWebmailControlPassword() {
		return _webmailControlPassword;
	}
	public void setWebmailControlPassword(String webmailControlPassword) {
		this._webmailControlPassword = webmailControlPassword;
	}
	
	private String _webmailControlPassword;
	
}
