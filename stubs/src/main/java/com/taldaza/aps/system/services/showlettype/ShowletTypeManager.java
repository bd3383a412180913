/*
 * Stand-in for the host portal framework (not in the repository): the showlet kinds of table
 * showlettypes.
 */
package com.taldaza.aps.system.services.showlettype;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.services.AbstractService;

public class ShowletTypeManager extends AbstractService {

	@Override
	public void init() throws Exception {
		Map<String, ShowletType> types = new HashMap<String, ShowletType>();
		new JdbcTemplate(this.getDataSource()).query("SELECT code, jsppath FROM showlettypes", res -> {
			ShowletType type = new ShowletType();
			type.setCode(res.getString(1));
			type.setJspPath(res.getString(2));
			types.put(type.getCode(), type);
		});
		this._types = types;
	}

	public ShowletType getShowletType(String code) {
		return this._types.get(code);
	}

	public DataSource getDataSource() {
		return _dataSource;
	}
	public void setDataSource(DataSource dataSource) {
		this._dataSource = dataSource;
	}

	private Map<String, ShowletType> _types;
	private DataSource _dataSource;

}
