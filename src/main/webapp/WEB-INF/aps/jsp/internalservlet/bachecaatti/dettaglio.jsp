<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- An act of the last search (parameter idDocumento) of the board named by parameter "bacheca"
	(Atti, AlboPretorio), drawn in page bachecaatti. --%>
<c:set var="pagina" value="${pageContext.request.contextPath}/${currentLang.code}/bachecaatti.wp" />
<c:set var="azioni" value="${pageContext.request.contextPath}/do/bacheca/${param.bacheca}" />
<c:set var="risultato" value="${sessionScope.ws_delibere_searchresult}" />
<s:set name="documento" value="loadDocumentoBachecaOut(idDocumento)" scope="request" />
<c:choose>
	<c:when test="${empty documento}"><p>Atto non trovato.</p></c:when>
	<c:otherwise>
		<h2><c:out value="${documento.tipoAtto_Descrizione}" /> n. <c:out value="${documento.numero}" />/<c:out value="${documento.anno}" /></h2>
		<dl>
			<dt>Tipo di documento</dt><dd><c:out value="${documento.tipoDocumento_Descrizione}" /></dd>
			<dt>Oggetto</dt><dd><c:out value="${documento.oggetto}" /></dd>
			<dt>Data dell'atto</dt><dd><c:out value="${documento.dataDocumento}" /></dd>
			<dt>Servizio</dt><dd><c:out value="${documento.mittente}" /></dd>
			<c:if test="${not empty documento.proponente}"><dt>Proponente</dt><dd><c:out value="${documento.proponente}" /></dd></c:if>
			<c:if test="${not empty documento.dirigente}"><dt>Dirigente</dt><dd><c:out value="${documento.dirigente}" /></dd></c:if>
			<c:if test="${not empty documento.assessore}"><dt>Assessore</dt><dd><c:out value="${documento.assessore}" /></dd></c:if>
			<dt>Pubblicazione</dt><dd><c:out value="${documento.dataInizioPubblicazione}" /> - <c:out value="${documento.dataFinePubblicazione}" /></dd>
			<c:if test="${not empty documento.dataEsecutivita}"><dt>Esecutivo dal</dt><dd><c:out value="${documento.dataEsecutivita}" /></dd></c:if>
			<c:forEach var="registro" items="${documento.registri}">
				<dt>Registro <c:out value="${registro.tipoRegistro}" /></dt><dd>n. <c:out value="${registro.numeroRegistro}" />/<c:out value="${registro.annoRegistro}" /> del <c:out value="${registro.dataRegistro}" /></dd>
			</c:forEach>
			<dt>Allegati (<c:out value="${documento.numeroAllegati}" />)</dt><dd><%@ include file="inc/allegati.jspf" %></dd>
		</dl>
	</c:otherwise>
</c:choose>
<p><a href="<c:out value="${pagina}?${param.bacheca}=attiResultEntry" />">Torna ai risultati</a></p>
