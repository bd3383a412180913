-- Visit statistics: one row a page visit, every value as text (the moment as
-- "yyyy-MM-dd HH:mm:ss.SSS", the month 1 to 12, the hour as "HH:mm:ss").
CREATE TABLE jpstats_statistics (
	ip VARCHAR(40),
	session_id VARCHAR(100),
	timestamp VARCHAR(23) NOT NULL,
	year VARCHAR(4) NOT NULL,
	month VARCHAR(2) NOT NULL,
	day VARCHAR(2) NOT NULL,
	hour VARCHAR(8) NOT NULL,
	pagecode VARCHAR(50),
	browserlang VARCHAR(200),
	content VARCHAR(16),
	useragent VARCHAR(1000)
);

-- The periodic report: the folder whose "report/" holds statsReport.jrxml and .jasper, the
-- folder of the PDFs, and the days between two reports (each covers one day more, up to
-- yesterday). Both paths are relative to the folder the portal is started from.
INSERT INTO sysparams (paramname, paramvalue) VALUES ('jpstats.baseDir', 'src/main/webapp/WEB-INF/quadeRen/');
INSERT INTO sysparams (paramname, paramvalue) VALUES ('jpstats.reportDir', 'target/jpstats/reports/');
INSERT INTO sysparams (paramname, paramvalue) VALUES ('jpstats.cleanDelay', '1');

-- A content to count visits of.
INSERT INTO contenttypes (code, descr) VALUES ('STS', 'Statistics sample');
INSERT INTO contents (contentid, contenttype, descr, maingroup) VALUES ('STS1', 'STS', 'Opening hours of the offices', 'free');
