<%@ tag body-content="empty" %>
<%@ attribute name="node" required="true" type="com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU" %>
<%@ attribute name="lang" required="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="oc" tagdir="/WEB-INF/tags/jporganizationalchart" %>
<li><label><input type="radio" name="selectedNode" value="<c:out value="${node.code}" />" /> <c:out value="${node.titles[lang]}" /></label>
(<c:out value="${node.code}" />, level <c:out value="${node.level}" />, page <c:out value="${node.rootPageCode}" />, group <c:out value="${node.groupName}" />)
<c:if test="${not empty node.children}"><ul><c:forEach items="${node.children}" var="child"><oc:ouNode node="${child}" lang="${lang}" /></c:forEach></ul></c:if></li>
