/*
 * Pairs a description with a URL string for an external link; both are stored as given, with no
 * checks.
 */
package it.quaderen.aps.system.services.competenza.model;

public class LinkEsterno {

	public String getDescr() {
		return _descr;
	}
	public void setDescr(String descr) {
		this._descr = descr;
	}
	public String getUrl() {
		return _url;
	}
	public void setUrl(String url) {
		this._url = url;
	}
	
	private String _descr;
	private String _url;
}
