-- Organisation chart: levels, units, employees (with their profiles and offices) and the units
-- they work in.
CREATE TABLE jporganizationalchart_leveltypes (
	levelid INT NOT NULL PRIMARY KEY,
	descr VARCHAR(100) NOT NULL
);
CREATE TABLE jporganizationalchart_organizationunits (
	code VARCHAR(50) NOT NULL PRIMARY KEY,
	parentcode VARCHAR(50) NOT NULL,
	titles CLOB NOT NULL,
	levelid INT NOT NULL,
	pagerootcode VARCHAR(50),
	groupname VARCHAR(50),
	graphictheme VARCHAR(50)
);
CREATE TABLE jporganizationalchart_profiles (
	id INT NOT NULL PRIMARY KEY,
	description VARCHAR(100)
);
CREATE TABLE jporganizationalchart_offices (
	id INT NOT NULL PRIMARY KEY,
	description VARCHAR(100),
	latitude DOUBLE,
	longitude DOUBLE,
	address VARCHAR(255)
);
CREATE TABLE jporganizationalchart_employees (
	id INT NOT NULL PRIMARY KEY,
	username VARCHAR(40),
	firstname VARCHAR(100),
	surname VARCHAR(100),
	mail VARCHAR(100),
	fiscalcode VARCHAR(20) NOT NULL,
	telnumber VARCHAR(30),
	mobilenumber VARCHAR(30),
	faxnumber VARCHAR(30),
	alternatenumber VARCHAR(30),
	expirationdate DATE,
	code VARCHAR(20),
	permanent INT NOT NULL,
	profileid INT,
	officeid INT,
	catpos VARCHAR(20),
	reserved INT NOT NULL
);
CREATE TABLE jporganizationalchart_ouemployees (
	employeeid INT NOT NULL,
	oucode VARCHAR(50) NOT NULL
);

INSERT INTO jporganizationalchart_leveltypes (levelid, descr) VALUES (1, 'I livello - Ente');
INSERT INTO jporganizationalchart_leveltypes (levelid, descr) VALUES (2, 'II livello - Assessorato');
INSERT INTO jporganizationalchart_leveltypes (levelid, descr) VALUES (3, 'III livello - Ufficio');

INSERT INTO jporganizationalchart_organizationunits (code, parentcode, titles, levelid, pagerootcode, groupname, graphictheme) VALUES ('comune', 'comune',
	'<properties><property key="en">City council</property><property key="it">Comune</property></properties>', 1, 'ouPage_comune', 'free', 'blue');
INSERT INTO jporganizationalchart_organizationunits (code, parentcode, titles, levelid, pagerootcode, groupname, graphictheme) VALUES ('ragioneria', 'comune',
	'<properties><property key="en">Accounts</property><property key="it">Ragioneria</property></properties>', 2, 'ouPage_ragioneria', 'ouGroup_ragioneria', 'green');
INSERT INTO jporganizationalchart_organizationunits (code, parentcode, titles, levelid, pagerootcode, groupname, graphictheme) VALUES ('urbanistica', 'comune',
	'<properties><property key="en">Town planning</property><property key="it">Urbanistica</property></properties>', 2, NULL, NULL, NULL);
INSERT INTO jporganizationalchart_organizationunits (code, parentcode, titles, levelid, pagerootcode, groupname, graphictheme) VALUES ('tributi', 'ragioneria',
	'<properties><property key="en">Tax office</property><property key="it">Ufficio tributi</property></properties>', 3, NULL, NULL, NULL);
INSERT INTO jporganizationalchart_organizationunits (code, parentcode, titles, levelid, pagerootcode, groupname, graphictheme) VALUES ('edilizia', 'urbanistica',
	'<properties><property key="en">Building office</property><property key="it">Ufficio edilizia privata</property></properties>', 3, NULL, NULL, NULL);

INSERT INTO jporganizationalchart_profiles (id, description) VALUES (1, 'Dirigente');
INSERT INTO jporganizationalchart_profiles (id, description) VALUES (2, 'Funzionario');
INSERT INTO jporganizationalchart_profiles (id, description) VALUES (3, 'Istruttore');
INSERT INTO jporganizationalchart_offices (id, description, latitude, longitude, address) VALUES (1, 'Sede centrale', 44.4949, 11.3426, 'Piazza Maggiore 6');
INSERT INTO jporganizationalchart_offices (id, description, latitude, longitude, address) VALUES (2, 'Sede distaccata', NULL, NULL, 'Via dei Mille 12');

INSERT INTO jporganizationalchart_employees (id, username, firstname, surname, mail, fiscalcode, telnumber, mobilenumber, faxnumber, alternatenumber, expirationdate, code, permanent, profileid, officeid, catpos, reserved)
	VALUES (1, 'mrossi', 'Mario', 'Rossi', 'mario.rossi@comune.example', 'RSSMRA70A01H501U', '051 2193001', '333 1234567', '051 2193099', NULL, NULL, 'E001', 1, 2, 1, 'D1', 0);
