/*
 * Answers the newsletter section's entry request with SUCCESS and does nothing else.
 */
package it.quaderen.apsadmin.newsletter;

import com.taldaza.apsadmin.system.BaseAction;

public class NewsletterAction extends BaseAction implements INewsletterAction {

	@Override
	public String entry() {
		return SUCCESS;
	}

}
