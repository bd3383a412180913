-- Competences: their types, external links, and the units, employees and offices tied to them.
CREATE TABLE tipicompetenza (
	id INT NOT NULL PRIMARY KEY,
	descr VARCHAR(100) NOT NULL
);
CREATE TABLE competenze (
	id INT NOT NULL PRIMARY KEY,
	titolo VARCHAR(255) NOT NULL,
	descr VARCHAR(2000),
	tipocompetenza INT NOT NULL,
	lastupdate DATE,
	lasteditor VARCHAR(40),
	notazioneurp VARCHAR(2000),
	uffici VARCHAR(2000)
);
CREATE TABLE linkesterni (
	idcompetenza INT NOT NULL,
	descr VARCHAR(255),
	url VARCHAR(255)
);
CREATE TABLE competenzeou (
	idcompetenza INT NOT NULL,
	oucode VARCHAR(50) NOT NULL
);
CREATE TABLE competenzepersonaleou (
	idcompetenza INT NOT NULL,
	oucode VARCHAR(50) NOT NULL,
	employeeid INT NOT NULL
);
CREATE TABLE competenzeufficiou (
	idcompetenza INT NOT NULL,
	oucode VARCHAR(50) NOT NULL,
	officecode VARCHAR(50) NOT NULL
);

INSERT INTO tipicompetenza (id, descr) VALUES (1, 'Servizio al cittadino');
INSERT INTO tipicompetenza (id, descr) VALUES (2, 'Procedimento amministrativo');
INSERT INTO tipicompetenza (id, descr) VALUES (3, 'Informazione');

INSERT INTO competenze (id, titolo, descr, tipocompetenza, lastupdate, lasteditor, notazioneurp, uffici) VALUES (1, 'Tributi locali',
	'Pagamento e rimborso dei tributi comunali', 1, '2024-03-01', 'admin', 'Sportello aperto il martedi', 'Ufficio tributi, piano terra');
INSERT INTO competenze (id, titolo, descr, tipocompetenza, lastupdate, lasteditor, notazioneurp, uffici) VALUES (2, 'Permesso di costruire',
	'Rilascio dei titoli edilizi', 2, '2024-03-02', 'admin', NULL, 'Ufficio edilizia privata');
INSERT INTO linkesterni (idcompetenza, descr, url) VALUES (1, 'Calcolo del tributo', 'http://www.example.org/tributi');
INSERT INTO competenzeou (idcompetenza, oucode) VALUES (1, 'ragioneria');
INSERT INTO competenzeou (idcompetenza, oucode) VALUES (2, 'urbanistica');
INSERT INTO competenzepersonaleou (idcompetenza, oucode, employeeid) VALUES (1, 'ragioneria', 1);
INSERT INTO competenzepersonaleou (idcompetenza, oucode, employeeid) VALUES (2, 'urbanistica', 2);
INSERT INTO competenzeufficiou (idcompetenza, oucode, officecode) VALUES (1, 'ragioneria', 'tributi');
INSERT INTO competenzeufficiou (idcompetenza, oucode, officecode) VALUES (2, 'urbanistica', 'edilizia');
-- New competences take their ids from the key generator, past the ones above.
UPDATE uniquekeys SET keyvalue = (SELECT MAX(id) + 1 FROM competenze) WHERE id = 1;

-- The group of the competence and office screens, and its user servizi/servizi; the label of the
-- office form.
INSERT INTO authgroups (groupname, descr) VALUES ('servizio_s2', 'Servizio S2 - competenze e uffici');
INSERT INTO authusers (username, passwd) VALUES ('servizi', 'servizi');
INSERT INTO authusergroups (username, groupname) VALUES ('servizi', 'servizio_s2');
INSERT INTO labels (keycode, langcode, label) VALUES ('ORGANIZATION_UNIT', 'it', 'Unità organizzativa');
INSERT INTO labels (keycode, langcode, label) VALUES ('ORGANIZATION_UNIT', 'en', 'Organization unit');

-- Documents: contents of type DOC with the attributes of the document search (Servizio holds the
-- title of a level-2 unit).
INSERT INTO contenttypes (code, descr) VALUES ('DOC', 'Documento');
INSERT INTO contents (contentid, contenttype, descr, maingroup) VALUES ('DOC1', 'DOC', 'Modulo di rimborso IMU', 'free');
INSERT INTO contents (contentid, contenttype, descr, maingroup) VALUES ('DOC2', 'DOC', 'Regolamento delle entrate', 'free');
INSERT INTO contents (contentid, contenttype, descr, maingroup) VALUES ('DOC3', 'DOC', 'Domanda di permesso di costruire', 'free');
INSERT INTO contents (contentid, contenttype, descr, maingroup) VALUES ('DOC4', 'DOC', 'Regolamento edilizio', 'free');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC1', 'Argomento', 'Tributi');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC1', 'Servizio', 'Ragioneria');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC1', 'Tipo_documento', 'Modulo');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC1', 'Nome_documento', 'Rimborso IMU');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC2', 'Argomento', 'Tributi');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC2', 'Servizio', 'Ragioneria');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC2', 'Tipo_documento', 'Regolamento');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC2', 'Nome_documento', 'Entrate comunali');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC3', 'Argomento', 'Edilizia');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC3', 'Servizio', 'Urbanistica');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC3', 'Tipo_documento', 'Modulo');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC3', 'Nome_documento', 'Permesso di costruire');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC4', 'Argomento', 'Edilizia');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC4', 'Servizio', 'Urbanistica');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC4', 'Tipo_documento', 'Regolamento');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC4', 'Nome_documento', 'Regolamento edilizio');

-- The page of the area's tags: the competence search and card, and the document search.
INSERT INTO showlettypes (code, jsppath) VALUES ('competenze', '/WEB-INF/aps/jsp/showlets/competenze.jsp');
INSERT INTO showlettypes (code, jsppath) VALUES ('documentale', '/WEB-INF/aps/jsp/showlets/documentale.jsp');
INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES ('competenze', 'homepage', 'home',
	'<properties><property key="en">Competences and documents</property><property key="it">Competenze e documenti</property></properties>', 'free', TRUE);
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('competenze', 4, 'competenze');
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('competenze', 5, 'documentale');
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('competenze', 6, 'login');
