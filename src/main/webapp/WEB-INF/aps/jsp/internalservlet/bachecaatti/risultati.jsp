<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- The last search's acts (session attribute ws_delibere_searchresult) of the board named by
	parameter "bacheca" (Atti, AlboPretorio), drawn in page bachecaatti; attachments are
	downloaded from the board's actions. --%>
<c:set var="pagina" value="${pageContext.request.contextPath}/${currentLang.code}/bachecaatti.wp" />
<c:set var="azioni" value="${pageContext.request.contextPath}/do/bacheca/${param.bacheca}" />
<c:set var="risultato" value="${sessionScope.ws_delibere_searchresult}" />
<s:actionerror />
<c:choose>
	<c:when test="${empty risultato}"><p>Nessun atto trovato.</p></c:when>
	<c:otherwise>
		<h2><c:out value="${risultato.titolo}" /></h2>
		<p><c:out value="${risultato.messaggio}" /></p>
		<table>
			<tr><th>Tipo</th><th>Numero</th><th>Data</th><th>Pubblicazione</th><th>Servizio</th><th>Oggetto</th><th>Allegati</th></tr>
			<c:forEach var="documento" items="${risultato.listaDocumenti}">
				<tr>
					<td><c:out value="${documento.tipoAtto_Descrizione}" /></td>
					<td><c:out value="${documento.numero}" />/<c:out value="${documento.anno}" /></td>
					<td><c:out value="${documento.dataDocumento}" /></td>
					<td><c:out value="${documento.dataInizioPubblicazione}" /> - <c:out value="${documento.dataFinePubblicazione}" /></td>
					<td><c:out value="${documento.mittente}" /></td>
					<td><a href="<c:out value="${pagina}?${param.bacheca}=getAttoDetail&idDocumento=${documento.idDocumento}" />"><c:out value="${documento.oggetto}" /></a></td>
					<td><%@ include file="inc/allegati.jspf" %></td>
				</tr>
			</c:forEach>
		</table>
	</c:otherwise>
</c:choose>
<p><a href="<c:out value="${pagina}" />">Nuova ricerca</a></p>
