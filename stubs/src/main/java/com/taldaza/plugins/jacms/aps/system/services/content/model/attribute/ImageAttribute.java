/*
 * Stand-in for the host's content plugin (not in the repository): an image attribute, an image
 * and a text in each language; the image of the default language is the attribute's own.
 */
package com.taldaza.plugins.jacms.aps.system.services.content.model.attribute;

import java.util.HashMap;
import java.util.Map;

import com.taldaza.aps.system.common.entity.model.attribute.AbstractAttribute;
import com.taldaza.plugins.jacms.aps.system.services.resource.model.ImageResource;

public class ImageAttribute extends AbstractAttribute {

	public ImageAttribute(String name, String defaultLangCode) {
		super(name);
		this._defaultLangCode = defaultLangCode;
	}

	public Map<String, ImageResource> getResources() {
		return _resources;
	}

	public ImageResource getResource() {
		return this._resources.get(this._defaultLangCode);
	}

	/**
	 * Sets the image of the language, or removes it when the resource is null.
	 */
	public void setResource(ImageResource resource, String langCode) {
		if (null == resource) {
			this._resources.remove(langCode);
		} else {
			this._resources.put(langCode, resource);
		}
	}

	public String getTextForLang(String langCode) {
		return this._texts.get(langCode);
	}

	public void setText(String text, String langCode) {
		this._texts.put(langCode, text);
	}

	private String _defaultLangCode;
	private Map<String, ImageResource> _resources = new HashMap<String, ImageResource>();
	private Map<String, String> _texts = new HashMap<String, String>();

}
