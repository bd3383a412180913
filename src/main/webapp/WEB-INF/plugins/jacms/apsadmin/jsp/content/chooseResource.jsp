<%-- Stand-in for the host's content plugin (not in the repository): the choice of an image. --%>
<%@ include file="/WEB-INF/apsadmin/jsp/common/template/header.jspf" %>
<h1><s:text name="title.chooseImage" /></h1>
<ul>
<s:iterator value="images">
	<li><a href="<s:url action="joinResource" includeParams="none"><s:param name="attributeName" value="attributeName" /><s:param name="langCode" value="langCode" /><s:param name="resourceId" value="id" /></s:url>"><img src="<s:property value="getImagePath('1')" />" alt="" /> <s:property value="descr" /></a></li>
</s:iterator>
</ul>
<%@ include file="/WEB-INF/apsadmin/jsp/common/template/footer.jspf" %>
