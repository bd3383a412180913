<%@ taglib prefix="oc" uri="/WEB-INF/tld/orgchart.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<oc:ouTagger />
<c:set var="ouBean" value="${sessionScope.jporganizationalchart_ouTagParamName}" />
<div class="showlet ou theme-<c:out value="${ouBean.theme}" />">
<p class="breadcrumbs"><oc:breadCrumbs var="crumb"><a href="<c:out value="${crumb.url}" />"><c:out value="${crumb.title}" /></a> / </oc:breadCrumbs></p>
<c:if test="${ouBean != null}"><h2><c:out value="${ouBean.fullTitle}" /></h2></c:if>
<oc:userOus var="userOus" level="2"><ul class="tabs"><c:forEach items="${userOus}" var="tab">
<li><a href="?ouPageRootRedirect=<c:out value="${tab.rootPageCode}" />"><c:out value="${tab.title}" /></a></li></c:forEach></ul></oc:userOus>
<oc:contentList listName="contents" contentType="OUN" group="${ouBean.groupName}" freeContents="true" cacheable="true" />
<ul class="contents"><c:forEach items="${contents}" var="contentId"><li><c:out value="${contentId}" /></li></c:forEach></ul>
</div>
