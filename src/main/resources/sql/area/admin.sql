-- The images of the content plugin's resource archive (host portal stand-in); their files are in
-- resources/cms/images/ of the web application.
CREATE TABLE resources (
	resid VARCHAR(16) NOT NULL PRIMARY KEY,
	descr VARCHAR(260) NOT NULL,
	filename VARCHAR(100) NOT NULL
);
INSERT INTO resources (resid, descr, filename) VALUES ('IMG1', 'Town hall', 'town_hall.png');
INSERT INTO resources (resid, descr, filename) VALUES ('IMG2', 'City park', 'city_park.png');

-- A content editor: his role has the permission editContents only (the admin home shows him the
-- content buttons, not the resource ones).
INSERT INTO authroles (rolename, descr) VALUES ('editor', 'Content editor');
INSERT INTO authrolepermissions (rolename, permission) VALUES ('editor', 'editContents');
INSERT INTO authusers (username, passwd) VALUES ('redattore', 'redattore');
INSERT INTO authuserroles (username, rolename) VALUES ('redattore', 'editor');

-- Plain users, so that the user list (10 a page) has two pages.
INSERT INTO authusers (username, passwd) VALUES ('aferrari', 'aferrari');
INSERT INTO authusers (username, passwd) VALUES ('bcolombo', 'bcolombo');
INSERT INTO authusers (username, passwd) VALUES ('cricci', 'cricci');
INSERT INTO authusers (username, passwd) VALUES ('dmarino', 'dmarino');
INSERT INTO authusers (username, passwd) VALUES ('egreco', 'egreco');
INSERT INTO authusers (username, passwd) VALUES ('fbruno', 'fbruno');
