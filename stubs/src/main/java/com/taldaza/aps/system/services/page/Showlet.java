/*
 * Stand-in for the host portal framework (not in the repository): a showlet placed in a frame of
 * a page, with its settings and the content it publishes, if any.
 */
package com.taldaza.aps.system.services.page;

import com.taldaza.aps.system.services.showlettype.ShowletType;
import com.taldaza.aps.util.ApsProperties;

public class Showlet {

	public ShowletType getType() {
		return _type;
	}
	public void setType(ShowletType type) {
		this._type = type;
	}

	public ApsProperties getConfig() {
		return _config;
	}
	public void setConfig(ApsProperties config) {
		this._config = config;
	}

	public String getPublishedContent() {
		return _publishedContent;
	}
	public void setPublishedContent(String publishedContent) {
		this._publishedContent = publishedContent;
	}

	private ShowletType _type;
	private ApsProperties _config = new ApsProperties();
	private String _publishedContent;

}
