-- Tables of the host portal stand-in: settings, languages, labels, users and their
-- authorities, page models, showlet kinds and pages.
CREATE TABLE sysparams (
	paramname VARCHAR(100) NOT NULL PRIMARY KEY,
	paramvalue VARCHAR(1000)
);
CREATE TABLE sysconfig (
	item VARCHAR(100) NOT NULL PRIMARY KEY,
	config CLOB
);
CREATE TABLE langs (
	code VARCHAR(2) NOT NULL PRIMARY KEY,
	descr VARCHAR(50),
	isdefault BOOLEAN NOT NULL,
	pos INT NOT NULL
);
CREATE TABLE labels (
	keycode VARCHAR(100) NOT NULL,
	langcode VARCHAR(2) NOT NULL,
	label VARCHAR(1000),
	PRIMARY KEY (keycode, langcode)
);
CREATE TABLE authusers (
	username VARCHAR(40) NOT NULL PRIMARY KEY,
	passwd VARCHAR(40) NOT NULL
);
CREATE TABLE authgroups (
	groupname VARCHAR(50) NOT NULL PRIMARY KEY,
	descr VARCHAR(100)
);
CREATE TABLE authroles (
	rolename VARCHAR(50) NOT NULL PRIMARY KEY,
	descr VARCHAR(100)
);
CREATE TABLE authrolepermissions (
	rolename VARCHAR(50) NOT NULL,
	permission VARCHAR(50) NOT NULL,
	PRIMARY KEY (rolename, permission)
);
CREATE TABLE authusergroups (
	username VARCHAR(40) NOT NULL,
	groupname VARCHAR(50) NOT NULL,
	PRIMARY KEY (username, groupname)
);
CREATE TABLE authuserroles (
	username VARCHAR(40) NOT NULL,
	rolename VARCHAR(50) NOT NULL,
	PRIMARY KEY (username, rolename)
);
CREATE TABLE showlettypes (
	code VARCHAR(50) NOT NULL PRIMARY KEY,
	jsppath VARCHAR(200) NOT NULL
);
CREATE TABLE pagemodels (
	code VARCHAR(40) NOT NULL PRIMARY KEY,
	frames INT NOT NULL,
	mainframe INT NOT NULL
);
CREATE TABLE defaultshowlets (
	modelcode VARCHAR(40) NOT NULL,
	framepos INT NOT NULL,
	showletcode VARCHAR(50) NOT NULL,
	PRIMARY KEY (modelcode, framepos)
);
CREATE TABLE pages (
	code VARCHAR(50) NOT NULL PRIMARY KEY,
	parentcode VARCHAR(50) NOT NULL,
	modelcode VARCHAR(40) NOT NULL,
	titles CLOB NOT NULL,
	groupcode VARCHAR(50) NOT NULL,
	showinmenu BOOLEAN NOT NULL
);
CREATE TABLE showlets (
	pagecode VARCHAR(50) NOT NULL,
	framepos INT NOT NULL,
	showletcode VARCHAR(50) NOT NULL,
	config CLOB,
	publishedcontent VARCHAR(30),
	PRIMARY KEY (pagecode, framepos)
);

-- Contents of the host's content plugin stand-in.
CREATE TABLE contenttypes (
	code VARCHAR(3) NOT NULL PRIMARY KEY,
	descr VARCHAR(100) NOT NULL,
	viewpage VARCHAR(50)
);
CREATE TABLE contents (
	contentid VARCHAR(16) NOT NULL PRIMARY KEY,
	contenttype VARCHAR(3) NOT NULL,
	descr VARCHAR(260) NOT NULL,
	maingroup VARCHAR(50) NOT NULL
);
CREATE TABLE contentattributes (
	contentid VARCHAR(16) NOT NULL,
	attrname VARCHAR(30) NOT NULL,
	textvalue VARCHAR(1000),
	PRIMARY KEY (contentid, attrname)
);
CREATE TABLE contentcategories (
	contentid VARCHAR(16) NOT NULL,
	catcode VARCHAR(30) NOT NULL,
	PRIMARY KEY (contentid, catcode)
);

-- The counter of the host's key generator stand-in.
CREATE TABLE uniquekeys (
	id INT NOT NULL PRIMARY KEY,
	keyvalue INT NOT NULL
);

-- Categories of the host stand-in: a tree whose root is its own parent.
CREATE TABLE categories (
	catcode VARCHAR(30) NOT NULL PRIMARY KEY,
	parentcode VARCHAR(30) NOT NULL,
	titles CLOB NOT NULL
);
