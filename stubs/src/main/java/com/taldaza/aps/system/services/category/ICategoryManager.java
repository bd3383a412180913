/*
 * Stand-in for the host portal framework (not in the repository): the tree of the categories.
 */
package com.taldaza.aps.system.services.category;

public interface ICategoryManager {

	public Category getCategory(String code);

}
