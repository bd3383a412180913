<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<h2>Forum users</h2>
<form action="" method="get">
<p><label for="text">Username</label> <s:textfield id="text" name="text" /> <input type="submit" value="Search" /></p>
</form>
<ul class="users"><s:iterator value="users"><li><s:property /></li></s:iterator></ul>
