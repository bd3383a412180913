/*
 * Stand-in for the host's content plugin (not in the repository): the contents of table
 * contents, of the types of table contenttypes (each with the page that shows its contents,
 * column viewpage), with their attribute values (table contentattributes, one text per attribute)
 * and categories (table contentcategories). Every content stored is a published one.
 */
package com.taldaza.plugins.jacms.aps.system.services.content;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.common.entity.model.EntitySearchFilter;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.plugins.jacms.aps.system.services.content.model.ContentRecordVO;
import com.taldaza.plugins.jacms.aps.system.services.content.model.SmallContentType;

public class ContentManager extends AbstractService implements IContentManager {

	@Override
	public void init() throws Exception {
		Map<String, SmallContentType> types = new LinkedHashMap<String, SmallContentType>();
		new JdbcTemplate(this.getDataSource()).query("SELECT code, descr FROM contenttypes ORDER BY code", res -> {
			SmallContentType type = new SmallContentType();
			type.setCode(res.getString(1));
			type.setDescr(res.getString(2));
			types.put(type.getCode(), type);
		});
		this._types = types;
	}

	/**
	 * The ids of the contents of the type, holding every category, matching every filter (on an
	 * attribute: equal, or contained when the filter is a "like" one, ignoring case) and of one of
	 * the groups (any group when none is given), ordered by the filters that have an order, then
	 * by id.
	 */
	@Override
	public List<String> loadPublicContentsId(String contentType, String[] categories, EntitySearchFilter[] filters, Collection<String> groupCodes) throws ApsSystemException {
		StringBuilder query = new StringBuilder("SELECT c.contentid FROM contents c WHERE c.contenttype = ?");
		StringBuilder order = new StringBuilder(" ORDER BY ");
		List<Object> args = new ArrayList<Object>();
		List<Object> orderArgs = new ArrayList<Object>();
		args.add(contentType);
		for (String category : (null != categories) ? categories : new String[0]) {
			query.append(" AND EXISTS (SELECT 1 FROM contentcategories cc WHERE cc.contentid = c.contentid AND cc.catcode = ?)");
			args.add(category);
		}
		for (EntitySearchFilter filter : (null != filters) ? filters : new EntitySearchFilter[0]) {
			String value = "(SELECT a.textvalue FROM contentattributes a WHERE a.contentid = c.contentid AND a.attrname = ?)";
			if (null != filter.getValue()) {
				query.append(" AND LOWER(").append(value).append(filter.isLikeOption() ? ") LIKE ?" : ") = ?");
				args.add(filter.getKey());
				String text = filter.getValue().toString().toLowerCase();
				args.add(filter.isLikeOption() ? "%" + text + "%" : text);
			}
			if (null != filter.getOrder()) {
				order.append(value).append("DESC".equalsIgnoreCase(filter.getOrder()) ? " DESC, " : " ASC, ");
				orderArgs.add(filter.getKey());
			}
		}
		if (null != groupCodes) {
			if (groupCodes.isEmpty()) return new ArrayList<String>();
			query.append(" AND c.maingroup IN (").append(String.join(", ", Collections.nCopies(groupCodes.size(), "?"))).append(")");
			args.addAll(groupCodes);
		}
		args.addAll(orderArgs);
		try {
			return new JdbcTemplate(this.getDataSource()).queryForList(query.append(order).append("c.contentid").toString(), String.class, args.toArray());
		} catch (Throwable t) {
			throw new ApsSystemException("Error searching contents of type " + contentType, t);
		}
	}

	@Override
	public ContentRecordVO loadContentVO(String id) throws ApsSystemException {
		try {
			List<ContentRecordVO> records = new JdbcTemplate(this.getDataSource()).query(
					"SELECT contentid, contenttype, descr, maingroup FROM contents WHERE contentid = ?", (res, row) -> {
				ContentRecordVO record = new ContentRecordVO();
				record.setId(res.getString(1));
				record.setTypeCode(res.getString(2));
				record.setDescr(res.getString(3));
				record.setMainGroupCode(res.getString(4));
				return record;
			}, id);
			return records.isEmpty() ? null : records.get(0);
		} catch (Throwable t) {
			throw new ApsSystemException("Error loading content " + id, t);
		}
	}

	/**
	 * The text of the content's attribute, null when it has none.
	 */
	@Override
	public String loadAttributeText(String contentId, String attributeName) throws ApsSystemException {
		return this.loadValue("SELECT textvalue FROM contentattributes WHERE contentid = ? AND attrname = ?", contentId, attributeName);
	}

	/**
	 * The code of the page that shows the content: the view page of its type; null for none.
	 */
	@Override
	public String getViewPage(String contentId) throws ApsSystemException {
		return this.loadValue("SELECT t.viewpage FROM contents c JOIN contenttypes t ON t.code = c.contenttype WHERE c.contentid = ?", contentId);
	}

	private String loadValue(String query, Object... args) throws ApsSystemException {
		try {
			List<String> values = new JdbcTemplate(this.getDataSource()).queryForList(query, String.class, args);
			return values.isEmpty() ? null : values.get(0);
		} catch (Throwable t) {
			throw new ApsSystemException("Error loading a value of content " + args[0], t);
		}
	}

	@Override
	public Map<String, SmallContentType> getSmallContentTypesMap() {
		return this._types;
	}

	public DataSource getDataSource() {
		return _dataSource;
	}
	public void setDataSource(DataSource dataSource) {
		this._dataSource = dataSource;
	}

	private Map<String, SmallContentType> _types;
	private DataSource _dataSource;

}
