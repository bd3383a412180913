<%-- Stand-in for the host portal framework (not in the repository): the user list screen. --%>
<%@ include file="../common/template/header.jspf" %>
<h1><s:text name="menu.users" /></h1>
<s:form namespace="/do/User" action="list">
	<label for="searchText"><s:text name="label.username" /></label>
	<s:textfield name="searchText" id="searchText" />
	<s:submit value="%{getText('label.search')}" />
</s:form>
<s:set name="group" value="group" />
<s:include value="/WEB-INF/apsadmin/jsp/common/inc/pagerInfo.jsp" />
<ul>
<s:iterator value="#group.items"><li><s:property value="username" /></li></s:iterator>
</ul>
<s:if test="#group.currItem > 1">
<a href="<s:url action="list" includeParams="none"><s:param name="searchText" value="searchText" /><s:param name="pagerItem" value="#group.currItem - 1" /></s:url>"><s:text name="label.previous" /></a>
</s:if>
<s:if test="#group.currItem < #group.maxItem">
<a href="<s:url action="list" includeParams="none"><s:param name="searchText" value="searchText" /><s:param name="pagerItem" value="#group.currItem + 1" /></s:url>"><s:text name="label.next" /></a>
</s:if>
<%@ include file="../common/template/footer.jspf" %>
