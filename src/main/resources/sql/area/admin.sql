-- The images of the content plugin's resource archive (host portal stand-in); their files are in
-- resources/cms/images/ of the web application.
CREATE TABLE resources (
	resid VARCHAR(16) NOT NULL PRIMARY KEY,
	descr VARCHAR(260) NOT NULL,
	filename VARCHAR(100) NOT NULL
);
INSERT INTO resources (resid, descr, filename) VALUES ('IMG1', 'Town hall', 'town_hall.png');
INSERT INTO resources (resid, descr, filename) VALUES ('IMG2', 'City park', 'city_park.png');
