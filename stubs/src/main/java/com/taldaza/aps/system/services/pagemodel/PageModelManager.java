/*
 * Stand-in for the host portal framework (not in the repository): the page models of table
 * pagemodels, with their default showlets (table defaultshowlets).
 */
package com.taldaza.aps.system.services.pagemodel;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.page.Showlet;
import com.taldaza.aps.system.services.showlettype.ShowletTypeManager;

public class PageModelManager extends AbstractService implements IPageModelManager {

	@Override
	public void init() throws Exception {
		Map<String, PageModel> models = new HashMap<String, PageModel>();
		JdbcTemplate jdbc = new JdbcTemplate(this.getDataSource());
		jdbc.query("SELECT code, frames, mainframe FROM pagemodels", res -> {
			PageModel model = new PageModel();
			model.setCode(res.getString(1));
			model.setFrames(res.getInt(2));
			model.setMainFrame(res.getInt(3));
			model.setDefaultShowlet(new Showlet[model.getFrames()]);
			models.put(model.getCode(), model);
		});
		jdbc.query("SELECT modelcode, framepos, showletcode FROM defaultshowlets", res -> {
			Showlet showlet = new Showlet();
			showlet.setType(this.getShowletTypeManager().getShowletType(res.getString(3)));
			models.get(res.getString(1)).getDefaultShowlet()[res.getInt(2)] = showlet;
		});
		this._models = models;
	}

	@Override
	public PageModel getPageModel(String code) {
		return this._models.get(code);
	}

	protected ShowletTypeManager getShowletTypeManager() {
		return _showletTypeManager;
	}
	public void setShowletTypeManager(ShowletTypeManager showletTypeManager) {
		this._showletTypeManager = showletTypeManager;
	}

	public DataSource getDataSource() {
		return _dataSource;
	}
	public void setDataSource(DataSource dataSource) {
		this._dataSource = dataSource;
	}

	private Map<String, PageModel> _models;
	private ShowletTypeManager _showletTypeManager;
	private DataSource _dataSource;

}
