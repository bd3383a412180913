<%@ taglib prefix="oc" uri="/WEB-INF/tld/orgchart.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<div class="showlet ous">
<h2>Departments</h2>
<oc:listOus levelId="2" listName="departments" />
<ul><c:forEach items="${departments}" var="ou"><li><a href="?ouCode=<c:out value="${ou.code}" />"><c:out value="${ou.title}" /></a></li></c:forEach></ul>
<c:if test="${not empty param.ouCode}"><oc:loadOu idCode="${param.ouCode}" ouName="selectedOu" /></c:if>
<c:if test="${selectedOu != null}">
<h3><c:out value="${selectedOu.fullTitle}" /></h3>
<c:if test="${selectedOu.rootPageCode != null}"><p><a href="?ouPageRootRedirect=<c:out value="${selectedOu.rootPageCode}" />">Page of the unit</a></p></c:if>
</c:if>
</div>
