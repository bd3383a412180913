<%-- Stand-in for the host's webmail plugin (not in the repository): its example address book. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<h2>Address book</h2>
<form action="" method="get">
<p><label for="searchText">Name or username</label> <s:textfield id="searchText" name="searchText" /> <input type="submit" value="Search" /></p>
</form>
<ul class="contacts">
<s:iterator value="contacts"><li><s:property value="fullName" /> &lt;<s:property value="emailAddress" />&gt; <a href="?action:newMessage=&amp;contact=<s:property value="username" />">Write</a></li>
</s:iterator></ul>
