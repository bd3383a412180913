/*
 * Defines the DAO contract for three code lists, offering the whole list or one entry looked up by
 * key, with no checked exceptions.
 */
package it.quaderen.aps.system.services.rn.dictionary;

import java.util.List;

public interface IGenericDictionaryDAO {

	public List<BasicDictionaryItem> getPrefix();

	public List<BasicDictionaryItem> getQuarter();

	public List<BasicDictionaryItem> getNeighborhood();

	public BasicDictionaryItem getQuarter(String id);

	public BasicDictionaryItem getPrefix(String code);

	public BasicDictionaryItem getNeighborhood(String id);

}
