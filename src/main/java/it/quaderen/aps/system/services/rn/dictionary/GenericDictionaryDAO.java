/*
 * Loads three code lists from views as code and description column pairs, caching each list in a
 * field on first request. Single-entry lookups scan the cached list for a matching key.
 * flushDictionaries clears all three caches so the next request reloads them.
 */
package it.quaderen.aps.system.services.rn.dictionary;

import it.quaderen.aps.system.services.AbstractOracleDAO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class GenericDictionaryDAO extends AbstractOracleDAO implements IGenericDictionaryDAO {

	private List<BasicDictionaryItem> _prefix = null;
	private List<BasicDictionaryItem> _quarter = null;
	private List<BasicDictionaryItem> _neighborhood = null;

	/**
	 * Table and column names are concatenated into the SQL, and here they are only fixed literals.
	 * The finally block closes result set, statement and connection on both the success and
	 * failure paths.
	 */
	private List<BasicDictionaryItem> fetchClosedDictionary(String table, String codeCol, String descCol) {
		List<BasicDictionaryItem> items = null;
		Connection conn = null;
		Statement stat = null;
		ResultSet res = null;
		try {
			conn = this.getConnection();
			stat = conn.createStatement();
			res = stat.executeQuery("SELECT " + codeCol + ", " + descCol + " FROM " + table);
			items = createStandardRecord(res);
			return items;
		} catch (Throwable t) {
			// If processDaoException returns, items is null and the cache field stays null, so the
			// next access tries the load again.
			this.setToRefresh(true);
			processDaoException(t, "Errore in caricamento dizionario chiuso (" + table + ")", "fetchDictionary");
		} finally {
			closeDaoResources(res, stat, conn);
		}
		return items;
	}

	/**
	 * The first column becomes the key and the second the description, matching the SELECT order.
	 * A null ResultSet yields null rather than an empty list.
	 */
	private List<BasicDictionaryItem> createStandardRecord(ResultSet res) throws SQLException {
		List<BasicDictionaryItem> items = null;
		if (null != res) {
			items = new ArrayList<BasicDictionaryItem>();
			while (res.next()) {
				BasicDictionaryItem item = new BasicDictionaryItem();
				item.setKey(res.getString(1));
				item.setDescription(res.getString(2));
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Forces a reload on the next access to each list, which is the only way to pick up data
	 * changed after the first load.
	 */
	public void flushDictionaries() {
		this._prefix = null;
		this._quarter = null;
		this._neighborhood = null;
	}

	@Override
	public List<BasicDictionaryItem> getPrefix() {

		if (null == _prefix) {
			_prefix = fetchClosedDictionary("vi_prefissi", "prn_codice", "prn_descrizione");
		}

		return _prefix;
	}

	@Override
	public List<BasicDictionaryItem> getQuarter() {
		if (null == _quarter) {
			_quarter = fetchClosedDictionary("vi_quartieri", "qua_codice", "qua_descrizione");
		}

		return _quarter;
	}

	@Override
	public List<BasicDictionaryItem> getNeighborhood() {
		if (null == _neighborhood) {
			_neighborhood = fetchClosedDictionary("vi_rioni", "rio_codice", "rio_descrizione");
		}

		return _neighborhood;
	}

	@Override
	public BasicDictionaryItem getQuarter(String id) {
		if (null == id) {
			return null;
		}

		// Calling getQuarter() in the loop condition triggers the lazy load, so _quarter is filled
		// before get(i). equals is called on each stored key, so keys read from the view must be
		// non-null.
		for (int i = 0; i < this.getQuarter().size(); i++) {
			BasicDictionaryItem item = _quarter.get(i);
			if (item.getKey().equals(id)) {
				return item;
			}
		}

		return null;
	}

	@Override
	public BasicDictionaryItem getPrefix(String code) {
		if (null == code) {
			return null;
		}

		for (int i = 0; i < this.getPrefix().size(); i++) {
			BasicDictionaryItem item = _prefix.get(i);
			if (item.getKey().equals(code)) {
				return item;
			}
		}

		return null;
	}

	@Override
	public BasicDictionaryItem getNeighborhood(String id) {
		if (null == id) {
			return null;
		}

		for (int i = 0; i < this.getNeighborhood().size(); i++) {
			BasicDictionaryItem item = _neighborhood.get(i);
			if (item.getKey().equals(id)) {
				return item;
			}
		}

		return null;
	}

}
