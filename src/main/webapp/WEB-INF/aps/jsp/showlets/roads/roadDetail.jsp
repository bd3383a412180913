<%@ taglib prefix="wp" uri="/WEB-INF/aps/tld/aps-core.tld" %>
<%@ taglib prefix="rn" uri="/WEB-INF/tld/roads.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:if test="${not empty param.roadId}">
<div class="showlet roadDetail">
<rn:road roadId="${param.roadId}" ctxName="road" />
<c:choose>
<c:when test="${empty road}"><p><wp:i18n key="ROAD_NOT_FOUND" /></p></c:when>
<c:otherwise>
	<rn:topographicPrefixInfo prefixId="${road.top_dug}" ctxName="prefix" />
	<rn:quarterInfo prefixId="${road.quartiere}" ctxName="quarter" />
	<rn:neighbourhoodInfo prefixId="${road.rione}" ctxName="neighbourhood" />
	<h2><c:out value="${prefix.description} ${road.top_duf}" /></h2>
	<dl>
		<dt><wp:i18n key="ROAD_DENOMINATION" /></dt><dd><c:out value="${road.denominazione}" /></dd>
		<dt><wp:i18n key="ROAD_PLACE" /></dt><dd><c:out value="${road.ubicazione}" /></dd>
		<dt><wp:i18n key="ROAD_QUARTER" /></dt><dd><c:out value="${quarter.description}" /></dd>
		<dt><wp:i18n key="ROAD_NEIGHBOURHOOD" /></dt><dd><c:out value="${neighbourhood.description}" /></dd>
	</dl>
	<rn:civicAddressingLoadInfo topCod="${road.top_cod}" ctxName="civici">
		<h3><wp:i18n key="HOUSE_NUMBERS" /></h3>
		<p class="houseNumbers"><c:forEach items="${civici}" var="civico" varStatus="status"><c:if test="${not status.first}">, </c:if><c:out value="${civico.civico}${civico.bis}" /></c:forEach></p>
	</rn:civicAddressingLoadInfo>
	<rn:mapRoad roadId="${param.roadId}" ctxName="mapRoad" />
	<c:if test="${not empty mapRoad}">
		<rn:navigationMapRoad ctxName="movedMap" mapX1="${mapRoad.mapX1}" mapX2="${mapRoad.mapX2}" mapY1="${mapRoad.mapY1}" mapY2="${mapRoad.mapY2}"
			deltaX="${param.deltaX}" deltaY="${param.deltaY}" deltaZoom="${param.deltaZoom}" />
		<c:set var="box" value="${mapRoad}" />
		<c:if test="${not empty param.deltaX or not empty param.deltaY or not empty param.deltaZoom}"><c:set var="box" value="${movedMap}" /></c:if>
		<c:set var="coords" value="mapX1=${box.mapX1}&amp;mapX2=${box.mapX2}&amp;mapY1=${box.mapY1}&amp;mapY2=${box.mapY2}" />
		<p><img src="${pageContext.request.contextPath}/do/rn/map.action?top_cod=${road.top_cod}&amp;${coords}" width="400" height="400" alt="<wp:i18n key="ROAD_MAP" />" /></p>
		<p class="mapNavigation">
			<a href="?roadId=${road.top_cod}&amp;${coords}&amp;deltaX=-25">&larr;</a>
			<a href="?roadId=${road.top_cod}&amp;${coords}&amp;deltaY=25">&uarr;</a>
			<a href="?roadId=${road.top_cod}&amp;${coords}&amp;deltaY=-25">&darr;</a>
			<a href="?roadId=${road.top_cod}&amp;${coords}&amp;deltaX=25">&rarr;</a>
			<a href="?roadId=${road.top_cod}&amp;${coords}&amp;deltaZoom=50">+</a>
			<a href="?roadId=${road.top_cod}&amp;${coords}&amp;deltaZoom=-50">-</a>
		</p>
	</c:if>
</c:otherwise>
</c:choose>
</div>
</c:if>
