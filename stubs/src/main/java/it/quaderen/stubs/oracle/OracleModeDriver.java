/*
 * Stand-in for the city registry's Oracle server, which cannot be had here: a JDBC driver over H2
 * in Oracle mode. Before H2 runs a statement it rewrites the Oracle-only syntax that the registry
 * queries use and H2 lacks: the "(+)" outer joins become LEFT JOINs and date text such as
 * '01/feb/1800' becomes a DATE literal. Everything else goes to H2 unchanged; the registry schema
 * adds TO_NUMBER through toNumber below. URL: "jdbc:oraclemode:" followed by the rest of an H2 URL.
 */
package it.quaderen.stubs.oracle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OracleModeDriver implements Driver {

	static {
		try {
			DriverManager.registerDriver(new OracleModeDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!this.acceptsURL(url)) return null;
		Connection h2 = org.h2.Driver.load().connect("jdbc:h2:" + url.substring(URL_PREFIX.length()), info);
		return (Connection) wrap(h2, Connection.class, h2);
	}

	/**
	 * A connection or statement whose SQL text is rewritten before it reaches H2.
	 */
	private static Object wrap(Object target, Class<?> type, Connection h2) {
		return Proxy.newProxyInstance(OracleModeDriver.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			if (null != args && args.length > 0 && args[0] instanceof String && SQL_METHODS.contains(method.getName())) {
				args[0] = rewrite((String) args[0], h2);
			}
			try {
				Object result = method.invoke(target, args);
				return "createStatement".equals(method.getName()) ? wrap(result, Statement.class, h2) : result;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}

	static String rewrite(String sql, Connection h2) throws SQLException {
		Matcher literal = LITERAL.matcher(sql);
		StringBuffer dated = new StringBuffer();
		while (literal.find()) {
			Matcher date = DATE_TEXT.matcher(literal.group(1));
			int month = date.matches() ? MONTHS.indexOf(date.group(2).toLowerCase()) : -1;
			String replacement = literal.group();
			if (month >= 0 && month % 3 == 0) {
				replacement = String.format("DATE '%s-%02d-%02d'", date.group(3), month / 3 + 1, Integer.parseInt(date.group(1)));
			}
			literal.appendReplacement(dated, Matcher.quoteReplacement(replacement));
		}
		sql = literal.appendTail(dated).toString();
		// The same text with the content of every literal blanked, so that keywords, brackets and
		// markers are looked for outside literals only; positions match those of sql.
		Matcher blank = LITERAL.matcher(sql);
		StringBuffer masked = new StringBuffer();
		while (blank.find()) {
			char[] content = new char[blank.group(1).length()];
			Arrays.fill(content, '_');
			blank.appendReplacement(masked, "'" + new String(content) + "'");
		}
		String mask = blank.appendTail(masked).toString().toLowerCase();
		return mask.contains("(+)") ? rewriteOuterJoins(sql, mask, h2) : sql;
	}

	/**
	 * FROM a, b, c WHERE ... x = b.y (+) ... becomes FROM a CROSS JOIN c LEFT JOIN b ON (x = b.y)
	 * WHERE ...: the conditions that mark a table's columns with (+) join it; the others stay.
	 */
	private static String rewriteOuterJoins(String sql, String mask, Connection h2) throws SQLException {
		int[] depth = new int[mask.length() + 1];
		for (int i = 0; i < mask.length(); i++) {
			depth[i + 1] = depth[i] + (mask.charAt(i) == '(' ? 1 : (mask.charAt(i) == ')' ? -1 : 0));
		}
		int from = find(mask, depth, "\\bfrom\\b", 0);
		int where = find(mask, depth, "\\bwhere\\b", from);
		int end = find(mask, depth, "\\b(group\\s+by|order\\s+by|having)\\b", where);
		if (from < 0 || where < 0) throw new SQLException("Outer join outside a FROM ... WHERE statement: " + sql);
		if (end < 0) end = sql.length();
		Map<String, String> tables = new LinkedHashMap<String, String>();
		for (int[] part : split(mask, depth, "\\,", from + 4, where)) {
			String item = sql.substring(part[0], part[1]).trim();
			String[] words = item.split("\\s+");
			tables.put(words[words.length - 1].toLowerCase(), item);
		}
		Map<String, List<String>> joins = new LinkedHashMap<String, List<String>>();
		List<String> filters = new ArrayList<String>();
		for (int[] part : split(mask, depth, "\\band\\b", where + 5, end)) {
			Matcher marker = OUTER_COLUMN.matcher(mask.substring(part[0], part[1]));
			if (!marker.find()) {
				filters.add(sql.substring(part[0], part[1]).trim());
				continue;
			}
			String alias = null != marker.group(1) ? marker.group(1) : owner(tables, marker.group(2), h2);
			String text = sql.substring(part[0], part[1]);
			StringBuilder condition = new StringBuilder();
			int last = 0;
			do {
				condition.append(text, last, marker.start(3));
				last = marker.end(3);
			} while (marker.find());
			condition.append(text.substring(last));
			if (!joins.containsKey(alias)) joins.put(alias, new ArrayList<String>());
			joins.get(alias).add(condition.toString().trim());
		}
		List<String> inner = new ArrayList<String>();
		for (String alias : tables.keySet()) {
			if (!joins.containsKey(alias)) inner.add(tables.get(alias));
		}
		StringBuilder out = new StringBuilder(sql.substring(0, from)).append("from ").append(String.join(" cross join ", inner));
		List<String> pending = new ArrayList<String>(joins.keySet());
		while (!pending.isEmpty()) {
			// A joined table comes after the joined tables its conditions name.
			String next = pending.get(0);
			for (String alias : pending) {
				boolean ready = true;
				for (String other : pending) {
					ready &= other.equals(alias) || !Pattern.compile("(?<![\\w$#])" + Pattern.quote(other) + "\\.")
							.matcher(String.join(" ", joins.get(alias)).toLowerCase()).find();
				}
				if (ready) {
					next = alias;
					break;
				}
			}
			pending.remove(next);
			out.append(" left join ").append(tables.get(next)).append(" on (").append(String.join(" and ", joins.get(next))).append(")");
		}
		if (!filters.isEmpty()) out.append(" where ").append(String.join(" and ", filters));
		return out.append(" ").append(sql.substring(end)).toString();
	}

	/**
	 * The alias of the table, among those of the FROM list, that has the unqualified column.
	 */
	private static String owner(Map<String, String> tables, String column, Connection h2) throws SQLException {
		DatabaseMetaData metaData = h2.getMetaData();
		for (Map.Entry<String, String> table : tables.entrySet()) {
			try (ResultSet columns = metaData.getColumns(null, null, table.getValue().split("\\s+")[0].toUpperCase(), column.toUpperCase())) {
				if (columns.next()) return table.getKey();
			}
		}
		throw new SQLException("No table of the FROM list has column " + column);
	}

	private static int find(String mask, int[] depth, String regex, int start) {
		if (start < 0) return -1;
		Matcher matcher = Pattern.compile(regex).matcher(mask);
		while (matcher.find(start)) {
			if (depth[matcher.start()] == 0) return matcher.start();
			start = matcher.start() + 1;
		}
		return -1;
	}

	/**
	 * The ranges of [start, end) between the separators that stand outside brackets.
	 */
	private static List<int[]> split(String mask, int[] depth, String separator, int start, int end) {
		List<int[]> parts = new ArrayList<int[]>();
		Matcher matcher = Pattern.compile(separator).matcher(mask).region(start, end);
		int partStart = start;
		while (matcher.find()) {
			if (depth[matcher.start()] != depth[start]) continue;
			parts.add(new int[] {partStart, matcher.start()});
			partStart = matcher.end();
		}
		parts.add(new int[] {partStart, end});
		return parts;
	}

	/**
	 * Oracle's TO_NUMBER, for the registry schema's function alias.
	 */
	public static BigDecimal toNumber(String text) {
		return null == text ? null : new BigDecimal(text.trim());
	}

	@Override
	public boolean acceptsURL(String url) {
		return null != url && url.startsWith(URL_PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	public static final String URL_PREFIX = "jdbc:oraclemode:";

	private static final List<String> SQL_METHODS = Arrays.asList("prepareStatement", "executeQuery", "execute", "executeUpdate");
	private static final Pattern LITERAL = Pattern.compile("'((?:[^']|'')*)'");
	private static final Pattern DATE_TEXT = Pattern.compile("(\\d{1,2})/([a-zA-Z]{3})/(\\d{4})");
	private static final String MONTHS = "janfebmaraprmayjunjulaugsepoctnovdec";
	private static final Pattern OUTER_COLUMN = Pattern.compile("(?:([a-z_][\\w$#]*)\\.)?([a-z_][\\w$#]*)\\s*(\\(\\s*\\+\\s*\\))");

}
