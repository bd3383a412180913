-- Road network: roads, their dictionaries, house numbers, map bounds and road works.
CREATE TABLE vi_prefissi (
	prn_codice VARCHAR(10) NOT NULL PRIMARY KEY,
	prn_descrizione VARCHAR(100) NOT NULL
);
CREATE TABLE vi_quartieri (
	qua_codice VARCHAR(10) NOT NULL PRIMARY KEY,
	qua_descrizione VARCHAR(100) NOT NULL
);
CREATE TABLE vi_rioni (
	rio_codice VARCHAR(10) NOT NULL PRIMARY KEY,
	rio_descrizione VARCHAR(100) NOT NULL
);
CREATE TABLE viario (
	idstrada INT,
	denominazione VARCHAR(200),
	quartiere VARCHAR(10),
	top_cod INT NOT NULL PRIMARY KEY,
	top_dug VARCHAR(10),
	top_duf VARCHAR(150),
	ubicazione VARCHAR(200),
	rione VARCHAR(10),
	circo_n1 INT,
	c1_d1 VARCHAR(20),
	c1_d2 VARCHAR(20),
	c1_p1 VARCHAR(20),
	c1_p2 VARCHAR(20),
	circo_n2 INT,
	c2_d1 VARCHAR(20),
	c2_d2 VARCHAR(20),
	c2_p1 VARCHAR(20),
	c2_p2 VARCHAR(20),
	flag INT,
	circo1 INT,
	circo2 INT,
	circo3 INT,
	n_delib INT,
	d_delib DATE,
	note_den VARCHAR(500),
	giunta VARCHAR(100)
);
CREATE TABLE vi_civici (
	top_cod INT NOT NULL,
	civico INT NOT NULL,
	bis VARCHAR(5),
	circoscrizione INT,
	sezione INT,
	bis2 VARCHAR(5)
);
CREATE TABLE ogc_bbox (
	top_cod INT NOT NULL PRIMARY KEY,
	mapx1 VARCHAR(30),
	mapx2 VARCHAR(30),
	mapy1 VARCHAR(30),
	mapy2 VARCHAR(30)
);
CREATE TABLE vi_lavori (
	idlavoro INT NOT NULL PRIMARY KEY,
	idstrada INT NOT NULL,
	operatore VARCHAR(40),
	data_inizio DATE,
	data_fine DATE,
	descrizione VARCHAR(1000),
	committente VARCHAR(200),
	indirizzo VARCHAR(200),
	sede_stradale VARCHAR(200),
	servizio_comunale VARCHAR(200),
	ditta_esecutrice VARCHAR(200),
	responsabile_ditta VARCHAR(200),
	direttore_lavori VARCHAR(200),
	responsabile_sicurezza VARCHAR(200),
	numero_permesso VARCHAR(50),
	data_permesso DATE,
	numero_ordinanza VARCHAR(50),
	data_ordinanza DATE,
	note VARCHAR(1000),
	data_proroga DATE,
	da_civico VARCHAR(10),
	a_civico VARCHAR(10),
	strada_chiusa INT
);

INSERT INTO vi_prefissi (prn_codice, prn_descrizione) VALUES ('VIA', 'Via');
INSERT INTO vi_prefissi (prn_codice, prn_descrizione) VALUES ('PZA', 'Piazza');
INSERT INTO vi_prefissi (prn_codice, prn_descrizione) VALUES ('CSO', 'Corso');
INSERT INTO vi_prefissi (prn_codice, prn_descrizione) VALUES ('VLE', 'Viale');
INSERT INTO vi_prefissi (prn_codice, prn_descrizione) VALUES ('VCL', 'Vicolo');
INSERT INTO vi_prefissi (prn_codice, prn_descrizione) VALUES ('LGO', 'Largo');
INSERT INTO vi_quartieri (qua_codice, qua_descrizione) VALUES ('Q1', 'Centro storico');
INSERT INTO vi_quartieri (qua_codice, qua_descrizione) VALUES ('Q2', 'Borgo Nuovo');
INSERT INTO vi_quartieri (qua_codice, qua_descrizione) VALUES ('Q3', 'Colline');
INSERT INTO vi_rioni (rio_codice, rio_descrizione) VALUES ('R01', 'Duomo');
INSERT INTO vi_rioni (rio_codice, rio_descrizione) VALUES ('R02', 'Mercato');
INSERT INTO vi_rioni (rio_codice, rio_descrizione) VALUES ('R03', 'Giardini');

