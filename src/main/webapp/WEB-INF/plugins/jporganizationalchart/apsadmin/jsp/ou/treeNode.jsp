<%@ taglib prefix="s" uri="/struts-tags" %>
<li><label><input type="radio" name="selectedNode" value="<s:property value="#currentNode.code" />" />
<s:property value="#currentNode.getTitle(currentLang.code)" /></label> (<s:property value="#currentNode.code" />,
level <s:property value="#currentNode.level" />, page <s:property value="#currentNode.rootPageCode" />, group <s:property value="#currentNode.groupName" />)
<s:if test="#currentNode.children.length > 0"><ul>
<s:iterator value="#currentNode.children"><s:set name="currentNode" value="top" /><s:include value="/WEB-INF/plugins/jporganizationalchart/apsadmin/jsp/ou/treeNode.jsp" /></s:iterator>
</ul></s:if></li>
