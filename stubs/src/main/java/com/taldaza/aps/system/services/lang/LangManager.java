/*
 * Stand-in for the host portal framework (not in the repository): loads the languages (table
 * langs) at start.
 */
package com.taldaza.aps.system.services.lang;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.AbstractService;

public class LangManager extends AbstractService implements ILangManager {

	@Override
	public void init() throws Exception {
		this._langs = new JdbcTemplate(this.getDataSource()).query("SELECT code, descr, isdefault FROM langs ORDER BY pos", (res, row) -> {
			Lang lang = new Lang();
			lang.setCode(res.getString(1));
			lang.setDescr(res.getString(2));
			lang.setDefault(res.getBoolean(3));
			return lang;
		});
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": initialized " + this._langs.size() + " languages");
	}

	@Override
	public Lang getLang(String code) {
		for (Lang lang : this._langs) {
			if (lang.getCode().equals(code)) return lang;
		}
		return null;
	}

	@Override
	public Lang getDefaultLang() {
		for (Lang lang : this._langs) {
			if (lang.isDefault()) return lang;
		}
		return null;
	}

	@Override
	public List<Lang> getLangs() {
		return this._langs;
	}

	public DataSource getDataSource() {
		return _dataSource;
	}
	public void setDataSource(DataSource dataSource) {
		this._dataSource = dataSource;
	}

	private List<Lang> _langs;
	private DataSource _dataSource;

}
