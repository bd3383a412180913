-- Antivirus signatures: the patterns of the signature files (the file names carry their date,
-- yyyyMMdd, in the first 8 characters), and a page listing them.
INSERT INTO sysconfig (item, config) VALUES ('antivirusUpdate', '<signatures>
	<directory name="SYMANTEC" descr="Symantec definitions">
		<signature id="endpoint32" descr="Symantec Endpoint Protection 32 bit">
			<date pattern="yyyyMMdd"><startIndex>0</startIndex><endIndex>8</endIndex></date>
			<extension>exe</extension>
			<constants><contains name="endName">v5i32.</contains></constants>
		</signature>
		<signature id="endpoint64" descr="Symantec Endpoint Protection 64 bit">
			<date pattern="yyyyMMdd"><startIndex>0</startIndex><endIndex>8</endIndex></date>
			<extension>exe</extension>
			<constants><contains name="endName">v5i64.</contains></constants>
		</signature>
	</directory>
</signatures>');

INSERT INTO showlettypes (code, jsppath) VALUES ('antivirusPatternList', '/WEB-INF/aps/jsp/showlets/antivirusPatternList.jsp');
INSERT INTO pages (code, parentcode, modelcode, titles, groupcode, showinmenu) VALUES ('antivirus', 'homepage', 'home',
	'<properties><property key="en">Antivirus signatures</property><property key="it">Firme antivirus</property></properties>', 'free', TRUE);
INSERT INTO showlets (pagecode, framepos, showletcode) VALUES ('antivirus', 4, 'antivirusPatternList');
