-- Central sign-in, webmail, forum and notice board.

-- The directory of the central sign-in's users (the directory plugin's stand-in).
CREATE TABLE jpldap_directory (
	uid VARCHAR(40) NOT NULL PRIMARY KEY,
	userpassword VARCHAR(40) NOT NULL,
	cn VARCHAR(100),
	mail VARCHAR(100)
);
INSERT INTO jpldap_directory (uid, userpassword, cn, mail) VALUES ('gbianchi', 'gbianchi', 'Giulia Bianchi', 'giulia.bianchi@comune.example');
INSERT INTO jpldap_directory (uid, userpassword, cn, mail) VALUES ('lverdi', 'lverdi', 'Luca Verdi', 'luca.verdi@comune.example');
INSERT INTO jpldap_directory (uid, userpassword, cn, mail) VALUES ('tirocinio', 'tirocinio', 'Tirocinante', NULL);

-- The central sign-in's addresses (its stand-in is served by the portal itself); whether it is
-- on is the host setting jpcasclient_isactive.
INSERT INTO sysparams (paramname, paramvalue) VALUES ('jpcasclient_casLoginURL', 'http://localhost:8080/portal/cas/login');
INSERT INTO sysparams (paramname, paramvalue) VALUES ('jpcasclient_casValidateURL', 'http://localhost:8080/portal/cas/validate');

-- The forum's roles, and who holds them.
INSERT INTO authusers (username, passwd) VALUES ('mneri', 'mneri');
INSERT INTO authroles (rolename, descr) VALUES ('jpforum_roleUser', 'Forum user');
INSERT INTO authroles (rolename, descr) VALUES ('jpforum_moderator', 'Forum moderator');
INSERT INTO authroles (rolename, descr) VALUES ('jpforum_superuser', 'Forum administrator');
INSERT INTO authuserroles (username, rolename) VALUES ('mneri', 'jpforum_moderator');

-- The notice board's categories.
INSERT INTO categories (catcode, parentcode, titles) VALUES ('annunci', 'home',
	'<properties><property key="en">Notice board</property><property key="it">Bacheca annunci</property></properties>');
INSERT INTO categories (catcode, parentcode, titles) VALUES ('annunci_casa', 'annunci',
	'<properties><property key="en">Housing</property><property key="it">Casa</property></properties>');
INSERT INTO categories (catcode, parentcode, titles) VALUES ('annunci_casa_affitto', 'annunci_casa',
	'<properties><property key="en">To let</property><property key="it">Affitto</property></properties>');
INSERT INTO categories (catcode, parentcode, titles) VALUES ('annunci_casa_vendita', 'annunci_casa',
	'<properties><property key="en">For sale</property><property key="it">Vendita</property></properties>');
INSERT INTO categories (catcode, parentcode, titles) VALUES ('annunci_lavoro', 'annunci',
	'<properties><property key="en">Jobs</property><property key="it">Lavoro</property></properties>');

-- The pages of the front-end screens, each drawn by an internal servlet showlet.
INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES ('webmail', 'homepage', 'home',
	'<properties><property key="en">Webmail</property><property key="it">Posta</property></properties>', 'free', TRUE);
INSERT INTO showlets (pagecode, framepos, showletcode, config) VALUES ('webmail', 4, 'internalServlet',
	'<properties><property key="actionPath">/do/jpwebmail/Webmail/addressBook.action</property></properties>');
INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES ('webmail_access', 'homepage', 'home',
	'<properties><property key="en">Webmail password</property><property key="it">Password della posta</property></properties>', 'free', TRUE);
INSERT INTO showlets (pagecode, framepos, showletcode, config) VALUES ('webmail_access', 4, 'internalServlet',
	'<properties><property key="actionPath">/do/jpwebmail/Access/entry.action</property></properties>');
INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES ('forum', 'homepage', 'home',
	'<properties><property key="en">Forum users</property><property key="it">Utenti del forum</property></properties>', 'free', TRUE);
INSERT INTO showlets (pagecode, framepos, showletcode, config) VALUES ('forum', 4, 'internalServlet',
	'<properties><property key="actionPath">/do/jpforum/User/search.action</property></properties>');
INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES ('bacheca', 'homepage', 'home',
	'<properties><property key="en">Notice board</property><property key="it">Bacheca annunci</property></properties>', 'free', TRUE);
INSERT INTO showlets (pagecode, framepos, showletcode, config) VALUES ('bacheca', 4, 'internalServlet',
	'<properties><property key="actionPath">/do/jpfastcontentedit/Content/categories.action</property></properties>');
