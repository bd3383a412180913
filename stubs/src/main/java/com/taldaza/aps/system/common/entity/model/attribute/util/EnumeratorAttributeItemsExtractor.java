/*
 * Stand-in for the host portal framework (not in the repository): a bean that gives the items of
 * an enumerator attribute.
 */
package com.taldaza.aps.system.common.entity.model.attribute.util;

import java.util.List;

public interface EnumeratorAttributeItemsExtractor {

	public List<String> getItems();

}
