/*
 * Stand-in for the host portal framework (not in the repository): the pages of table pages, with
 * their showlets (table showlets); the root is the page that is its own parent.
 */
package com.taldaza.aps.system.services.page;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.pagemodel.IPageModelManager;
import com.taldaza.aps.system.services.showlettype.ShowletTypeManager;
import com.taldaza.aps.util.ApsProperties;

public class PageManager extends AbstractService implements IPageManager {

	@Override
	public void init() throws Exception {
		Map<String, Page> pages = new HashMap<String, Page>();
		JdbcTemplate jdbc = new JdbcTemplate(this.getDataSource());
		jdbc.query("SELECT code, parentcode, modelcode, titles, groupcode, showinmenu FROM pages", res -> {
			Page page = new Page();
			page.setCode(res.getString(1));
			page.setParentCode(res.getString(2));
			page.setModel(this.getPageModelManager().getPageModel(res.getString(3)));
			page.setTitles(toProperties(res.getString(4)));
			page.setGroup(res.getString(5));
			page.setShowable(res.getBoolean(6));
			page.setShowlets(new Showlet[page.getModel().getFrames()]);
			pages.put(page.getCode(), page);
		});
		jdbc.query("SELECT pagecode, framepos, showletcode, config, publishedcontent FROM showlets", res -> {
			Showlet showlet = new Showlet();
			showlet.setType(this.getShowletTypeManager().getShowletType(res.getString(3)));
			showlet.setConfig(toProperties(res.getString(4)));
			showlet.setPublishedContent(res.getString(5));
			pages.get(res.getString(1)).getShowlets()[res.getInt(2)] = showlet;
		});
		for (Page page : pages.values()) {
			page.setParent(pages.get(page.getParentCode()));
		}
		this._pages = pages;
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": initialized " + pages.size() + " pages");
	}

	@Override
	public IPage getPage(String code) {
		return this._pages.get(code);
	}

	@Override
	public IPage getRoot() {
		for (Page page : this._pages.values()) {
			if (page.getCode().equals(page.getParentCode())) return page;
		}
		return null;
	}

	@Override
	public void addPage(IPage page) throws ApsSystemException {
		try {
			JdbcTemplate jdbc = new JdbcTemplate(this.getDataSource());
			jdbc.update("INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES (?, ?, ?, ?, ?, ?)",
					page.getCode(), page.getParentCode(), page.getModel().getCode(), page.getTitles().toXml(), page.getGroup(), page.isShowable());
			Showlet[] showlets = page.getShowlets();
			for (int i = 0; null != showlets && i < showlets.length; i++) {
				if (null == showlets[i]) continue;
				jdbc.update("INSERT INTO showlets (pagecode, framepos, showletcode, config, publishedcontent) VALUES (?, ?, ?, ?, ?)",
						page.getCode(), i, showlets[i].getType().getCode(), showlets[i].getConfig().toXml(), showlets[i].getPublishedContent());
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "addPage");
			throw new ApsSystemException("Error adding page " + page.getCode(), t);
		}
		this._pages.put(page.getCode(), (Page) page);
	}

	private static ApsProperties toProperties(String xml) throws SQLException {
		ApsProperties properties = new ApsProperties();
		try {
			if (null != xml) properties.loadFromXml(xml);
		} catch (ApsSystemException e) {
			throw new SQLException(e);
		}
		return properties;
	}

	protected IPageModelManager getPageModelManager() {
		return _pageModelManager;
	}
	public void setPageModelManager(IPageModelManager pageModelManager) {
		this._pageModelManager = pageModelManager;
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

	private Map<String, Page> _pages;
	private IPageModelManager _pageModelManager;
	private ShowletTypeManager _showletTypeManager;
	private DataSource _dataSource;

}
