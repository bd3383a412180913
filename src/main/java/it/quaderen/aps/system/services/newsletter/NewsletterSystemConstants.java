/*
 * Holds shared string keys for the newsletter service: the names of the newsletter and
 * distribution-list managers, the configuration item name, and three list identifiers.
 */
package it.quaderen.aps.system.services.newsletter;

public interface NewsletterSystemConstants {

    public static final String NEWSLETTER_MANAGER = "jpnewsletterNewsletterManager";
    
    public static final String NEWSLETTER_EMPOYEE_MANAGER = "distributionListManager";
    
    public static final String NEWSLETTER_CONFIG_ITEM = "jpnewsletter_config";
    
	public static final String NEWSLETTER_LIST_MANAGEMENT = "management";
	public static final String NEWSLETTER_LIST_EMPLOYERS = "employers";
	public static final String NEWSLETTER_LIST_COMMON = "common";
    
}
