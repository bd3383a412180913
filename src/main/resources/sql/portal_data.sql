-- Seed data of the host portal stand-in.
INSERT INTO sysparams (paramname, paramvalue) VALUES ('applicationBaseURL', 'http://localhost:8080/portal/');
INSERT INTO sysparams (paramname, paramvalue) VALUES ('homePageCode', 'homepage');
-- The sign-in through the central service (CAS), on.
INSERT INTO sysparams (paramname, paramvalue) VALUES ('jpcasclient_isactive', 'true');

INSERT INTO langs (code, descr, isdefault, pos) VALUES ('it', 'Italiano', TRUE, 1);
INSERT INTO langs (code, descr, isdefault, pos) VALUES ('en', 'English', FALSE, 2);

INSERT INTO labels (keycode, langcode, label) VALUES ('MAIN_TITLE', 'it', 'Portale del Comune');
INSERT INTO labels (keycode, langcode, label) VALUES ('MAIN_TITLE', 'en', 'City Portal');
INSERT INTO labels (keycode, langcode, label) VALUES ('MAIN_SUBTITLE', 'it', 'Servizi e informazioni per i cittadini');
INSERT INTO labels (keycode, langcode, label) VALUES ('MAIN_SUBTITLE', 'en', 'Services and news for citizens');
INSERT INTO labels (keycode, langcode, label) VALUES ('SKIP_ALL', 'it', 'Vai ai contenuti');
INSERT INTO labels (keycode, langcode, label) VALUES ('SKIP_ALL', 'en', 'Skip to contents');
INSERT INTO labels (keycode, langcode, label) VALUES ('SERVICES', 'it', 'Servizi');
INSERT INTO labels (keycode, langcode, label) VALUES ('SERVICES', 'en', 'Services');
INSERT INTO labels (keycode, langcode, label) VALUES ('LANGUAGE', 'it', 'Lingua');
INSERT INTO labels (keycode, langcode, label) VALUES ('LANGUAGE', 'en', 'Language');
INSERT INTO labels (keycode, langcode, label) VALUES ('SEARCH_ENGINE', 'it', 'ricerca');
INSERT INTO labels (keycode, langcode, label) VALUES ('SEARCH_ENGINE', 'en', 'search');
INSERT INTO labels (keycode, langcode, label) VALUES ('MENU_NAVIGATION', 'it', 'menu di navigazione');
INSERT INTO labels (keycode, langcode, label) VALUES ('MENU_NAVIGATION', 'en', 'navigation menu');
INSERT INTO labels (keycode, langcode, label) VALUES ('CONTENTS', 'it', 'contenuti');
INSERT INTO labels (keycode, langcode, label) VALUES ('CONTENTS', 'en', 'contents');
INSERT INTO labels (keycode, langcode, label) VALUES ('LOGIN', 'it', 'accesso');
INSERT INTO labels (keycode, langcode, label) VALUES ('LOGIN', 'en', 'log in');
INSERT INTO labels (keycode, langcode, label) VALUES ('BACK_TO_THE_TOP', 'it', 'Torna su');
INSERT INTO labels (keycode, langcode, label) VALUES ('BACK_TO_THE_TOP', 'en', 'Back to the top');
INSERT INTO labels (keycode, langcode, label) VALUES ('SKIP', 'it', 'Vai');
INSERT INTO labels (keycode, langcode, label) VALUES ('SKIP', 'en', 'Skip');
INSERT INTO labels (keycode, langcode, label) VALUES ('ALLA', 'it', 'alla');
INSERT INTO labels (keycode, langcode, label) VALUES ('ALLA', 'en', 'to the');
INSERT INTO labels (keycode, langcode, label) VALUES ('AL', 'it', 'al');
INSERT INTO labels (keycode, langcode, label) VALUES ('AL', 'en', 'to the');
INSERT INTO labels (keycode, langcode, label) VALUES ('AI', 'it', 'ai');
INSERT INTO labels (keycode, langcode, label) VALUES ('AI', 'en', 'to the');
INSERT INTO labels (keycode, langcode, label) VALUES ('DISCLAIMER', 'it', 'Attenzione');
INSERT INTO labels (keycode, langcode, label) VALUES ('DISCLAIMER', 'en', 'Warning');
INSERT INTO labels (keycode, langcode, label) VALUES ('DISCLAIMER_NOTE', 'it', 'questo browser non mostra correttamente il sito.');
INSERT INTO labels (keycode, langcode, label) VALUES ('DISCLAIMER_NOTE', 'en', 'this browser does not show the site properly.');
INSERT INTO labels (keycode, langcode, label) VALUES ('WELCOME', 'it', 'Benvenuto');
INSERT INTO labels (keycode, langcode, label) VALUES ('WELCOME', 'en', 'Welcome');
INSERT INTO labels (keycode, langcode, label) VALUES ('USERNAME', 'it', 'Utente');
INSERT INTO labels (keycode, langcode, label) VALUES ('USERNAME', 'en', 'Username');
INSERT INTO labels (keycode, langcode, label) VALUES ('PASSWORD', 'it', 'Password');
INSERT INTO labels (keycode, langcode, label) VALUES ('PASSWORD', 'en', 'Password');

INSERT INTO authusers (username, passwd) VALUES ('admin', 'admin');
INSERT INTO authusers (username, passwd) VALUES ('mrossi', 'mrossi');
INSERT INTO authgroups (groupname, descr) VALUES ('free', 'Free access');
INSERT INTO authgroups (groupname, descr) VALUES ('administrators', 'Administrators');
INSERT INTO authroles (rolename, descr) VALUES ('admin', 'Administrator');
INSERT INTO authrolepermissions (rolename, permission) VALUES ('admin', 'superuser');
INSERT INTO authusergroups (username, groupname) VALUES ('admin', 'administrators');
INSERT INTO authuserroles (username, rolename) VALUES ('admin', 'admin');

INSERT INTO showlettypes (code, jsppath) VALUES ('login', '/WEB-INF/aps/jsp/showlets/login.jsp');
INSERT INTO pagemodels (code, frames, mainframe) VALUES ('home', 14, 4);
INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES ('homepage', 'homepage', 'home',
	'<properties><property key="en">Home</property><property key="it">Pagina iniziale</property></properties>', 'free', TRUE);
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('homepage', 6, 'login');

INSERT INTO uniquekeys (id, keyvalue) VALUES (1, 1);
INSERT INTO categories (catcode, parentcode, titles) VALUES ('home', 'home',
	'<properties><property key="en">All</property><property key="it">Tutte</property></properties>');
INSERT INTO showlettypes (code, jsppath) VALUES ('internalServlet', '/WEB-INF/aps/jsp/showlets/internalServlet.jsp');
