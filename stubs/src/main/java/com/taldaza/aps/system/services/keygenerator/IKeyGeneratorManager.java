/*
 * Stand-in for the host portal framework (not in the repository): hands out unique keys.
 */
package com.taldaza.aps.system.services.keygenerator;

import com.taldaza.aps.system.exception.ApsSystemException;

public interface IKeyGeneratorManager {

	public int getUniqueKeyCurrentValue() throws ApsSystemException;

}
