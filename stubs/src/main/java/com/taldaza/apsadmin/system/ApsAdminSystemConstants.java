/*
 * Stand-in for the host portal framework (not in the repository): the modes of an edit form.
 */
package com.taldaza.apsadmin.system;

public interface ApsAdminSystemConstants {

	public static final int ADD = 1;

	public static final int EDIT = 2;

}
