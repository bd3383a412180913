<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- The official notice board in a page: the action of namespace /do/bacheca/AlboPretorio named by
	parameter "AlboPretorio", else its search form. --%>
<c:set var="azione" value="attiEntry" />
<c:forTokens var="nome" delims="," items="attiRefresh,getListaAtti,getListaAttiWithAttachmentInfo,attiResultEntry,getAttoDetail,attiDetailEntry">
	<c:if test="${nome == param.AlboPretorio}"><c:set var="azione" value="${nome}" /></c:if>
</c:forTokens>
<div class="showlet bacheca"><jsp:include page="/do/bacheca/AlboPretorio/${azione}.action" /></div>
