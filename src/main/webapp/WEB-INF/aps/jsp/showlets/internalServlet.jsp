<%@ taglib prefix="wp" uri="/WEB-INF/aps/tld/aps-core.tld" %>
<div class="showlet internalServlet"><wp:internalServlet /></div>
