-- The city registry's tables that the registry queries read (the registry replacement: H2 in
-- Oracle mode behind it.quaderen.stubs.oracle.OracleModeDriver), and Oracle's TO_NUMBER.
CREATE ALIAS TO_NUMBER FOR 'it.quaderen.stubs.oracle.OracleModeDriver.toNumber';

CREATE TABLE m1_comuni (m1_comu_cod NUMBER(6) PRIMARY KEY, m1_comu_desc VARCHAR2(60), m1_comu_prov VARCHAR2(2));
CREATE TABLE m1_tab_vie (m1_comu_cod NUMBER(6), m1_via_cod NUMBER(6), m1_via_desc VARCHAR2(60),
	PRIMARY KEY (m1_comu_cod, m1_via_cod));
CREATE TABLE m1_tab_nazio (m1_nazio_cod VARCHAR2(3) PRIMARY KEY, m1_nazio_des VARCHAR2(40));
CREATE TABLE m1_tab_relpar (m1_relpar_cod VARCHAR2(5) PRIMARY KEY, m1_relpar_desm VARCHAR2(40), m1_relpar_desf VARCHAR2(40));
CREATE TABLE m1_tab_staciv (m1_staciv_cod VARCHAR2(2) PRIMARY KEY, m1_staciv_libero VARCHAR2(40));

CREATE TABLE m1_master (m1_mast_cod NUMBER(10) PRIMARY KEY, m1_mast_nomef VARCHAR2(40), m1_mast_nomev VARCHAR2(40),
	m1_mast_norm VARCHAR2(80), m1_mast_sex VARCHAR2(1), m1_mast_datnas DATE, m1_mast_codfis VARCHAR2(16),
	m1_mast_comnas NUMBER(6), m1_mast_sw2 VARCHAR2(1), m1_mast_sw3 VARCHAR2(1), m1_mast_sw4 VARCHAR2(1),
	m1_mast_sw6 VARCHAR2(1), m1_mast_sw9 VARCHAR2(1), m1_mast_sw16 VARCHAR2(1), m1_mast_sw24 VARCHAR2(1));
CREATE TABLE m1_master_apr4 (m1_mast_cod NUMBER(10) PRIMARY KEY, m1_mast_nomef VARCHAR2(40), m1_mast_nomev VARCHAR2(40),
	m1_mast_sex VARCHAR2(1), m1_mast_datnas DATE, m1_mast_codfis VARCHAR2(16), m1_mast_comnas NUMBER(6),
	m1_mast_sw16 VARCHAR2(1));
CREATE TABLE m1_indir (m1_mast_cod NUMBER(10), m1_ind_seq NUMBER(3), m1_comu_cod NUMBER(6), m1_via_cod NUMBER(6),
	m1_ind_numero NUMBER(5), m1_ind_bis VARCHAR2(3), m1_ind_scala VARCHAR2(5), m1_ind_piano VARCHAR2(5),
	m1_ind_interno VARCHAR2(5), PRIMARY KEY (m1_mast_cod, m1_ind_seq));
CREATE TABLE m1_indir_apr4 (m1_mast_cod NUMBER(10), m1_ind_seq NUMBER(3), m1_comu_cod NUMBER(6), m1_via_cod NUMBER(6),
	m1_ind_numero NUMBER(5), m1_ind_bis VARCHAR2(3), m1_ind_scala VARCHAR2(5), m1_ind_piano VARCHAR2(5),
	m1_ind_interno VARCHAR2(5), PRIMARY KEY (m1_mast_cod, m1_ind_seq));
CREATE TABLE m1_message (m1_mast_cod NUMBER(10), m1_appl_cod VARCHAR2(20), m1_msg_bloc NUMBER(1));

CREATE TABLE an_resid (m1_mast_cod NUMBER(10) PRIMARY KEY, an_res_indir NUMBER(3), an_cod_fam NUMBER(10),
	an_tab_relpar VARCHAR2(5), an_dat_emigr DATE, an_com_emigr NUMBER(6), an_dat_immigr DATE, an_com_immigr NUMBER(6),
	an_cancellato VARCHAR2(3), an_iscritto VARCHAR2(3), an_tab_naz VARCHAR2(3), an_tab_naz1 VARCHAR2(3),
	an_data_ricomo DATE, an_com_ricomp NUMBER(6));
CREATE TABLE an_resid_apr4 (m1_mast_cod NUMBER(10) PRIMARY KEY, an_res_indir NUMBER(3));
CREATE TABLE is_apr4b (m1_mast_cod NUMBER(10), is_a4b_ancofa NUMBER(3));
CREATE TABLE an_scnas (m1_mast_cod NUMBER(10) PRIMARY KEY, an_cod_padre NUMBER(10), an_cod_madre NUMBER(10),
	an_tab_staciv VARCHAR2(2));
CREATE TABLE an_scmat (m1_mast_cod NUMBER(10), an_cod_coniuge NUMBER(10), an_mat_data DATE, an_mat_ora DATE,
	an_mat_atcomune NUMBER(6));
CREATE TABLE an_scmor (m1_mast_cod NUMBER(10) PRIMARY KEY, an_mor_data DATE, an_mor_atcomune NUMBER(6));
CREATE TABLE an_scdiv (m1_mast_cod NUMBER(10), an_div_datadiv DATE, an_div_tribunale VARCHAR2(60));
CREATE TABLE an_caride (m1_mast_cod NUMBER(10), an_cid_progr NUMBER(3), an_cid_lett VARCHAR2(2), an_cid_numero VARCHAR2(9),
	an_cid_rilascio DATE, an_cid_scadenza DATE, an_cid_valesp NUMBER(1), an_cid_annril NUMBER(4),
	PRIMARY KEY (m1_mast_cod, an_cid_progr));
CREATE TABLE an_variazstf (m1_mast_cod NUMBER(10), an_dateeve DATE, an_desvar VARCHAR2(40), an_attuale VARCHAR2(60),
	an_storico VARCHAR2(60), an_storico1 VARCHAR2(60), an_indir_nuovo VARCHAR2(60), an_codvar NUMBER(3), an_datareg DATE);
CREATE TABLE an_dichiara (m1_mast_cod NUMBER(10), an_data_pratica DATE, an_ind_dest VARCHAR2(80), an_fase_pratica NUMBER(1));

CREATE TABLE el_anagr (m1_mast_cod NUMBER(10) PRIMARY KEY, el_num_gen NUMBER(6), el_sez_app NUMBER(4));
CREATE TABLE el_tab_sezsts (el_sez_num NUMBER(4) PRIMARY KEY, el_sez_luogo VARCHAR2(80));
CREATE TABLE el_collprov (el_sez_app NUMBER(4) PRIMARY KEY, el_descam VARCHAR2(60), el_despro VARCHAR2(60),
	el_deseur VARCHAR2(60), el_descir VARCHAR2(60));
