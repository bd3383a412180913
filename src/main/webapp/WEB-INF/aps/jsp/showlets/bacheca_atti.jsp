<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- The acts board in a page: the action of namespace /do/bacheca/Atti named by parameter "Atti",
	else its search form. --%>
<c:set var="azione" value="attiEntry" />
<c:forTokens var="nome" delims="," items="attiRefresh,getListaAtti,getListaAttiWithAttachmentInfo,attiResultEntry,getAttoDetail,attiDetailEntry">
	<c:if test="${nome == param.Atti}"><c:set var="azione" value="${nome}" /></c:if>
</c:forTokens>
<div class="showlet bacheca"><jsp:include page="/do/bacheca/Atti/${azione}.action" /></div>
