<%-- Stand-in for the host's content plugin (not in the repository): the content viewer showlet. --%>
<%@ taglib prefix="jacms" uri="/WEB-INF/plugins/jacms/aps/tld/jacms-aps-core.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<jacms:content var="content" textVar="text" />
<c:if test="${content != null}">
<div class="showlet viewer">
<h2><c:out value="${content.descr}" /></h2>
<p><c:out value="${text}" /></p>
</div>
</c:if>
