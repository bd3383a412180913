/*
 * Holds a key and description pair for one entry of a code list; both start null and are filled
 * from the first and second column of a query row.
 */
package it.quaderen.aps.system.services.rn.dictionary;

public class BasicDictionaryItem {

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		this._description = description;
	}

	public String getKey() {
		return _key;
	}

	public void setKey(String key) {
		this._key = key;
	}

	private String _description = null;

	private String _key = null;

}
