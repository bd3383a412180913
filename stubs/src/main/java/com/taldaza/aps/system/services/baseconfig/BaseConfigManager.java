/*
 * Stand-in for the host portal framework (not in the repository): reads the parameters (table
 * sysparams) and the configuration items (table sysconfig) at start.
 */
package com.taldaza.aps.system.services.baseconfig;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.AbstractService;

public class BaseConfigManager extends AbstractService implements ConfigInterface {

	@Override
	public void init() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		Map<String, String> items = new HashMap<String, String>();
		JdbcTemplate jdbc = new JdbcTemplate(this.getDataSource());
		jdbc.query("SELECT paramname, paramvalue FROM sysparams", res -> {
			params.put(res.getString(1), res.getString(2));
		});
		jdbc.query("SELECT item, config FROM sysconfig", res -> {
			items.put(res.getString(1), res.getString(2));
		});
		this._params = params;
		this._items = items;
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": initialized " + params.size() + " params, " + items.size() + " items");
	}

	@Override
	public String getParam(String name) {
		return this._params.get(name);
	}

	@Override
	public String getConfigItem(String name) {
		return this._items.get(name);
	}

	public DataSource getDataSource() {
		return _dataSource;
	}
	public void setDataSource(DataSource dataSource) {
		this._dataSource = dataSource;
	}

	private Map<String, String> _params;
	private Map<String, String> _items;
	private DataSource _dataSource;

}