INSERT INTO viario (idstrada, denominazione, quartiere, top_cod, top_dug, top_duf, ubicazione, rione, circo_n1, c1_d1, c1_d2, c1_p1, c1_p2,
	flag, circo1, n_delib, d_delib, note_den, giunta)
	VALUES (1, 'VIA ROMA', 'Q1', 1001, 'VIA', 'ROMA', 'Dal Duomo alla stazione', 'R01', 1, '1', '99', '2', '120', 1, 1, 12, '1946-06-02', NULL, 'Giunta 1946');
INSERT INTO viario (idstrada, denominazione, quartiere, top_cod, top_dug, top_duf, ubicazione, rione, circo_n1, flag, circo1, n_delib, d_delib, giunta)
	VALUES (2, 'PIAZZA GARIBALDI', 'Q1', 1002, 'PZA', 'GARIBALDI', 'Davanti al municipio', 'R01', 1, 1, 1, 7, '1882-06-10', 'Giunta 1882');
INSERT INTO viario (idstrada, denominazione, quartiere, top_cod, top_dug, top_duf, ubicazione, rione, circo_n1, flag, circo1, circo2, n_delib, d_delib, giunta)
	VALUES (3, 'CORSO ITALIA', 'Q2', 1003, 'CSO', 'ITALIA', 'Attraversa la citta da est a ovest', 'R02', 2, 1, 1, 2, 31, '1961-03-17', 'Giunta 1961');
INSERT INTO viario (idstrada, denominazione, quartiere, top_cod, top_dug, top_duf, ubicazione, rione, circo_n1, flag, circo2, n_delib, d_delib)
	VALUES (4, 'VIALE DEI TIGLI', 'Q3', 1004, 'VLE', 'DEI TIGLI', 'Verso le colline', 'R03', 2, 1, 2, 44, '1975-09-01');
INSERT INTO viario (idstrada, denominazione, quartiere, top_cod, top_dug, top_duf, ubicazione, rione, flag, n_delib, note_den)
	VALUES (5, 'VICOLO STRETTO', 'Q1', 1005, 'VCL', 'STRETTO', 'Tra via Roma e il mercato', 'R02', 1, 3, 'Nome popolare');
INSERT INTO viario (idstrada, denominazione, quartiere, top_cod, top_dug, top_duf, ubicazione, rione, flag, n_delib, d_delib)
	VALUES (6, 'LARGO VERDI', 'Q2', 1006, 'LGO', 'VERDI', 'Nuova urbanizzazione, non ancora in mappa', 'R03', 0, 88, '2019-11-20');

INSERT INTO vi_civici (top_cod, civico, bis, circoscrizione, sezione, bis2) VALUES (1001, 1, NULL, 1, 10, NULL);
INSERT INTO vi_civici (top_cod, civico, bis, circoscrizione, sezione, bis2) VALUES (1001, 2, NULL, 1, 10, NULL);
INSERT INTO vi_civici (top_cod, civico, bis, circoscrizione, sezione, bis2) VALUES (1001, 3, NULL, 1, 10, NULL);
INSERT INTO vi_civici (top_cod, civico, bis, circoscrizione, sezione, bis2) VALUES (1001, 3, 'A', 1, 10, NULL);
INSERT INTO vi_civici (top_cod, civico, bis, circoscrizione, sezione, bis2) VALUES (1001, 4, NULL, 1, 11, NULL);
INSERT INTO vi_civici (top_cod, civico, bis, circoscrizione, sezione, bis2) VALUES (1001, 6, NULL, 1, 11, NULL);
INSERT INTO vi_civici (top_cod, civico, bis, circoscrizione, sezione, bis2) VALUES (1001, 7, NULL, 1, 11, NULL);
INSERT INTO vi_civici (top_cod, civico, bis, circoscrizione, sezione, bis2) VALUES (1003, 10, NULL, 2, 20, NULL);
INSERT INTO vi_civici (top_cod, civico, bis, circoscrizione, sezione, bis2) VALUES (1003, 11, NULL, 2, 20, NULL);
INSERT INTO vi_civici (top_cod, civico, bis, circoscrizione, sezione, bis2) VALUES (1003, 12, NULL, 2, 21, NULL);

