package it.quaderen.aps.system.services.newsletter;

import com.taldaza.aps.system.common.entity.model.EntitySearchFilter;

import java.util.Collection;
import java.util.List;

/**
 * Interfaccia per DAO esplicito di ricerca dei contenuti per newsletter.
 */
public interface INewsletterSearcherDAO {
    
	/**
	 * Returns ids of contents matching the given types, groups, filters and category codes.
	 */
	public List<String> loadNewsletterContentsId(String[] allowedContentTypes, String[] allowedGroups, EntitySearchFilter[] filters, Collection<String> categoryCodes);
	
}
