<%@ page import="com.taldaza.aps.system.RequestContext, com.taldaza.aps.system.services.page.IPage" %>
<%@ taglib prefix="av" uri="/WEB-INF/tld/antivirus.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="currentPageCode" value="<%= ((IPage) ((RequestContext) request.getAttribute(RequestContext.REQCTX)).getExtraParam(RequestContext.EXTRAPAR_CURRENT_PAGE)).getCode() %>" />
<div class="showlet antivirus">
<av:antivirusPatternList ctxName="signatures">
	<ul>
	<c:forEach items="${signatures}" var="signature">
		<c:url var="downloadURL" value="/do/antivirusUpdate/downloadSignature.action">
			<c:param name="signatureID" value="${signature.id}" />
			<c:param name="currentPage" value="${currentPageCode}" />
		</c:url>
		<li><a href="<c:out value="${downloadURL}" />"><c:out value="${signature.description}" /></a> (<c:out value="${signature.signature.name}" />)</li>
	</c:forEach>
	</ul>
</av:antivirusPatternList>
</div>
