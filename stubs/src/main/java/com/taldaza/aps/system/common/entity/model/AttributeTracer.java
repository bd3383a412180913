/*
 * Stand-in for the host portal framework (not in the repository): where the attribute being drawn
 * stands in its entity, in a list of one language for all (mono-list) or inside a composite
 * attribute. The attributes of the stand-in's entities stand at the top of the entity, in neither.
 */
package com.taldaza.aps.system.common.entity.model;

public class AttributeTracer {

	public boolean isMonoListElement() {
		return _monoListElement;
	}

	public boolean isCompositeElement() {
		return _compositeElement;
	}

	private boolean _monoListElement;
	private boolean _compositeElement;

}
