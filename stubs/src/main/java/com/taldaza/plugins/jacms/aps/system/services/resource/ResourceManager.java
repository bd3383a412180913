/*
 * Stand-in for the host's content plugin (not in the repository): the images of the resource
 * archive, rows of table resources whose files are in the folder resources/cms/images/ of the
 * portal (under the parameter applicationBaseURL).
 */
package com.taldaza.plugins.jacms.aps.system.services.resource;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;
import com.taldaza.plugins.jacms.aps.system.services.resource.model.ImageResource;

public class ResourceManager extends AbstractService {

	@Override
	public void init() throws Exception {}

	public List<ImageResource> getImages() throws ApsSystemException {
		return this.query("");
	}

	public ImageResource loadImage(String id) throws ApsSystemException {
		List<ImageResource> images = this.query("WHERE resid = ?", id);
		return images.isEmpty() ? null : images.get(0);
	}

	private List<ImageResource> query(String where, Object... args) throws ApsSystemException {
		String folderURL = this.getConfigManager().getParam("applicationBaseURL") + "resources/cms/images/";
		RowMapper<ImageResource> mapper = (res, row) -> {
			ImageResource image = new ImageResource();
			image.setId(res.getString(1));
			image.setDescr(res.getString(2));
			image.setFileName(res.getString(3));
			image.setFolderURL(folderURL);
			return image;
		};
		try {
			return new JdbcTemplate(this.getDataSource()).query("SELECT resid, descr, filename FROM resources " + where + " ORDER BY descr", mapper, args);
		} catch (Throwable t) {
			throw new ApsSystemException("Error loading the images", t);
		}
	}

	protected ConfigInterface getConfigManager() {
		return _configManager;
	}
	public void setConfigManager(ConfigInterface configManager) {
		this._configManager = configManager;
	}

	public DataSource getDataSource() {
		return _dataSource;
	}
	public void setDataSource(DataSource dataSource) {
		this._dataSource = dataSource;
	}

	private ConfigInterface _configManager;
	private DataSource _dataSource;

}
