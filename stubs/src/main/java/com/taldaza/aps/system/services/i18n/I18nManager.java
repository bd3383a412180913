/*
 * Stand-in for the host portal framework (not in the repository): loads the labels (table
 * labels) at start.
 */
package com.taldaza.aps.system.services.i18n;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.AbstractService;

public class I18nManager extends AbstractService implements II18nManager {

	@Override
	public void init() throws Exception {
		Map<String, String> labels = new HashMap<String, String>();
		new JdbcTemplate(this.getDataSource()).query("SELECT keycode, langcode, label FROM labels", res -> {
			labels.put(res.getString(1) + "|" + res.getString(2), res.getString(3));
		});
		this._labels = labels;
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": initialized " + labels.size() + " labels");
	}

	@Override
	public String getLabel(String key, String langCode) {
		return this._labels.get(key + "|" + langCode);
	}

	public DataSource getDataSource() {
		return _dataSource;
	}
	public void setDataSource(DataSource dataSource) {
		this._dataSource = dataSource;
	}

	private Map<String, String> _labels;
	private DataSource _dataSource;

}
