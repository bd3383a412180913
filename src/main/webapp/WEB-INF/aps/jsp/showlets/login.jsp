<%@ taglib prefix="wp" uri="/WEB-INF/aps/tld/aps-core.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<div class="showlet login">
<c:choose>
	<c:when test="${sessionScope.currentUser.username != 'guest'}">
		<p><wp:i18n key="WELCOME" />, <c:out value="${sessionScope.currentUser.username}" /></p>
	</c:when>
	<c:otherwise>
		<form action="" method="post">
			<p><label for="username"><wp:i18n key="USERNAME" /></label> <input type="text" id="username" name="username" /></p>
			<p><label for="password"><wp:i18n key="PASSWORD" /></label> <input type="password" id="password" name="password" /></p>
			<p><input type="submit" value="<wp:i18n key="LOGIN" />" /></p>
		</form>
	</c:otherwise>
</c:choose>
</div>
