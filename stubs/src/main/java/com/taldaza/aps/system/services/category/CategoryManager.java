/*
 * Stand-in for the host portal framework (not in the repository): the categories of table
 * categories, read at start into a tree; the root is the category that is its own parent, and
 * the children of a category come in the order of their codes.
 */
package com.taldaza.aps.system.services.category;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;

public class CategoryManager extends AbstractService implements ICategoryManager {

	@Override
	public void init() throws Exception {
		Map<String, Category> categories = new LinkedHashMap<String, Category>();
		Map<String, String> parentCodes = new LinkedHashMap<String, String>();
		new JdbcTemplate(this.getDataSource()).query("SELECT catcode, parentcode, titles FROM categories ORDER BY catcode", res -> {
			Category category = new Category();
			category.setCode(res.getString(1));
			try {
				category.getTitles().loadFromXml(res.getString(3));
			} catch (ApsSystemException e) {
				throw new SQLException(e);
			}
			categories.put(category.getCode(), category);
			parentCodes.put(category.getCode(), res.getString(2));
		});
		for (Category category : categories.values()) {
			List<Category> children = new ArrayList<Category>();
			for (Category child : categories.values()) {
				if (child != category && category.getCode().equals(parentCodes.get(child.getCode()))) {
					child.setParent(category);
					children.add(child);
				}
			}
			category.setChildren(children.toArray(new Category[children.size()]));
		}
		this._categories = categories;
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": initialized " + categories.size() + " categories");
	}

	@Override
	public Category getCategory(String code) {
		return this._categories.get(code);
	}

	public DataSource getDataSource() {
		return _dataSource;
	}
	public void setDataSource(DataSource dataSource) {
		this._dataSource = dataSource;
	}

	private Map<String, Category> _categories;
	private DataSource _dataSource;

}
