/*
 * Stand-in for the host portal framework (not in the repository): a navigation spec written from
 * its parts, such as "current.path" (the pages from the root down to the current one).
 */
package com.taldaza.aps.system.services.page.showlet;

public class NavigatorExpression {

	public void setSpecId(int specId) {
		this._specId = specId;
	}

	public void setOperatorId(int operatorId) {
		this._operatorId = operatorId;
	}

	@Override
	public String toString() {
		String spec = SPECS[this._specId];
		return (this._operatorId == 0) ? spec : spec + "." + OPERATORS[this._operatorId];
	}

	public static final String[] SPECS = {null, "current"};
	public static final String[] OPERATORS = {null, null, "path"};

	private int _specId;
	private int _operatorId;

}
