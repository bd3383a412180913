<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<h2>Notice board: categories</h2>
<ul class="categories"><s:iterator value="categories"><li><s:property value="code" />: <s:property value="titles[currentLang.code]" /></li></s:iterator></ul>
