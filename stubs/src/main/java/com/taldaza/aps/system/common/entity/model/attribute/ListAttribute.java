/*
 * Stand-in for the host portal framework (not in the repository): an attribute holding a list of
 * texts in each language.
 */
package com.taldaza.aps.system.common.entity.model.attribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListAttribute extends AbstractAttribute {

	public ListAttribute(String name) {
		super(name);
	}

	public List<String> getElements(String langCode) {
		List<String> elements = this._elements.get(langCode);
		if (null == elements) {
			elements = new ArrayList<String>();
			this._elements.put(langCode, elements);
		}
		return elements;
	}

	public void addElement(String langCode) {
		this.getElements(langCode).add("");
	}

	/**
	 * Moves the element one place up or down; a move past either end of the list does nothing.
	 */
	public void moveElement(String langCode, int index, boolean up) {
		List<String> elements = this.getElements(langCode);
		int other = up ? index - 1 : index + 1;
		if (index >= 0 && index < elements.size() && other >= 0 && other < elements.size()) {
			Collections.swap(elements, index, other);
		}
	}

	public void removeElement(String langCode, int index) {
		List<String> elements = this.getElements(langCode);
		if (index >= 0 && index < elements.size()) {
			elements.remove(index);
		}
	}

	private Map<String, List<String>> _elements = new HashMap<String, List<String>>();

}
