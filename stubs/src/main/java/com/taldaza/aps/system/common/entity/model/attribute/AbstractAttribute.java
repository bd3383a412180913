/*
 * Stand-in for the host portal framework (not in the repository): an attribute of an entity, known
 * by its name.
 */
package com.taldaza.aps.system.common.entity.model.attribute;

public abstract class AbstractAttribute {

	public AbstractAttribute(String name) {
		this._name = name;
	}

	public String getName() {
		return _name;
	}

	private String _name;

}
