/*
 * Searches the registry database for addresses, and for people matched by personal data and an
 * optional address. It builds Oracle SQL text from the search bean and maps the rows to model
 * objects. An address search runs one query. A person search opens one connection and runs two
 * count queries on it. Unless the combined count is too high for a search without a street, it
 * then runs two list queries, one for residents and one for non-residents, on the same connection.
 * Every person query builder passes its base text through validaParametri, so the count and list
 * queries get the same filters.
 */
package it.quaderen.aps.system.services.anagrafe;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.util.DateConverter;

import it.quaderen.aps.system.services.AbstractOracleDAO;
import it.quaderen.aps.system.services.anagrafe.model.ISearchByAddressFields;
import it.quaderen.aps.system.services.anagrafe.model.ISearchByPersonFields;
import it.quaderen.aps.system.services.anagrafe.model.Indirizzo;
import it.quaderen.aps.system.services.anagrafe.model.Residente;
import it.quaderen.aps.system.services.anagrafe.model.SearchByAddressResult;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementazione del DAO per la ricerca di residenti e indirizzi.
 */
public class ResidenteDAO extends AbstractOracleDAO implements IResidenteDAO {
	
	/**
	 * Returns an empty list without touching the database when the street text is null or blank or
	 * the civic number is negative; otherwise it runs one query and fills the list row by row. On
	 * failure the error goes to processDaoException and the list built so far is returned; the
	 * result set, statement and connection are closed in finally.
	 */
	@Override
	public List<Indirizzo> loadIndirizzi(ISearchByAddressFields bean) throws ApsSystemException {
		List<Indirizzo> indirizzi = new ArrayList<Indirizzo>();
		if (null == bean.getVia() || 0 == bean.getVia().trim().length() ||  bean.getNumCivico() < 0) {
			return indirizzi;
		}
		Connection conn = null;
		Statement stat = null;
		ResultSet highRS = null;
		try {
			conn = this.getConnection();

			String queryString = creaSqlCercaIndirizzi(bean);
			stat = conn.createStatement();
			highRS = stat.executeQuery(queryString);
			riempiIndirizzi(highRS, indirizzi);
		} catch (Throwable t) {
			this.setToRefresh(true);
			processDaoException(t, "Errore in caricamento lista indirizzi", "loadIndirizzi");
		} finally {
			closeDaoResources(highRS, stat, conn);
		}
		return indirizzi;
	}
	
	/**
	 * The street is upper-cased, its single quotes are doubled, and it is matched as a prefix, so
	 * "Roma" becomes like 'ROMA%'. The civic number must match exactly, only address rows with
	 * sequence 1 count, and grouping on every selected column collapses duplicate rows; a null bis
	 * becomes a single space.
	 */
	private String creaSqlCercaIndirizzi(ISearchByAddressFields bean) {
		StringBuilder query = new StringBuilder();
		
		query.append(" select a.m1_via_desc via, b.m1_ind_numero civico, nvl(b.m1_ind_bis, ' ') bis, a.m1_comu_cod codiceComune, a.m1_via_cod codiceVia ");
		query.append(" from m1_tab_vie a, m1_indir b ");
		query.append(" where a.m1_via_desc like '").append(bean.getVia().toUpperCase().replace("'", "''")).append("%' ");
		query.append(" and  b.m1_ind_numero = ").append(bean.getNumCivico());
		query.append(" and a.m1_via_cod = b.m1_via_cod ");
		query.append(" and a.m1_comu_cod = b.m1_comu_cod ");
		query.append(" and b.m1_ind_seq = 1 ");
		query.append(" group by a.m1_via_desc,  b.m1_ind_numero, nvl(b.m1_ind_bis, ' '), a.m1_comu_cod,  a.m1_via_cod ");
		return query.toString();
	}

	/**
	 * Reads columns by the aliases set in creaSqlCercaIndirizzi, so renaming an alias there needs
	 * the same change here.
	 */
	private void riempiIndirizzi(ResultSet highRS, List<Indirizzo> indirizzi) throws Throwable {
		while (highRS.next()) {
			Indirizzo indi = new Indirizzo();
			indi.setDescrizioneVia(highRS.getString("via"));
			indi.setNumeroCivico(highRS.getInt("civico"));
			indi.setBis(highRS.getString("bis"));
			indi.setCodiceComune(highRS.getInt("codiceComune"));
			indi.setCodiceVia(highRS.getInt("codiceVia"));
			indirizzi.add(indi);
		}
	}
	
	@Override
	public List<String> loadCodiciResidenti(ISearchByPersonFields bean) throws ApsSystemException {
		return null;
	}
	
