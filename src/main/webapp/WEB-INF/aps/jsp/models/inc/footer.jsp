<%@ taglib prefix="wp" uri="/WEB-INF/aps/tld/aps-core.tld" %>
<div id="footer"><p><wp:i18n key="MAIN_TITLE" /></p></div>
