/*
 * Builds a Residente record for a master code by running a fixed series of SQL lookups on one JDBC
 * connection. creaScheda and creaSchedaRidotta open the connection and first check whether the
 * record is blocked as sensitive. Only when it is not do they fill identity, status and birthplace
 * from m1_master, falling back to m1_master_apr4 when no status was set. Each private cerca method
 * then queries one table, writes its results into the shared Residente, and turns municipality,
 * street and person codes into text through the decodifica helpers. Each helper releases its own
 * statement and result set, while only the public method that opened the connection closes it.
 */
package it.quaderen.aps.system.services.anagrafe;

import it.quaderen.aps.system.services.AbstractOracleDAO;
import it.quaderen.aps.system.services.anagrafe.model.Residente;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class ResidenteMasterDAO extends AbstractOracleDAO implements IResidenteMasterDAO {

	/**
	 * Runs every lookup on the record. The order matters: the status must be settled before
	 * cercaIndirizzo, because that method picks the apr4 address tables when the status is PRATICA
	 * DI IMMIGRAZIONE IN CORSO. For a sensitive record only the master code and the sensitivity
	 * flag are filled.
	 */
	@Override
	public Residente creaScheda(String codiceMaster) {
		Connection conn = null;
		// Assigned inside the try, so if getConnection fails and the catch completes normally, the
		// caller gets null; creaSchedaRidotta builds its object before the try instead.
		Residente residente = null;

		try {
			conn = getConnection();

			residente = new Residente(codiceMaster);
			// isDatoSensibile returns 1 or 0, and comparing with 1 turns that into the boolean
			// flag.
			residente.setDatiSensibili(isDatoSensibile(residente, conn) == 1);

			if (!residente.isDatiSensibili()) {

				int codComuneNascita = inizializzaScheda(residente, conn);
				// -100 means no m1_master row was read; a row whose birthplace is null still
				// yields 0 through nvl, so it is decoded.
				if (codComuneNascita > -100) {
					residente.setComuneNascita(decodificaComune(codComuneNascita, conn));
				}

				// An empty status means inizializzaScheda matched none of its flags or found no
				// row. The record is then labelled as pending immigration and read again from
				// m1_master_apr4, which overwrites name, sex, birth date and fiscal code when a
				// row is found there.
				if (residente.getStato().equals("")) {
					residente.setStato("PRATICA DI IMMIGRAZIONE IN CORSO");
					codComuneNascita = schedaApr4(residente, conn);
					if (codComuneNascita > -100) {
						residente.setComuneNascita(decodificaComune(codComuneNascita, conn));
					}

				}
				// Each lookup below catches its own errors, so a failure in one is passed to
				// processDaoException and the following lookups still run unless that call throws.
				cercaGenitori(residente, conn);

				cercaImmigrazioneEmigrazione(residente, conn);
				// Must come after the status logic above, because the status decides which address
				// tables are read.
				cercaIndirizzo(residente, conn);

				cercaConiuge(residente, conn);

				cercaDecesso(residente, conn);

				cercaDocumentoIdentita(residente, conn);

				cercaVariazioniResidenza(residente, conn);
				cercaVariazioniResidenzaAppese(residente, conn);

				cercaDivorzio(residente, conn);

				cercaDatiElettorali(residente, conn);

				cercaRelazioneParentela(residente, conn);

				cercaFamiglia(residente, conn);
			}

		} catch (Throwable t) {
			// Marks the DAO for refresh, then hands the error to processDaoException with this
			// method's name.
			setToRefresh(true);
			processDaoException(t, "Errore in creaScheda", "creaScheda");
		} finally {
			// Closes the single connection used by every helper above; none of the helpers close
			// it themselves.
			closeConnection(conn);
		}
		return residente;
	}

	/**
	 * Same opening steps as creaScheda, then only parents, immigration and emigration, address,
	 * death, kinship relation and family code. Spouse, identity card, residence changes, divorce
	 * and electoral data are not looked up.
	 */
	@Override
	public Residente creaSchedaRidotta(String codiceMaster) {
		Connection conn = null;
		// Created before the try, so when the catch completes normally the caller still gets an
		// object holding the master code.
		Residente r = new Residente(codiceMaster);

		try {
			conn = getConnection();

			r.setDatiSensibili(isDatoSensibile(r, conn) == 1);
			if (!r.isDatiSensibili()) {
				int codComuneNascita = inizializzaScheda(r, conn);
				if (codComuneNascita > -100) {
					r.setComuneNascita(decodificaComune(codComuneNascita, conn));
				}

				if (r.getStato().equals("")) {
					r.setStato("PRATICA DI IMMIGRAZIONE IN CORSO");
					codComuneNascita = schedaApr4(r, conn);
					if (codComuneNascita > -100) {
						r.setComuneNascita(decodificaComune(codComuneNascita, conn));
					}

				}

				cercaGenitori(r, conn);
				cercaImmigrazioneEmigrazione(r, conn);
				cercaIndirizzo(r, conn);
				cercaDecesso(r, conn);
				cercaRelazioneParentela(r, conn);
				cercaFamiglia(r, conn);
			}
		} catch (Throwable t) {
			setToRefresh(true);
			processDaoException(t, "Errore in caricamento creaSchedaRidotta", "creaSchedaRidotta");
		} finally {
			closeConnection(conn);
		}
		return r;
	}

	/**
	 * Reads the first m1_message row for the master code. instr gives the position of 'an' inside
	 * m1_appl_cod, or 0 when it is absent, and that position is read back as text. Example:
	 * m1_appl_cod 'xan' with m1_msg_bloc 1 gives msgcond '2', so the result is 1; the same code
	 * with m1_msg_bloc 0 gives 0. A null m1_appl_cod gives a null position, which also passes the
	 * '0' test.
	 */
	private int isDatoSensibile(Residente residente, Connection conn) {
		String msgCond = "";
		int msgBloc = 0;
		PreparedStatement stat = null;
		ResultSet rs = null;
		try {
			StringBuffer query = new StringBuffer();
			query.append("select instr(m1_appl_cod,'an') msgcond, m1_msg_bloc msgbloc from m1_message where m1_mast_cod = ? ");

			stat = conn.prepareStatement(query.toString());
			stat.setString(1, residente.getCodiceMaster());
			rs = stat.executeQuery();

			// Only the first row counts; with no row msgBloc stays 0 and the result is 0.
			if (rs.next()) {
				msgBloc = rs.getInt("msgbloc");
				msgCond = rs.getString("msgcond");
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in caricamento isDatoSensibile", "isDatoSensibile");
		} finally {
			closeDaoResources(rs, stat);
		}
		// Evaluated after the finally, so values read before any error still decide the result.
		if (msgBloc != 0 && !"0".equals(msgCond)) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Fills name, sex, birth date, fiscal code and status from m1_master. Returns the birthplace
	 * municipality code, or -100 when the master code is null or no row matches. The fiscal code
	 * gets the suffix ' (CONVALIDATO)' only when m1_mast_sw16 is '2', and ' (NON CONVALIDATO)'
	 * otherwise.
	 */
	private int inizializzaScheda(Residente r, Connection conn) {
		int codComuneNascita = -100;
		PreparedStatement stat = null;
		ResultSet rs = null;
		try {
			if (r.getCodiceMaster() != null) {
				StringBuffer query = new StringBuffer();
				query.append(" select m1_mast_cod codice, m1_mast_nomef||m1_mast_nomev nome ");
				query.append(" , nvl(m1_mast_sex, ' ') sesso ");
				// nvl replaces a null birth date with 1 Feb 1800 so to_char always has a value;
				// the Java side turns the resulting 01/02/1800 into a single space.
				query.append(" , to_char(nvl(m1_mast_datnas, '01/feb/1800'),'dd/mm/yyyy') dataNascita");
				query.append(" , nvl(m1_mast_codfis, '') codiceFiscale ");
				query.append(" , nvl(m1_mast_comnas, 0) codComuneNascita ");
				// An m1_mast_sw9 of 'X' or '1' becomes '+', and any other value becomes a blank,
				// which is what the DECEDUTO test below checks.
				query.append(" , decode(nvl(m1_mast_sw9, ' '), 'X', '+', '1', '+', ' ') deceduto ");
				query.append(" , nvl(m1_mast_sw16, '0') convalidaCodice ");
				query.append(" , nvl(m1_mast_sw3, '0') cancellato ");
				query.append(" , nvl(m1_mast_sw6, '0') emigrato ");
				query.append(" , nvl(m1_mast_sw4, '0') aire ");
				query.append(" , nvl(m1_mast_sw2, ' ') residenteOra ");
				query.append(" , nvl(m1_mast_sw24, ' ') generico ");
				query.append(" from m1_master ");
				query.append(" where m1_mast_cod = ? ");

				stat = conn.prepareStatement(query.toString());
				stat.setString(1, r.getCodiceMaster());
				rs = stat.executeQuery();

				if (rs.next()) {
					r.setNome(rs.getString("nome"));
					r.setSesso(rs.getString("sesso"));
					r.setDataNascita(rs.getString("dataNascita").equals("01/02/1800") ? " "
							: rs.getString("dataNascita"));
					r.setCodiceFiscale(null != rs.getString("codiceFiscale") ? rs.getString("codiceFiscale") : "");
					if (rs.getString("convalidaCodice").equals("2")) {
						r.setCodiceFiscale(r.getCodiceFiscale() + " (CONVALIDATO)");
					} else {
						r.setCodiceFiscale(r.getCodiceFiscale() + " (NON CONVALIDATO)");
					}
					// A current-resident flag wins outright. Otherwise the checks run in order and
					// each later match overwrites the earlier one, so from lowest to highest
					// priority: SCHEDA GENERICA, NON RESIDENTE or IRREPERIBILE, EMIGRATO, AIRE,
					// DECEDUTO. Example: cancellato 'X' with deceduto '+' ends as DECEDUTO. With
					// no flag set, the status is left unchanged.
					if (rs.getString("residenteOra").equals("X")) {
						r.setStato("RESIDENTE");
					} else {
						if (rs.getString("generico").equals("X")) {
							r.setStato("SCHEDA GENERICA");
						}
						if (rs.getString("cancellato").equals("X")) {
							r.setStato("NON RESIDENTE");
						}
						if (rs.getString("cancellato").equals("1")) {
							r.setStato("IRREPERIBILE");
						}
						if (rs.getString("emigrato").equals("X")) {
							r.setStato("EMIGRATO");
						}
						if (rs.getString("aire").equals("X")) {
							r.setStato("AIRE");
						}
						if (rs.getString("deceduto").equals("+")) {
							r.setStato("DECEDUTO");
						}
					}
					codComuneNascita = rs.getInt("codComuneNascita");
				}
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in inizializzaScheda", "inizializzaScheda");
		} finally {
			closeDaoResources(rs, stat);
		}

		return codComuneNascita;
	}

	/**
	 * Returns the municipality name followed by its province in brackets, so ROMA and RM give
	 * 'ROMA (RM)'. It returns the name alone when the province is null, null when the name column
	 * is null, and an empty string when no row matches.
	 */
	private String decodificaComune(int codiceComune, Connection conn) {
		String descrizione = "";
		PreparedStatement stat = null;
		ResultSet rs = null;
		try {
			StringBuffer query = new StringBuffer();
			query.append(" select m1_comu_desc comune, m1_comu_prov provincia from m1_comuni where m1_comu_cod = ? ");
			stat = conn.prepareStatement(query.toString());
			stat.setInt(1, codiceComune);
			rs = stat.executeQuery();
			if (rs.next()) {
				descrizione = rs.getString("comune");
				if (descrizione != null) {
					String provincia = rs.getString("provincia");
					if (provincia != null)
						descrizione = descrizione + " (" + provincia + ")";
				}
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in decodificaComune", "decodificaComune");
		} finally {
			closeDaoResources(rs, stat);
		}
		return descrizione;
	}

	/**
	 * Reads the same identity fields as inizializzaScheda, but from m1_master_apr4 and without
	 * status flags; the caller sets the status beforehand. When a row exists it overwrites name,
	 * sex, birth date and fiscal code and returns the birthplace code; otherwise it returns -100.
	 */
	private int schedaApr4(Residente r, Connection conn) {
		StringBuffer query = new StringBuffer();
		query.append(" select m1_mast_cod codice, m1_mast_nomef||m1_mast_nomev nome, nvl(m1_mast_sex, ' ') sesso ");
		query.append(" , to_char(nvl(m1_mast_datnas, '01/feb/1800'),'dd/mm/yyyy') dataNascita, nvl(m1_mast_codfis, '') codiceFiscale ");
		query.append(" , nvl(m1_mast_comnas, 0) codComuneNascita ");
		query.append(" , nvl(m1_mast_sw16, '0') convalidaCodice ");
		query.append(" from m1_master_apr4 ");
		query.append(" where m1_mast_cod = ? ");

		int codComuneNascita = -100;
		PreparedStatement stat = null;
		ResultSet rs = null;
		try {
			if (r.getCodiceMaster() != null) {
				stat = conn.prepareStatement(query.toString());
				stat.setString(1, r.getCodiceMaster());
				rs = stat.executeQuery();

				if (rs.next()) {
					r.setNome(rs.getString("nome"));
					r.setSesso(rs.getString("sesso"));
					r.setDataNascita(rs.getString("dataNascita").equals("01/02/1800") ? " "
							: rs.getString("dataNascita"));
					r.setCodiceFiscale(null != rs.getString("codiceFiscale") ? rs.getString("codiceFiscale") : "");
					if (rs.getString("convalidaCodice").equals("2")) {
						r.setCodiceFiscale(r.getCodiceFiscale() + " (CONVALIDATO)");
					} else {
						r.setCodiceFiscale(r.getCodiceFiscale() + " (NON CONVALIDATO)");
					}
					codComuneNascita = rs.getInt("codComuneNascita");
				}
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in schedaApr4", "schedaApr4");
		} finally {
			closeDaoResources(rs, stat);
		}
		return codComuneNascita;
	}

	/**
	 * Reads the mother and father codes and the civil status from an_scnas. The inner join with
	 * m1_tab_staciv means a civil status code missing from that table yields no row, so no parent
	 * data is set. Null parent codes come back as '0' through nvl and are still passed to
	 * decodificaParentela.
	 */
	private void cercaGenitori(Residente r, Connection conn) {
		boolean trovato = false;
		StringBuffer query = new StringBuffer();
		query.append(" select ");
		query.append("nvl(an_cod_madre, 0) codiceMadre, ");
		query.append("nvl(an_cod_padre, 0) codicePadre, ");
		query.append("m1_staciv_libero statoCivile ");
		query.append("from an_scnas, m1_tab_staciv where m1_mast_cod = ? and m1_staciv_cod = an_tab_staciv ");

		PreparedStatement stat = null;
		ResultSet rs = null;
		try {
			stat = conn.prepareStatement(query.toString());
			stat.setString(1, r.getCodiceMaster());
			rs = stat.executeQuery();

			if (rs.next()) {
				trovato = true;
				r.setCodiceMadre(rs.getString("codiceMadre"));
				r.setCodicePadre(rs.getString("codicePadre"));
				r.setStatoCivile(rs.getString("statoCivile"));
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in cercaGenitori", "cercaGenitori");
		} finally {
			closeDaoResources(rs, stat);
		}

		// Names are resolved only after this statement's resources are released, so the lookups
		// run one at a time on the shared connection.
		if (trovato) {
			r.setMadre(decodificaParentela(r.getCodiceMadre(), conn));
			r.setPadre(decodificaParentela(r.getCodicePadre(), conn));
		}
	}

	/**
	 * Returns the concatenation of m1_mast_nomef and m1_mast_nomev for the given code, or an empty
	 * string when no row matches.
	 */
	private String decodificaParentela(String codiceParentela, Connection conn) {
		StringBuffer query = new StringBuffer(
				" select m1_mast_cod codice, m1_mast_nomef||m1_mast_nomev nome, nvl(m1_mast_sex, ' ') sesso, ");
		query.append(" to_char(m1_mast_datnas,'dd/mm/yyyy') dataNascita, ");
		query.append(" decode(m1_mast_sw9, 'X', '+', '1', '+', ' ') deceduto ");
		query.append(" from m1_master ");
		query.append(" where m1_mast_cod = ? ");
		String nome = "";
		PreparedStatement stat = null;
		ResultSet rs = null;
		try {
			stat = conn.prepareStatement(query.toString());
			stat.setString(1, codiceParentela);
			rs = stat.executeQuery();
			if (rs.next()) {
				nome = rs.getString("nome");
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in decodificaParentela", "decodificaParentela");
		} finally {
			closeDaoResources(rs, stat);
		}
		return nome;
	}

	/**
	 * Reads emigration and immigration dates and municipalities, the registration and cancellation
	 * codes, and up to two nationalities from an_resid. The outer joins to m1_tab_nazio keep the
	 * row when a nationality code has no match, and nvl turns the missing name into a blank. -1000
	 * marks a code that was not read; a row with a null code yields 0 through nvl, so municipality
	 * names are decoded whenever a row was found.
	 */
	private void cercaImmigrazioneEmigrazione(Residente r, Connection conn) {
		int codiceEmigrazione = -1000;
		int codiceImmigrazione = -1000;
		int codiceRicomparsa = -1000;
		String separatore = "";

		StringBuffer query = new StringBuffer();
		query.append(" select to_char(nvl(an_dat_emigr, '01/feb/1800'), 'dd/mm/yyyy') dataEmigrazione, ");
		query.append(" nvl(an_com_emigr, 0) codiceEmigrazione, to_char(nvl(an_dat_immigr, '01/feb/1800'), 'dd/mm/yyyy') dataImmigrazione, ");
		query.append(" nvl(an_com_immigr, 0) codiceImmigrazione, nvl(an_cancellato, ' ') cancellato ");
		query.append(" , nvl(an_iscritto, ' ') iscritto, nvl(a.m1_nazio_des, ' ') primaNazionalita, nvl(b.m1_nazio_des, ' ') secondaNazionalita, ");
		query.append(" to_char(nvl(an_data_ricomo, '01/feb/1800'), 'dd/mm/yyyy' ) dataRicomparsa, nvl(an_com_ricomp, 0) codiceComuneRicomparsa ");
		query.append(" from an_resid, m1_tab_nazio a, m1_tab_nazio b ");
		query.append(" where m1_mast_cod = ? ");
		query.append(" and an_tab_naz = a.m1_nazio_cod (+) and an_tab_naz1 = b.m1_nazio_cod (+) ");

		PreparedStatement stat = null;
		ResultSet rs = null;
		try {
			stat = conn.prepareStatement(query.toString());
			stat.setString(1, r.getCodiceMaster());
			rs = stat.executeQuery();
			if (rs.next()) {

				r.setDataEmigrazione(rs.getString("dataEmigrazione").equals("01/02/1800") ? " "
						: rs.getString("dataEmigrazione"));
				r.setDataImmigrazione(rs.getString("dataImmigrazione").equals("01/02/1800") ? " "
						: rs.getString("dataImmigrazione"));
				codiceEmigrazione = rs.getInt("codiceEmigrazione");
				codiceImmigrazione = rs.getInt("codiceImmigrazione");
				// Example: 'ITALIANA' and 'FRANCESE' give 'ITALIANA / FRANCESE', while a blank
				// second nationality leaves just 'ITALIANA'.
				if (!rs.getString("secondaNazionalita").trim().equals("")) {
					separatore = " / " + rs.getString("secondaNazionalita");
				}
				r.setNazionalita(rs.getString("primaNazionalita") + separatore);
				r.setIscritto(rs.getString("iscritto"));
				r.setCancellato(rs.getString("cancellato"));
				// Reappearance data is read only for cancellation code '003'. For any other code,
				// codiceRicomparsa stays -1000 and no reappearance municipality is decoded.
				if (r.getCancellato().equals("003")) {
					codiceRicomparsa = rs.getInt("codiceComuneRicomparsa");
					r.setCodiceComuneRicomparsa(codiceRicomparsa);
					r.setDataRicomparsa(rs.getString("dataRicomparsa").equals("01/02/1800") ? " "
							: rs.getString("dataRicomparsa"));
				}

			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in cercaImmigrazioneEmigrazione", "cercaImmigrazioneEmigrazione");
		} finally {
			closeDaoResources(rs, stat);
		}

		if (codiceEmigrazione > -1000)
			r.setComuneEmigrazione(decodificaComune(codiceEmigrazione, conn));
		if (codiceImmigrazione > -1000)
			r.setComuneImmigrazione(decodificaComune(codiceImmigrazione, conn));
		if (codiceRicomparsa > -1000)
			r.setDescrizioneComuneRicomparsa(decodificaComune(codiceRicomparsa, conn));
	}

	/**
	 * Reads the current address by joining the address table with the residence row on m1_ind_seq
	 * = an_res_indir. When the status is PRATICA DI IMMIGRAZIONE IN CORSO it reads the apr4 pair
	 * of tables instead, so the status must already be set. Municipality and street names are
	 * decoded afterwards, and the street only together with the municipality, because
	 * decodificaIndirizzo needs both codes.
	 */
	private void cercaIndirizzo(Residente r, Connection conn) {
		StringBuffer query = new StringBuffer();
		query.append(" select nvl(m1_comu_cod, 0) codiceComune, nvl(m1_via_cod, 0) codiceVia, ");
		query.append(" nvl(m1_ind_numero, 0) numeroCivico, m1_ind_bis bis, nvl(m1_ind_scala, '') scala, ");
		query.append(" nvl(m1_ind_piano, '') piano, nvl(m1_ind_interno,'') interno ");

		if (r.getStato().equals("PRATICA DI IMMIGRAZIONE IN CORSO")) {
			query.append(" from m1_indir_apr4 a, an_resid_apr4 b ");
		} else {
			query.append(" from m1_indir a, an_resid b ");
		}
		query.append(" where a.m1_mast_cod = ? and a.m1_mast_cod = b.m1_mast_cod and m1_ind_seq = an_res_indir ");

		int codiceComune = -1000;
		int codiceVia = -1000;

		PreparedStatement stat = null;
		ResultSet rs = null;
		try {
			stat = conn.prepareStatement(query.toString());
			stat.setString(1, r.getCodiceMaster());
			rs = stat.executeQuery();
			if (rs.next()) {
				codiceComune = rs.getInt("codiceComune");
				codiceVia = rs.getInt("codiceVia");

				r.getIndirizzo().setCodiceComune(codiceComune);
				r.getIndirizzo().setCodiceVia(codiceVia);
				r.getIndirizzo().setNumeroCivico(rs.getInt("numeroCivico"));
				String bis = rs.getString("bis");
				// bis is selected without nvl, so a null value is skipped and the Indirizzo keeps
				// the bis it already had.
				if (bis != null)
					r.getIndirizzo().setBis(bis);
				r.getIndirizzo().setScala(rs.getString("scala"));
				r.getIndirizzo().setPiano(rs.getString("piano"));
				r.getIndirizzo().setInterno(rs.getString("interno"));
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in cercaImmigrazioneEmigrazione", "cercaImmigrazioneEmigrazione");
		} finally {
			closeDaoResources(rs, stat);
		}
		if (codiceComune > -1000) {
			r.getIndirizzo().setDescrizioneComune(decodificaComune(codiceComune, conn));
			if (codiceVia > -1000) {
				r.getIndirizzo().setDescrizioneVia(decodificaIndirizzo(codiceComune, codiceVia, conn));
			}
		}
	}

	/**
	 * Looks up the street name in m1_tab_vie keyed by both the municipality code and the street
	 * code, and returns an empty string when no row matches.
	 */
	private String decodificaIndirizzo(int codiceComune, int codiceVia, Connection conn) {
		String query = "select nvl(m1_via_desc, ' ') indirizzo from m1_tab_vie where m1_comu_cod = ? and m1_via_cod = ? ";
		PreparedStatement stat = null;
		ResultSet rs = null;
		String indirizzo = "";
		try {
			stat = conn.prepareStatement(query);
			stat.setInt(1, codiceComune);
			stat.setInt(2, codiceVia);
			rs = stat.executeQuery();

			if (rs.next()) {
				indirizzo = rs.getString("indirizzo");
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in decodificaIndirizzo", "decodificaIndirizzo");
		} finally {
			closeDaoResources(rs, stat);
		}
		return indirizzo;
	}

	/**
	 * Reads the spouse code, the marriage date and time, and the marriage municipality code from
	 * an_scmat. Any row counts as a marriage, after which the spouse name and the marriage
	 * municipality are decoded. Null date and time come back as a blank through nvl, and 'hh:mi'
	 * formats the time on a 12-hour clock.
	 */
	private void cercaConiuge(Residente r, Connection conn) {
		StringBuffer query = new StringBuffer();
		query.append(" select nvl(an_cod_coniuge, 0) codiceConiuge, nvl(to_char(an_mat_data,'dd/mm/yyyy'), ' ') dataMatrimonio, ");
		query.append(" nvl(to_char(an_mat_ora, 'hh:mi'), ' ') oraMatrimonio, ");
		query.append(" nvl(an_mat_atcomune, 0) attoComune ");
		query.append(" from an_scmat ");
		query.append(" where m1_mast_cod = ? ");

		PreparedStatement stat = null;
		ResultSet rs = null;
		int attoComune = -1;
		boolean coniugato = false;
		try {
			stat = conn.prepareStatement(query.toString());
			stat.setString(1, r.getCodiceMaster());
			rs = stat.executeQuery();

			if (rs.next()) {
				r.setCodiceConiuge(rs.getString("codiceConiuge"));
				r.setDataMatrimonio(rs.getString("dataMatrimonio"));
				r.setOraMatrimonio(rs.getString("oraMatrimonio"));
				coniugato = true;
				attoComune = rs.getInt("attoComune");
			}

		} catch (Throwable t) {
			processDaoException(t, "Errore in cercaConiuge", "cercaConiuge");
		} finally {
			closeDaoResources(rs, stat);
		}
		if (coniugato) {
			r.setConiuge(decodificaParentela(r.getCodiceConiuge(), conn));
			r.setComuneMatrimonio(decodificaComune(attoComune, conn));
		}
	}

	/**
	 * Sets the death date from an_scmor. When a row exists it also decodes the death municipality;
	 * a null code becomes 0 through nvl and is still decoded, while no row leaves -1000 and skips
	 * the decoding.
	 */
	private void cercaDecesso(Residente r, Connection conn) {
		int codiceComuneMorte = -1000;
		String query = " select to_char(an_mor_data, 'dd/mm/yyyy') dataMorte, nvl(an_mor_atcomune, 0) codiceComuneMorte from an_scmor where m1_mast_cod = ? ";

		PreparedStatement stat = null;
		ResultSet rs = null;
		try {
			stat = conn.prepareStatement(query);
			stat.setString(1, r.getCodiceMaster());
			rs = stat.executeQuery();

			if (rs.next()) {

				codiceComuneMorte = rs.getInt("codiceComuneMorte");
				r.setDataMorte(rs.getString("dataMorte"));
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in cercaDecesso", "cercaDecesso");
		} finally {
			closeDaoResources(rs, stat);
		}
		if (codiceComuneMorte > -1000) {
			r.setComuneMorte(decodificaComune(codiceComuneMorte, conn));
		}
	}

	/**
	 * Picks the identity card with the highest an_cid_progr among rows whose an_cid_annril is 0.
	 * Both the subquery and the outer query filter on the master code, which is why the same
	 * parameter is bound twice. The card text joins letters, number and expatriation validity: for
	 * example 'AB', '123' and an_cid_valesp 0 give 'AB123 Valida espatrio', and any value other
	 * than 0 or '1' gives 'Non previsto'.
	 */
	private void cercaDocumentoIdentita(Residente r, Connection conn) {
		StringBuffer query = new StringBuffer();
		query.append(" select nvl(an_cid_lett, ' ') lettere, an_cid_numero numeri, to_char(an_cid_rilascio, 'dd/mm/yyyy') dataRilascio, ");
		query.append(" to_char(an_cid_scadenza, 'dd/mm/yyyy') dataScadenza, ");
		query.append(" decode(an_cid_valesp, 0, 'Valida espatrio', '1', 'Non valida espatrio', 'Non previsto') espatrio ");
		query.append(" from an_caride where m1_mast_cod = ? ");
		query.append(" and an_cid_progr = (select max(an_cid_progr) from an_caride where m1_mast_cod = ? ");
		query.append(" and an_cid_annril = 0 group by m1_mast_cod) ");

		PreparedStatement stat = null;
		ResultSet rs = null;
		try {
			stat = conn.prepareStatement(query.toString());
			stat.setString(1, r.getCodiceMaster());
			stat.setString(2, r.getCodiceMaster());
			rs = stat.executeQuery();

			if (rs.next()) {
				r.setCartaIdentita(rs.getString("lettere") + rs.getString("numeri") + " " + rs.getString("espatrio"));
				r.setScadenzaCartaIdentita(rs.getString("dataScadenza"));
				r.setEmissioneCartaIdentita(rs.getString("dataRilascio"));
			}

		} catch (Throwable t) {
			processDaoException(t, "Errore in cercaDocumentoIdentita", "cercaDocumentoIdentita");
		} finally {
			closeDaoResources(rs, stat);
		}
	}

	/**
	 * Collects residence changes whose an_codvar is in the fixed list, newest registration first.
	 * an_storico, an_storico1 and an_indir_nuovo are joined in SQL into one history text, and each
	 * entry reads 'date description history current' in upper case. With no matching row, the list
	 * gets the single entry 'Nessuna'.
	 */
	private void cercaVariazioniResidenza(Residente r, Connection conn) {
		StringBuffer query = new StringBuffer();
		query.append(" select to_char(an_dateeve,'dd/mm/yyyy') dataEvento, an_desvar, ");
		query.append(" nvl(an_attuale, ' ') an_attuale, an_storico || an_storico1 ||' '|| an_indir_nuovo storico ");
		query.append(" from an_variazstf where m1_mast_cod = ? ");
		query.append(" and an_codvar in (2,14,60,61,62,63,64,81,82,83,86,95,161) ");
		query.append(" order by an_datareg desc ");

		PreparedStatement stat = null;
		ResultSet rs = null;
		try {
			stat = conn.prepareStatement(query.toString());
			stat.setString(1, r.getCodiceMaster());
			rs = stat.executeQuery();

			if (rs.next()) {
				do {
					String dataEvento = rs.getString("dataEvento");
					String descrizione = rs.getString("an_desvar") + " " + rs.getString("storico");
					String elemento = dataEvento + " " + descrizione + " " + rs.getString("an_attuale");
					r.getVariazioniResidenze().add(elemento.toUpperCase());
				} while (rs.next());
			} else {
				r.getVariazioniResidenze().add("Nessuna");
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in cercaVariazioniResidenza", "cercaVariazioniResidenza");
		} finally {
			closeDaoResources(rs, stat);
		}
	}

	/**
	 * Collects distinct entries from an_dichiara whose an_fase_pratica is not 1, each as the
	 * practice date and the an_ind_dest value in upper case. A null date shows as a blank. Rows
	 * with a null an_fase_pratica are excluded too, because an SQL comparison with null is never
	 * true. 'Nessuna' is added when nothing matches.
	 */
	private void cercaVariazioniResidenzaAppese(Residente r, Connection conn) {
		String query = " select distinct nvl(to_char(an_data_pratica,'dd/mm/yyyy'),' ') dataPratica, an_ind_dest richiesta  from an_dichiara where m1_mast_cod = ? and an_fase_pratica <> 1";
		PreparedStatement stat = null;
		ResultSet rs = null;
		try {
			stat = conn.prepareStatement(query);
			stat.setString(1, r.getCodiceMaster());
			rs = stat.executeQuery();

			if (rs.next()) {
				do {
					String elemento = rs.getString("dataPratica") + " " + rs.getString("richiesta");
					r.getVariazioneAppesa().add(elemento.toUpperCase());
				} while (rs.next());
			} else {
				r.getVariazioneAppesa().add("Nessuna");
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in cercaVariazioniResidenzaAppese", "cercaVariazioniResidenzaAppese");
		} finally {
			closeDaoResources(rs, stat);
		}
	}

	/**
	 * Sets the divorce date and the tribunale value from an_scdiv when a row exists; otherwise
	 * both are left untouched.
	 */
	private void cercaDivorzio(Residente r, Connection conn) {
		String query = "select nvl(to_char(an_div_datadiv, 'dd/mm/yyyy'), '') dataDivorzio, nvl(an_div_tribunale, '') tribunale from an_scdiv where m1_mast_cod = ? ";
		PreparedStatement stat = null;
		ResultSet rs = null;

		try {
			stat = conn.prepareStatement(query);
			stat.setString(1, r.getCodiceMaster());
			rs = stat.executeQuery();

			if (rs.next()) {
				r.setTribunaleDivorzio(rs.getString("tribunale"));
				r.setDataDivorzio(rs.getString("dataDivorzio"));
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in cercaDivorzio", "cercaDivorzio");
		} finally {
			closeDaoResources(rs, stat);
		}
	}

	/**
	 * Reads the electoral number and section from el_anagr. It joins the section's place from
	 * el_tab_sezsts and the district descriptions from el_collprov, both matched on the section
	 * number. Because these are inner joins, a section missing from either table leaves every
	 * electoral field unset.
	 */
	private void cercaDatiElettorali(Residente r, Connection conn) {
		StringBuffer query = new StringBuffer();
		query.append(" select el_anagr.el_num_gen numeroGenerale, el_anagr.el_sez_app sezioneAppartenenza, ");
		query.append(" el_tab_sezsts.el_sez_luogo luogoSezione, el_collprov.el_descam descrizioneCamera, ");
		query.append(" el_collprov.el_despro descrizioneProvincia, el_collprov.el_deseur descrizioneEuropee, ");
		query.append(" el_collprov.el_descir descrizioneCircoscrizione ");
		query.append(" from el_anagr, el_tab_sezsts, el_collprov ");
		query.append(" where m1_mast_cod = ? ");
		query.append(" and el_tab_sezsts.el_sez_num = el_anagr.el_sez_app ");
		query.append("and el_collprov.el_sez_app = el_anagr.el_sez_app");

		PreparedStatement stat = null;
		ResultSet rs = null;

		try {
			stat = conn.prepareStatement(query.toString());
			stat.setString(1, r.getCodiceMaster());
			rs = stat.executeQuery();

			if (rs.next()) {
				r.setNumeroElettorale(rs.getInt("numeroGenerale"));
				r.setNumeroSezione(rs.getInt("sezioneAppartenenza"));
				r.setSezioneElettorale(rs.getString("luogoSezione"));
				r.setCamera(rs.getString("descrizioneCamera"));
				r.setProvinciaElettorale(rs.getString("descrizioneProvincia"));
				r.setEuropee(rs.getString("descrizioneEuropee"));
				r.setCircoscrizione(rs.getString("descrizioneCircoscrizione"));
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in cercaDatiElettorali", "cercaDatiElettorali");
		} finally {
			closeDaoResources(rs, stat);
		}
	}

	/**
	 * Joins an_resid with m1_tab_relpar on the kinship code. It takes the female description when
	 * the m1_master sex is 'F', and the male one for any other value, including null.
	 */
	private void cercaRelazioneParentela(Residente r, Connection conn) {
		StringBuffer query = new StringBuffer();
		query.append("select decode(m1_mast_sex, 'F', m1_relpar_desf, m1_relpar_desm) relpar ");
		query.append(" from an_resid a, m1_tab_relpar b, m1_master c where an_tab_relpar = m1_relpar_cod ");
		query.append(" and a.m1_mast_cod = ? and a.m1_mast_cod = c.m1_mast_cod ");

		PreparedStatement stat = null;
		ResultSet rs = null;

		try {
			stat = conn.prepareStatement(query.toString());
			stat.setString(1, r.getCodiceMaster());
			rs = stat.executeQuery();

			if (rs.next()) {
				r.setRelazioneParentela(rs.getString("relpar"));
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in cercaRelazioneParentela", "cercaRelazioneParentela");
		} finally {
			closeDaoResources(rs, stat);
		}
	}

	/**
	 * Sets the family code from an_resid, read without nvl, so it can be null; with no row the
	 * field is left unchanged.
	 */
	private void cercaFamiglia(Residente r, Connection conn) {
		String query = " select an_cod_fam from an_resid where m1_mast_cod = ? ";

		PreparedStatement stat = null;
		ResultSet rs = null;

		try {
			stat = conn.prepareStatement(query);
			stat.setString(1, r.getCodiceMaster());
			rs = stat.executeQuery();

			if (rs.next()) {
				r.setCodiceFamiglia(rs.getString("an_cod_fam"));
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore in cercaFamiglia", "cercaFamiglia");
		} finally {
			closeDaoResources(rs, stat);
		}
	}

}
