/*
 * Stand-in for the host portal framework (not in the repository): a filter of an entity search
 * on an attribute, by value (equal, or contained when likeOption is set), with an optional order.
 */
package com.taldaza.aps.system.common.entity.model;

public class EntitySearchFilter {

	public EntitySearchFilter(String key, boolean attributeFilter, Object value, boolean likeOption) {
		this._key = key;
		this._value = value;
		this._likeOption = likeOption;
	}

	public String getKey() {
		return _key;
	}

	public Object getValue() {
		return _value;
	}

	public boolean isLikeOption() {
		return _likeOption;
	}

	public String getOrder() {
		return _order;
	}
	public void setOrder(String order) {
		this._order = order;
	}

	private String _key;
	private Object _value;
	private boolean _likeOption;
	private String _order;

}
