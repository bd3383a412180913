-- Visit statistics: one row a page visit, the moment as a timestamp and every other value as
-- text (the month 1 to 12, the hour as "HH:mm:ss").
CREATE TABLE jpstats_statistics (
	ip VARCHAR(40),
	session_id VARCHAR(100),
	timestamp TIMESTAMP NOT NULL,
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

-- Visits of the two days before the start, on the pages and contents of the seed data: the
-- report written at start covers those days, then drops their rows.
INSERT INTO jpstats_statistics (ip, session_id, timestamp, year, month, day, hour, pagecode, browserlang, content, useragent)
	SELECT ip, session_id, FORMATDATETIME(d, 'yyyy-MM-dd') || ' ' || hour || '.000', FORMATDATETIME(d, 'yyyy'), FORMATDATETIME(d, 'MM'),
		FORMATDATETIME(d, 'dd'), hour, pagecode, 'it-IT', content, 'Mozilla/5.0 (X11; Linux x86_64)'
	FROM (SELECT DATEADD('DAY', days, CURRENT_DATE) AS d, v.* FROM (VALUES
		(-2, '192.0.2.21', 'seed-session-1', '09:10:00', 'homepage', NULL),
		(-2, '192.0.2.21', 'seed-session-1', '09:12:00', 'contenuto', 'NWS2'),
		(-2, '192.0.2.21', 'seed-session-1', '09:15:00', 'competenze', NULL),
		(-2, '192.0.2.22', 'seed-session-2', '16:00:00', 'homepage', NULL),
		(-2, '192.0.2.22', 'seed-session-2', '16:03:00', 'contenuto', 'STS1'),
		(-1, '192.0.2.21', 'seed-session-3', '10:00:00', 'homepage', NULL),
		(-1, '192.0.2.21', 'seed-session-3', '10:01:00', 'contenuto', 'NWS2')) AS v(days, ip, session_id, hour, pagecode, content));
