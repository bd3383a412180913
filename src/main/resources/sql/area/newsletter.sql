-- Newsletter: the queue of the contents to send, the reports of the sent newsletters and of their
-- contents; its configuration and contents to send. The recipients are the employees of the
-- organisation chart.
CREATE TABLE jpnewsletter_queue (
	contentid VARCHAR(16) NOT NULL PRIMARY KEY
);
CREATE TABLE jpnewsletter_reports (
	id INT NOT NULL PRIMARY KEY,
	subject VARCHAR(255),
	senddate TIMESTAMP NOT NULL
);
CREATE TABLE jpnewsletter_contentreports (
	id INT NOT NULL PRIMARY KEY,
	newsletterid INT NOT NULL,
	contentid VARCHAR(16) NOT NULL
);

-- Sent by SMTP to the mail server stand-in; lists: "management" (employees whose catpos starts
-- with UD or D), any other name the general list (the other employees); interval in seconds
-- between scheduled sendings (0: none), the first one interval after the start.
INSERT INTO sysconfig (item, config) VALUES ('jpnewsletter_config', '<newsletterConfig>
	<subject>Notizie dal Comune</subject>
	<sender>newsletter@comune.example</sender>
	<smtp host="localhost" port="2525" />
	<contentTypes><contentType code="NWS" /><contentType code="CIR" /></contentTypes>
	<groups><group name="free" /></groups>
	<lists><list name="management" /><list name="employers" /></lists>
	<interval>86400</interval>
</newsletterConfig>');

INSERT INTO contenttypes (code, descr) VALUES ('NWS', 'Notizia');
INSERT INTO contenttypes (code, descr) VALUES ('CIR', 'Circolare al personale');
INSERT INTO contents (contentid, contenttype, descr, maingroup) VALUES ('NWS1', 'NWS', 'Nuovi orari dello sportello anagrafe', 'free');
INSERT INTO contents (contentid, contenttype, descr, maingroup) VALUES ('NWS2', 'NWS', 'Chiusura degli uffici il 2 novembre', 'free');
INSERT INTO contents (contentid, contenttype, descr, maingroup) VALUES ('NWS3', 'NWS', 'Riunione dei dirigenti', 'administrators');
INSERT INTO contents (contentid, contenttype, descr, maingroup) VALUES ('CIR1', 'CIR', 'Piano ferie del personale', 'free');

