<%@ taglib prefix="cp" uri="/WEB-INF/tld/competence.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<div class="showlet competenze">
<h2>Competences</h2>
<cp:competenzaUtil tipiCompetenzaVar="tipiCompetenza" listaOuVar="departments" />
<cp:competenzaSearcher listName="competenzaIds" />
<form action="" method="get">
<p><input type="hidden" name="searchAction" value="true" />
Title <input type="text" name="titolo" value="<c:out value="${requestScope.titolo}" />" />
Description <input type="text" name="descr" value="<c:out value="${requestScope.descr}" />" />
Type <select name="tipoCompetenza"><option value=""></option><c:forEach items="${tipiCompetenza}" var="tipo">
<option value="${tipo.id}"<c:if test="${tipo.id == requestScope.tipoCompetenza}"> selected="selected"</c:if>><c:out value="${tipo.descr}" /></option></c:forEach></select>
Unit <select name="associatedOu"><option value=""></option><c:forEach items="${departments}" var="ou">
<option value="<c:out value="${ou.code}" />"<c:if test="${ou.code == requestScope.associatedOu}"> selected="selected"</c:if>><c:out value="${ou.title}" /></option></c:forEach></select>
<input type="submit" value="Search" /></p>
</form>
<ul class="results"><c:forEach items="${competenzaIds}" var="id"><cp:competenza idCompetenza="${id}" competenzaVar="found" />
<li><a href="?idCompetenza=${id}"><c:out value="${found.titolo}" /></a></li></c:forEach></ul>
<c:if test="${not empty param.idCompetenza}">
<cp:competenza idCompetenza="${param.idCompetenza}" competenzaVar="competenza" tipoCompetenzaVar="competenzaType" listaOuVar="competenzaOus" />
<c:if test="${competenza != null}">
<h3 class="competenza"><c:out value="${competenza.titolo}" /></h3>
<p><c:out value="${competenzaType.descr}" />: <c:out value="${competenza.descr}" /></p>
<p><c:out value="${competenza.notazioneUrp}" /> <c:out value="${competenza.uffici}" /></p>
<ul class="links"><c:forEach items="${competenza.linkEsterni}" var="link"><li><a href="<c:out value="${link.url}" />"><c:out value="${link.descr}" /></a></li></c:forEach></ul>
<ul class="units"><c:forEach items="${competenzaOus}" var="ou"><li><c:out value="${ou.title}" />:
<c:forEach items="${ousEmployees[ou.code]}" var="employee"><c:out value="${employee.name} ${employee.surname}" />; </c:forEach></li></c:forEach></ul>
</c:if>
</c:if>
</div>
