/*
 * Stand-in for the host's content plugin (not in the repository): a content being edited, with its
 * attributes by name.
 */
package com.taldaza.plugins.jacms.aps.system.services.content.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.taldaza.aps.system.common.entity.model.attribute.AbstractAttribute;

public class Content {

	public AbstractAttribute getAttribute(String name) {
		return this._attributes.get(name);
	}

	public List<AbstractAttribute> getAttributeList() {
		return new ArrayList<AbstractAttribute>(this._attributes.values());
	}

	public void addAttribute(AbstractAttribute attribute) {
		this._attributes.put(attribute.getName(), attribute);
	}

	private Map<String, AbstractAttribute> _attributes = new LinkedHashMap<String, AbstractAttribute>();

}
