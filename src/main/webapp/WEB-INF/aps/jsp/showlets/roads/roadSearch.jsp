<%@ taglib prefix="wp" uri="/WEB-INF/aps/tld/aps-core.tld" %>
<%@ taglib prefix="rn" uri="/WEB-INF/tld/roads.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<div class="showlet roadSearch">
<h2><wp:i18n key="ROADS_SEARCH" /></h2>
<c:set var="searched" value="${not empty param.denominazione or not empty param.top_dug or not empty param.top_duf}" />
<rn:roadIdSearcher ctxName="roadIds" onlyParamRepeat="${not searched}" />
<rn:loadTopographicPrefixes ctxName="prefixes" />
<form action="" method="get">
	<p><label for="top_dug"><wp:i18n key="ROAD_PREFIX" /></label> <select id="top_dug" name="top_dug"><option value=""></option>
	<c:forEach items="${prefixes}" var="prefix">
		<option value="<c:out value="${prefix.key}" />"<c:if test="${prefix.key == requestScope.top_dug}"> selected="selected"</c:if>><c:out value="${prefix.description}" /></option>
	</c:forEach>
	</select></p>
	<p><label for="top_duf"><wp:i18n key="ROAD_NAME" /></label> <input type="text" id="top_duf" name="top_duf" value="<c:out value="${requestScope.top_duf}" />" /></p>
	<p><label for="denominazione"><wp:i18n key="ROAD_DENOMINATION" /></label> <input type="text" id="denominazione" name="denominazione" value="<c:out value="${requestScope.denominazione}" />" /></p>
	<p><input type="submit" value="<wp:i18n key="SEARCH_ENGINE" />" /></p>
</form>
<c:if test="${searched}">
	<c:choose>
		<c:when test="${empty roadIds}"><p><wp:i18n key="ROAD_NOT_FOUND" /></p></c:when>
		<c:otherwise>
		<ul class="roads">
		<c:forEach items="${roadIds}" var="roadId">
			<rn:road roadId="${roadId}" ctxName="road" />
			<c:remove var="roadPrefix" /><c:remove var="roadQuarter" />
			<rn:topographicPrefixInfo prefixId="${road.top_dug}" ctxName="roadPrefix" />
			<rn:quarterInfo prefixId="${road.quartiere}" ctxName="roadQuarter" />
			<li><a href="?roadId=${roadId}"><c:out value="${roadPrefix.description} ${road.top_duf}" /></a> (<c:out value="${roadQuarter.description}" />)</li>
		</c:forEach>
		</ul>
		</c:otherwise>
	</c:choose>
</c:if>
</div>
