<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<h2>Webmail password</h2>
<p class="status">Webmail password of <s:property value="#session.currentUser.username" />: <s:if test="#session.currentUser.password != null">set</s:if><s:else>not set</s:else></p>
<form action="" method="post">
<p><label for="webmailControlPassword">Webmail password</label> <input type="password" id="webmailControlPassword" name="webmailControlPassword" /></p>
<p><input type="submit" name="action:insert" value="Save" /> <input type="submit" name="action:reset" value="Clear" /></p>
</form>
