/*
 * Stand-in for the host portal framework (not in the repository): one page of a list of the admin
 * area, as the pager summary reads it: how many items in all (size), the page shown (currItem,
 * from 1) and the last page (maxItem).
 */
package com.taldaza.apsadmin.system;

import java.util.List;

public class Pager<T> {

	/**
	 * The page of the list asked for, the nearest one when there is no such page.
	 */
	public Pager(List<T> items, int page, int pageSize) {
		this._size = items.size();
		this._maxItem = Math.max(1, (this._size + pageSize - 1) / pageSize);
		this._currItem = Math.min(Math.max(1, page), this._maxItem);
		int start = (this._currItem - 1) * pageSize;
		this._items = items.subList(start, Math.min(start + pageSize, this._size));
	}

	public int getSize() {
		return _size;
	}

	public int getCurrItem() {
		return _currItem;
	}

	public int getMaxItem() {
		return _maxItem;
	}

	public List<T> getItems() {
		return _items;
	}

	private int _size;
	private int _currItem;
	private int _maxItem;
	private List<T> _items;

}
