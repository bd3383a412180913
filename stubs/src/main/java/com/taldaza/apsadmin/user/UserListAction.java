/*
 * Stand-in for the host portal framework (not in the repository): the list of the users whose
 * name holds the text searched, a page at a time.
 */
package com.taldaza.apsadmin.user;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.user.IUserManager;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.apsadmin.system.BaseAction;
import com.taldaza.apsadmin.system.Pager;

public class UserListAction extends BaseAction {

	@Override
	public String execute() {
		try {
			this._group = new Pager<UserDetails>(this.getUserManager().searchUsers(this.getSearchText()), this.getPagerItem(), PAGE_SIZE);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "execute");
			return FAILURE;
		}
		return SUCCESS;
	}

	public Pager<UserDetails> getGroup() {
		return _group;
	}

	public String getSearchText() {
		return _searchText;
	}
	public void setSearchText(String searchText) {
		this._searchText = searchText;
	}

	public int getPagerItem() {
		return _pagerItem;
	}
	public void setPagerItem(int pagerItem) {
		this._pagerItem = pagerItem;
	}

	protected IUserManager getUserManager() {
		return _userManager;
	}
	public void setUserManager(IUserManager userManager) {
		this._userManager = userManager;
	}

	public static final int PAGE_SIZE = 10;

	private String _searchText;
	private int _pagerItem = 1;
	private Pager<UserDetails> _group;
	private IUserManager _userManager;

}
