/*
 * Stand-in for the host portal framework (not in the repository): hands out unique keys from the
 * one counter row of table uniquekeys, moving it on by one at every call.
 */
package com.taldaza.aps.system.services.keygenerator;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;

public class KeyGeneratorManager extends AbstractService implements IKeyGeneratorManager {

	@Override
	public void init() throws Exception {}

	@Override
	public synchronized int getUniqueKeyCurrentValue() throws ApsSystemException {
		try {
			JdbcTemplate jdbc = new JdbcTemplate(this.getDataSource());
			int value = jdbc.queryForObject("SELECT keyvalue FROM uniquekeys WHERE id = ?", Integer.class, KEY_ID);
			jdbc.update("UPDATE uniquekeys SET keyvalue = ? WHERE id = ?", value + 1, KEY_ID);
			return value;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getUniqueKeyCurrentValue");
			throw new ApsSystemException("Error getting a unique key", t);
		}
	}

	public DataSource getDataSource() {
		return _dataSource;
	}
	public void setDataSource(DataSource dataSource) {
		this._dataSource = dataSource;
	}

	private static final int KEY_ID = 1;

	private DataSource _dataSource;

}