INSERT INTO jporganizationalchart_employees (id, username, firstname, surname, mail, fiscalcode, telnumber, mobilenumber, faxnumber, alternatenumber, expirationdate, code, permanent, profileid, officeid, catpos, reserved)
	VALUES (2, NULL, 'Giulia', 'Bianchi', 'giulia.bianchi@comune.example', 'BNCGLI80B41F205X', '051 2194002', '340 7654321', NULL, NULL, '2099-12-31', 'E002', 0, 3, 2, 'C2', 0);
INSERT INTO jporganizationalchart_employees (id, username, firstname, surname, mail, fiscalcode, telnumber, mobilenumber, faxnumber, alternatenumber, expirationdate, code, permanent, profileid, officeid, catpos, reserved)
	VALUES (3, NULL, 'Luca', 'Verdi', 'luca.verdi@comune.example', 'VRDLCU75C10L219K', '051 2195003', '347 1112223', NULL, '051 2195000', NULL, 'E003', 1, 1, 1, 'DIR', 1);
INSERT INTO jporganizationalchart_ouemployees (employeeid, oucode) VALUES (1, 'ragioneria');
INSERT INTO jporganizationalchart_ouemployees (employeeid, oucode) VALUES (2, 'urbanistica');

-- The settings of the units' pages.
INSERT INTO sysparams (paramname, paramvalue) VALUES ('jporganizationalchart_ouRootPageModel', 'jporgchart_ou');
INSERT INTO sysparams (paramname, paramvalue) VALUES ('jporganizationalchart_ouContainerPage', 'homepage');
INSERT INTO sysparams (paramname, paramvalue) VALUES ('jporganizationalchart_themes', 'blue,green,orange');

-- The group and pages of the units already synchronised; the page model of the units' pages.
INSERT INTO authgroups (groupname, descr) VALUES ('ouGroup_ragioneria', 'Ragioneria');
INSERT INTO showlettypes (code, jsppath) VALUES ('jporgchart_ouPage', '/WEB-INF/aps/jsp/showlets/jporgchart_ouPage.jsp');
INSERT INTO showlettypes (code, jsppath) VALUES ('jporgchart_employees', '/WEB-INF/aps/jsp/showlets/jporgchart_employees.jsp');
INSERT INTO showlettypes (code, jsppath) VALUES ('jporgchart_ous', '/WEB-INF/aps/jsp/showlets/jporgchart_ous.jsp');
INSERT INTO pagemodels (code, frames, mainframe) VALUES ('jporgchart_ou', 2, 0);
INSERT INTO defaultshowlets (modelcode, framepos, showletcode) VALUES ('jporgchart_ou', 0, 'jporgchart_ouPage');
INSERT INTO defaultshowlets (modelcode, framepos, showletcode) VALUES ('jporgchart_ou', 1, 'login');
INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES ('ouPage_comune', 'homepage', 'jporgchart_ou',
	'<properties><property key="en">City council</property><property key="it">Comune</property></properties>', 'free', TRUE);
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('ouPage_comune', 0, 'jporgchart_ouPage');
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('ouPage_comune', 1, 'login');
INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES ('ouPage_ragioneria', 'ouPage_comune', 'jporgchart_ou',
	'<properties><property key="en">Accounts</property><property key="it">Ragioneria</property></properties>', 'ouGroup_ragioneria', TRUE);
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('ouPage_ragioneria', 0, 'jporgchart_ouPage');
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('ouPage_ragioneria', 1, 'login');

-- The page of the area's tags.
INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES ('orgchart', 'homepage', 'home',
	'<properties><property key="en">Organisation chart</property><property key="it">Organigramma</property></properties>', 'free', TRUE);
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('orgchart', 4, 'jporgchart_employees');
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('orgchart', 5, 'jporgchart_ous');
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('orgchart', 6, 'login');

-- Contents of the units' groups, listed on the units' pages.
INSERT INTO contenttypes (code, descr) VALUES ('OUN', 'Notizia di unita organizzativa');
INSERT INTO contents (contentid, contenttype, descr, maingroup) VALUES ('OUN1', 'OUN', 'Scadenze di bilancio', 'ouGroup_ragioneria');
INSERT INTO contents (contentid, contenttype, descr, maingroup) VALUES ('OUN2', 'OUN', 'Orari degli uffici comunali', 'free');
INSERT INTO contents (contentid, contenttype, descr, maingroup) VALUES ('OUN3', 'OUN', 'Piano regolatore: revisione', 'ouGroup_urbanistica');