INSERT INTO vi_lavori (idlavoro, idstrada, operatore, data_inizio, data_fine, descrizione, committente, indirizzo, sede_stradale,
	ditta_esecutrice, numero_permesso, data_permesso, da_civico, a_civico, strada_chiusa)
	VALUES (1, 1001, 'admin', '2024-03-01', '2024-04-15', 'Rifacimento del manto stradale', 'Comune', 'Via Roma', 'Carreggiata',
	'Asfalti Srl', 'P-2024-10', '2024-02-10', '1', '7', 1);
INSERT INTO vi_lavori (idlavoro, idstrada, operatore, data_inizio, data_fine, descrizione, committente, sede_stradale, ditta_esecutrice, strada_chiusa)
	VALUES (2, 1003, 'admin', '2024-04-01', '2024-04-30', 'Posa della fibra ottica', 'Rete Srl', 'Marciapiede nord', 'Scavi Spa', 0);
INSERT INTO vi_lavori (idlavoro, idstrada, operatore, data_inizio, data_fine, descrizione, committente, sede_stradale, servizio_comunale, strada_chiusa)
	VALUES (3, 1001, 'admin', '2020-01-01', '2099-12-31', 'Cantiere della nuova linea tranviaria', 'Comune', 'Corsia centrale', 'Mobilita', 0);

-- The front-end page of the road network, with its showlets.
INSERT INTO showlettypes (code, jsppath) VALUES ('roadSearch', '/WEB-INF/aps/jsp/showlets/roads/roadSearch.jsp');
INSERT INTO showlettypes (code, jsppath) VALUES ('roadDetail', '/WEB-INF/aps/jsp/showlets/roads/roadDetail.jsp');
INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES ('stradario', 'homepage', 'home',
	'<properties><property key="en">Road network</property><property key="it">Stradario</property></properties>', 'free', TRUE);
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('stradario', 4, 'roadSearch');
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('stradario', 5, 'roadDetail');
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('stradario', 6, 'login');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROADS_SEARCH', 'it', 'Cerca una strada');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROADS_SEARCH', 'en', 'Find a road');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_PREFIX', 'it', 'Tipo');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_PREFIX', 'en', 'Kind');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_NAME', 'it', 'Nome');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_NAME', 'en', 'Name');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_DENOMINATION', 'it', 'Denominazione');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_DENOMINATION', 'en', 'Full name');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_PLACE', 'it', 'Ubicazione');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_PLACE', 'en', 'Where');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_QUARTER', 'it', 'Quartiere');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_QUARTER', 'en', 'Quarter');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_NEIGHBOURHOOD', 'it', 'Rione');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_NEIGHBOURHOOD', 'en', 'Neighbourhood');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_NOT_FOUND', 'it', 'Nessuna strada trovata.');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_NOT_FOUND', 'en', 'No road found.');
INSERT INTO labels (keycode, langcode, label) VALUES ('HOUSE_NUMBERS', 'it', 'Numeri civici');
INSERT INTO labels (keycode, langcode, label) VALUES ('HOUSE_NUMBERS', 'en', 'House numbers');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_MAP', 'it', 'Mappa della strada');
INSERT INTO labels (keycode, langcode, label) VALUES ('ROAD_MAP', 'en', 'Road map');