	@Override
	public List<String> loadCodiciResidenti(String nome, String sesso, String dataNascita, String codiceFiscale) throws ApsSystemException{
		return null;
	}
	
	/**
	 * The number of bind parameters depends on codiceFamiglia: the builder adds a second
	 * placeholder only when it is negative, and the binding below tests the same condition, so the
	 * two checks must stay in step. For example, -1 with codiceMaster "A1" binds -1 and "A1",
	 * while 7 binds only 7 and ignores codiceMaster. Codes come back in the query's order.
	 */
	@Override
	public List<String> loadCodiciComponentiFamiglia(int codiceFamiglia, String codiceMaster) {
		Connection c = null;
		List<String> listaCodiciMaster = new ArrayList<String>();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			c = this.getConnection();
			String query = getLoadFamigliaQueryString(codiceFamiglia, codiceMaster);
			ps = c.prepareStatement(query);
			ps.setInt(1, codiceFamiglia);
			if(codiceFamiglia < 0) {
				ps.setString(2, codiceMaster);
			}
			rs = ps.executeQuery();
			while(rs.next()) {
				listaCodiciMaster.add(rs.getString("codiceMaster"));
			}
		} catch (Throwable t) {
			this.setToRefresh(true);
			processDaoException(t, "Errore in caricamento masters", "loadCodiciComponentiFamiglia");
		} finally {
			closeDaoResources(rs, ps, c);
		}
		return listaCodiciMaster;
	}
		
	private String getLoadFamigliaQueryString(int codiceFamiglia, String codiceMaster) {
		StringBuffer query = new StringBuffer();
		query.append(" select a.m1_mast_cod codiceMaster, ");
		query.append(" m1_mast_nomef || m1_mast_nomev nome, ");
		query.append(" to_char(m1_mast_datnas, 'dd/mm/yyyy') datanas, ");
		query.append(" decode(m1_mast_sex, 'F', nvl(m1_relpar_desf, ' '), nvl(m1_relpar_desm, ' ')) relpar ");
		query.append(" from m1_master a, m1_indir b, an_resid c, m1_tab_relpar ");
		query.append(" where a.m1_mast_cod = b.m1_mast_cod ");
		query.append(" and a.m1_mast_cod = c.m1_mast_cod ");
		// The outer join keeps members with no relationship code, which is mapped to '00000'
		// before matching.
		query.append(" and nvl(an_tab_relpar, '00000') = m1_relpar_cod (+) ");
		query.append(" and m1_ind_seq = an_res_indir and an_cod_fam = ? ");
		if(codiceFamiglia < 0) {
			query.append(" and a.m1_mast_cod = ? ");
		}
		// Only members with at least one of these flags set are returned.
		query.append(" and (m1_mast_sw2 is not null or m1_mast_sw3 is not null ");
		query.append(" or m1_mast_sw4 is not null or m1_mast_sw6 is not null ");
		query.append(" or m1_mast_sw9 is not null) ");
		// Members with a null sw2 sort last because null becomes 'Z'; birth dates become yyyymmdd
		// text so that string order is chronological.
		query.append(" order by nvl(m1_mast_sw2,'Z'), an_tab_relpar, to_char(m1_mast_datnas, 'yyyymmdd') ");
		return query.toString();
	}

	@Override
	public Residente loadResidente(int codice) throws ApsSystemException {
		return null;
	}

	@Override
	public SearchByAddressResult loadResidenti(ISearchByPersonFields bean) {
		Connection c = null;
		SearchByAddressResult result = new SearchByAddressResult();
		
		// No street code, meaning null or only whitespace, turns on the 100-row cap further down.
		boolean viaVuota = null == bean.getCodiceVia() || bean.getCodiceVia().trim().length() <= 0;
		int contaResidentiResult = 0;
		try {
			c = this.getConnection();
			contaResidentiResult = contaResidenti(bean, contaResidentiResult, true, c);
			// Starts from the resident count, so this value is the total of residents plus
			// non-residents.
			int contaNonResidentiResult = contaResidenti(bean, contaResidentiResult, false, c);
			// With no street and a combined total of 100 or more, for example 60 residents plus 45
			// non-residents, only listTooLong is set and no list query runs.
			if (contaNonResidentiResult >= 100 && viaVuota) {
				result.setListTooLong(true);
			} else {
				aggiungiResidenti(bean, result, true, viaVuota, c);
				aggiungiResidenti(bean, result, false, viaVuota, c);
			}
		} catch (Throwable t) {
			this.setToRefresh(true);
			processDaoException(t, "Errore in loadResidenti", "loadResidenti");
		} finally {
			// The four queries share this connection, and it is closed only here; the helpers
			// close just their own statement and result set.
			closeConnection(c);
		}
		return result;
	}
	
	/**
	 * Adds each "totale" value returned by the chosen count query to the starting value and
	 * returns the sum; a count(*) query gives one row. On failure the error goes to
	 * processDaoException and the sum so far is returned.
	 */
	private int contaResidenti(ISearchByPersonFields bean, int contaResidentiResult, boolean contaResidenti, Connection conn) {
		Statement hst = null;
		ResultSet highRS = null;
		try {
			hst = conn.createStatement();
			String query = null;
			if (contaResidenti) {
				query = creaSqlContaResidenti(bean);
			} else {
				query = creaSqlContaNonResidenti(bean);
			}
			highRS = hst.executeQuery(query);
			while (highRS.next()) {
				contaResidentiResult += highRS.getInt("totale");
			}
		} catch (Throwable t) {
			processDaoException(t,
					"Errore in contaResidenti: residenti " + contaResidenti,
					"contaResidenti");
		} finally {
			closeDaoResources(highRS, hst);
		}
		return contaResidentiResult;
	}
	
	/**
	 * Runs the resident or non-resident list query on the caller's connection and hands the rows
	 * to riempiResidenti, which stores them in result.
	 */
	private void aggiungiResidenti(ISearchByPersonFields bean, SearchByAddressResult result, boolean residenti, boolean viaVuota, Connection conn) {
		Statement hst = null;
		ResultSet highRS = null;
		try {
			hst = conn.createStatement();
			String queryString = null;
			if (residenti) {
				queryString = creaSqlResidenti(bean);
			} else {
				queryString = creaSqlNonResidenti(bean);
			}
			highRS = hst.executeQuery(queryString);
			riempiResidenti(bean, result, highRS, viaVuota, residenti);
		} catch (Throwable t) {
			processDaoException(t, "Errore in contaResidenti: residenti " + residenti, "contaResidenti");
		} finally {
			closeDaoResources(highRS, hst);
		}
	}

	/**
	 * Builds the list for one category and stores it in result as residenti or nonResidenti; with
	 * no rows the stored list is empty.
	 */
	private boolean riempiResidenti(ISearchByPersonFields bean, SearchByAddressResult result, ResultSet highRS, boolean viaVuota,
			boolean residenti) throws SQLException {
		List<Residente> residentiResult = new ArrayList<Residente>();
		boolean tooLong = false;
		if (highRS.next()) {
			// When viaVuota holds, the loop stops as soon as the cursor reaches row 100, before
			// that row is mapped, so at most 99 entries are kept; with a street code every row is
			// read. Each name gets a space and the deceduto marker appended, so a deceased
			// person's name ends in " +" and any other name ends in two spaces.
			do {
				Residente elemento = new Residente();
				elemento.setCodiceMaster(highRS.getString("codiceMaster")); 
				elemento.setNome(highRS.getString("nome") + " " + highRS.getString("deceduto"));
				elemento.setDataNascita(highRS.getString("datanas")); 
				elemento.setStato(highRS.getString("residenteOra"));
				residentiResult.add(elemento);
			} while (highRS.next() &&
					(highRS.getRow() < 100 || !viaVuota));
			// True only when a search without a street stopped at row 100.
			tooLong = highRS.getRow() == 100 && viaVuota;
		}
		if (residenti) {
			result.setResidenti(residentiResult);
		} else {
			result.setNonResidenti(residentiResult);
		}

		return tooLong;
	}
	
	/**
	 * Residents are rows with sw2 = 'X'. Outer joins to the address, birth municipality, birth
	 * record and the two parent records (g and h) keep people with missing data, while still
	 * letting validaParametri filter on those aliases. deceduto is '+' when sw9 is 'X' or '1'.
	 * Rows are ordered by m1_mast_nomef, then by birth date as yyyymmdd text.
	 */
	private String creaSqlResidenti(ISearchByPersonFields bean) throws Exception {
		String query = "select a.m1_mast_cod codiceMaster, a.m1_mast_nomef||a.m1_mast_nomev nome " +
				" ,to_char(a.m1_mast_datnas,'dd/mm/yyyy') datanas " +
				" ,decode(a.m1_mast_sw9,'X', '+', '1', '+', ' ') deceduto " +
				" , decode(nvl(a.m1_mast_sw2, ' '), 'X', 'RESIDENTE', 'NON RESIDENTE') residenteOra " +
				" from m1_master a, m1_indir b, an_resid c, m1_comuni d, " +
				" an_scnas f, m1_master g, m1_master h " +
				" where a.m1_mast_cod = c.m1_mast_cod " +
				" and c.m1_mast_cod = b.m1_mast_cod (+) " +
				" and c.an_res_indir = b.m1_ind_seq (+) " +
				" and nvl(a.m1_mast_comnas, 0) = d.m1_comu_cod (+) " +
				" and a.m1_mast_cod = f.m1_mast_cod (+) " +
				" and nvl(f.an_cod_padre, 0) = g.m1_mast_cod (+) " +
				" and nvl(f.an_cod_madre, 0) = h.m1_mast_cod (+) ";
		query = this.validaParametri(bean, query);
		return query + " and a.m1_mast_sw2 = 'X' "
				+ " order by a.m1_mast_nomef, to_char(a.m1_mast_datnas, 'yyyymmdd') ";
	}

	/**
	 * Has the same FROM and WHERE text as creaSqlResidenti, so the count matches the rows that
	 * query returns; a change to one must be repeated in the other.
	 */
	private String creaSqlContaResidenti(ISearchByPersonFields bean) {
		String query = "select count(*) totale " +
				" from m1_master a, m1_indir b, an_resid c, m1_comuni d, " +
				" an_scnas f, m1_master g, m1_master h " +
				" where a.m1_mast_cod = c.m1_mast_cod " +
				" and c.m1_mast_cod = b.m1_mast_cod (+) " +
				" and c.an_res_indir = b.m1_ind_seq (+) " +
				" and nvl(a.m1_mast_comnas, 0) = d.m1_comu_cod (+) " +
				" and a.m1_mast_cod = f.m1_mast_cod (+) " +
				" and nvl(f.an_cod_padre, 0) = g.m1_mast_cod (+) " +
				" and nvl(f.an_cod_madre, 0) = h.m1_mast_cod (+) ";
		query = this.validaParametri(bean, query);
		return query + " and a.m1_mast_sw2 = 'X' ";
	}

	/**
	 * Non-residents are rows where sw2 is null or any of sw3, sw4, sw6 or sw9 is set. A record
	 * with sw2 = 'X' and one of those flags therefore matches both this query and the resident
	 * query. Unlike the resident query, this one also outer-joins is_apr4b.
	 */
	private String creaSqlNonResidenti(ISearchByPersonFields bean) {
		String query = "select a.m1_mast_cod codiceMaster, a.m1_mast_nomef||a.m1_mast_nomev nome " +
				" , to_char(a.m1_mast_datnas,'dd/mm/yyyy') datanas " +
				" , decode(a.m1_mast_sw9,'X', '+', '1', '+', ' ') deceduto " +
				" , decode(nvl(a.m1_mast_sw2, ' '), 'X', 'RESIDENTE', 'NON RESIDENTE') residenteOra " +
				" from m1_master a, m1_indir b, an_resid c, m1_comuni d, is_apr4b e, " +
				" an_scnas f, m1_master g, m1_master h " +
				" where a.m1_mast_cod = c.m1_mast_cod " +
				" and c.m1_mast_cod = b.m1_mast_cod (+) " +
				" and c.an_res_indir = b.m1_ind_seq (+) " +
				" and a.m1_mast_cod = e.m1_mast_cod (+) " +
				" and 12 = is_a4b_ancofa (+) " +
				" and nvl(a.m1_mast_comnas, 0) = d.m1_comu_cod (+) " +
				" and a.m1_mast_cod = f.m1_mast_cod (+) " +
				" and nvl(f.an_cod_padre, 0) = g.m1_mast_cod (+) " +
				" and nvl(f.an_cod_madre, 0) = h.m1_mast_cod (+) ";
		query = this.validaParametri(bean, query);
		return query + " and (a.m1_mast_sw2 is null or a.m1_mast_sw3 is not null " +
				" or a.m1_mast_sw4 is not null or a.m1_mast_sw6 is not null " +
				" or a.m1_mast_sw9 is not null) " +
				" order by a.m1_mast_nomef, to_char(a.m1_mast_datnas, 'yyyymmdd') ";
	}

	/**
	 * Mirrors the FROM and WHERE of creaSqlNonResidenti so the count matches its rows; keep the
	 * two in step.
	 */
	private String creaSqlContaNonResidenti(ISearchByPersonFields bean) {
		String query = "select count(*) totale " +
				" from m1_master a, m1_indir b, an_resid c, m1_comuni d, is_apr4b e, " +
				" an_scnas f, m1_master g, m1_master h " +
				" where a.m1_mast_cod = c.m1_mast_cod " +
				" and c.m1_mast_cod = b.m1_mast_cod (+) " +
				" and c.an_res_indir = b.m1_ind_seq (+) " +
				" and a.m1_mast_cod = e.m1_mast_cod (+) " +
				" and 12 = is_a4b_ancofa (+) " +
				" and nvl(a.m1_mast_comnas, 0) = d.m1_comu_cod (+) " +
				" and a.m1_mast_cod = f.m1_mast_cod (+) " +
				" and nvl(f.an_cod_padre, 0) = g.m1_mast_cod (+) " +
				" and nvl(f.an_cod_madre, 0) = h.m1_mast_cod (+) ";
		query = this.validaParametri(bean, query);
		return query + " and (a.m1_mast_sw2 is null or a.m1_mast_sw3 is not null " +
				" or a.m1_mast_sw4 is not null or a.m1_mast_sw6 is not null " +
				" or a.m1_mast_sw9 is not null) ";
	}

	/**
	 * Appends AND conditions to the query text and returns it. Person filters apply only when at
	 * least one of full name, birthday or fiscal code is non-null; otherwise sex, parents, country
	 * and year range are skipped too. Name fields are upper-cased, stripped of quotes and spaces,
	 * and matched as a prefix on the normalized column, so "De Rossi" becomes like 'DEROSSI%'.
	 */
	private String validaParametri(ISearchByPersonFields bean, String query) {
		if ((null != bean.getFullName()) || (null != bean.getBirthday()) || (null != bean.getFiscalCode())) {
			if (null != bean.getFullName() && !bean.getFullName().equals("")) {
				query += " and a.m1_mast_norm like '" + bean.getFullName().toUpperCase().replace("'", "").replace(" ", "") + "%' ";
			}
			if (null != bean.getSex() && !bean.getSex().equals("")) {
				query += " and a.m1_mast_sex like '" + bean.getSex().replace("'", "''") + "' ";
			}
			if (null != bean.getFatherFullName() && !bean.getFatherFullName().equals("")) {
				query += " and nvl(g.m1_mast_norm, '') like '" + bean.getFatherFullName().toUpperCase().replace("'", "").replace(" ", "") + "%' ";
			}
			if (null != bean.getMotherFullName() && !bean.getMotherFullName().equals("")) {
				query += " and nvl(h.m1_mast_norm, '') like '" + bean.getMotherFullName().toUpperCase().replace("'", "").replace(" ", "") + "%' ";
			}
			if (null != bean.getCountry() && !bean.getCountry().equals("")) {
				query += " and m1_comu_desc like '" + bean.getCountry().toUpperCase().replace("'", "''") + "%' ";
			}
			if (null != bean.getBirthday()) {
				query += " and a.m1_mast_datnas = to_date('"
						+ DateConverter.getFormattedDate(bean.getBirthday(), "dd/MM/yyyy") + "', 'dd/mm/yyyy') ";
			}

			// A year bound applies only when it is positive, so 0 turns it off; start 1950 and end
			// 1960 keep births from 1950 through 1960 inclusive.
			if (bean.getYearRangeStart() > 0) {
				query += " and to_number(to_char(a.m1_mast_datnas, 'yyyy')) >=  " + bean.getYearRangeStart();
			}
			if (bean.getYearRangeEnd() > 0) {
				query += " and to_number(to_char(a.m1_mast_datnas, 'yyyy')) <=  " + bean.getYearRangeEnd();
			}
			if (null != bean.getFiscalCode() && !bean.getFiscalCode().equals("")) {
				query += " and a.m1_mast_codfis = '" + bean.getFiscalCode().toUpperCase().replace("'", "''") + "' ";
			}
		}
		
		// The address filter applies only with a non-empty street code and a civic number of 0 or
		// more. An empty bis becomes '***', which matches rows whose bis is null, because nvl also
		// turns null into '***'.
		if (null != bean.getCodiceVia() && !bean.getCodiceVia().equals("") && bean.getCivico() > -1) {
			// il codice via è racchiuso tra apici per evitare l'iniezione di SQL
			query += " and b.m1_comu_cod = " + this.quoteLiteral(bean.getCodiceComune())
			+ " and b.m1_via_cod = '" + bean.getCodiceVia().replace("'", "''") + "'"
			+ " and b.m1_ind_numero = " + bean.getCivico()
			+ " and nvl(b.m1_ind_bis, '***') = '" + (("".equals(bean.getCivicoBis()) ? "***" : bean.getCivicoBis().replace("'", "''")))+ "' ";
		}
		return query;
	}
	
	/**
	 * Null becomes the bare keyword null; any other value is quoted with its inner quotes doubled,
	 * so O'Neil becomes 'O''Neil'.
	 */
	private String quoteLiteral(Object value) {
		if (null == value) {
			return "null";
		}
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}
	
}
