-- The content viewer: its showlet, the page that shows a content (its main frame, 4), and the
-- texts of the contents in each language. This script runs after the other areas' (file-name
-- order), so every content type they add gets that page as the page that shows its contents.
INSERT INTO showlettypes (code, jsppath) VALUES ('viewer', '/WEB-INF/aps/jsp/showlets/viewer.jsp');
INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES ('contenuto', 'homepage', 'home',
	'<properties><property key="en">Content</property><property key="it">Contenuto</property></properties>', 'free', FALSE);
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('contenuto', 4, 'viewer');
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('contenuto', 6, 'login');
UPDATE contenttypes SET viewpage = 'contenuto';

INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('NWS1', 'Text_it', 'Da lunedi lo sportello anagrafe apre anche il giovedi pomeriggio.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('NWS1', 'Text_en', 'From Monday the registry office also opens on Thursday afternoons.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('NWS2', 'Text_it', 'Il 2 novembre gli uffici comunali restano chiusi al pubblico.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('NWS2', 'Text_en', 'On 2 November the city offices are closed to the public.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('NWS3', 'Text_it', 'I dirigenti sono convocati in sala consiliare venerdi alle 9.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('NWS3', 'Text_en', 'The managers meet in the council hall on Friday at 9.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('CIR1', 'Text_it', 'Le richieste di ferie estive vanno consegnate entro il 30 aprile.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('CIR1', 'Text_en', 'Summer leave requests are due by 30 April.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC1', 'Text_it', 'Modulo per chiedere il rimborso dell''IMU versata in eccesso.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC1', 'Text_en', 'Form to claim back IMU paid in excess.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC2', 'Text_it', 'Il regolamento generale delle entrate comunali.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC2', 'Text_en', 'The general rules of the city''s revenues.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC3', 'Text_it', 'Modulo di domanda del permesso di costruire.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC3', 'Text_en', 'Application form for a building permit.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC4', 'Text_it', 'Il regolamento edilizio del Comune.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('DOC4', 'Text_en', 'The building rules of the city.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('STS1', 'Text_it', 'Gli uffici sono aperti dal lunedi al venerdi, dalle 9 alle 13.');
INSERT INTO contentattributes (contentid, attrname, textvalue) VALUES ('STS1', 'Text_en', 'The offices are open Monday to Friday, 9 to 13.');
