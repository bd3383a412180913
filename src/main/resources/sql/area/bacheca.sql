-- Acts board and official notice board: their page and showlets, and the labels of the act type
-- filters ("TYPE_<document type>_<act type>", as the acts board service's types give them) and of
-- the document types.
INSERT INTO showlettypes (code, jsppath) VALUES ('bachecaAtti', '/WEB-INF/aps/jsp/showlets/bacheca_atti.jsp');
INSERT INTO showlettypes (code, jsppath) VALUES ('alboPretorio', '/WEB-INF/aps/jsp/showlets/albo_pretorio.jsp');
INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES ('bachecaatti', 'homepage', 'home',
	'<properties><property key="en">Acts and notice board</property><property key="it">Atti e albo pretorio</property></properties>', 'free', TRUE);
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('bachecaatti', 4, 'bachecaAtti');
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('bachecaatti', 5, 'alboPretorio');

INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_DL_01', 'it', 'Deliberazioni del Consiglio comunale');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_DL_01', 'en', 'Resolutions of the City Council');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_DL_02', 'it', 'Deliberazioni della Giunta comunale');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_DL_02', 'en', 'Resolutions of the City Executive');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_DET_03', 'it', 'Determinazioni dirigenziali');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_DET_03', 'en', 'Managers'' decisions');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_ALTRO_04', 'it', 'Ordinanze');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_ALTRO_04', 'en', 'Ordinances');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_ALTRO_05', 'it', 'Pubblicazioni di matrimonio');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_ALTRO_05', 'en', 'Marriage banns');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_ALTRO_06', 'it', 'Esiti di gara');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_ALTRO_06', 'en', 'Tender results');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_DL', 'it', 'Deliberazioni');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_DL', 'en', 'Resolutions');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_DET', 'it', 'Determinazioni');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_DET', 'en', 'Decisions');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_ALTRO', 'it', 'Altri atti');
INSERT INTO labels (keycode, langcode, label) VALUES ('TYPE_ALTRO', 'en', 'Other acts');
