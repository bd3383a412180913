/*
 * Newsletter action contract whose one entry method returns a result code.
 */
package it.quaderen.apsadmin.newsletter;

public interface INewsletterAction {

	public String entry();

}
