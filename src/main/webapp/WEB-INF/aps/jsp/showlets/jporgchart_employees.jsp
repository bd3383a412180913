<%@ taglib prefix="oc" uri="/WEB-INF/tld/orgchart.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<div class="showlet employees">
<h2>Employees</h2>
<oc:employee employeeIdVar="employeeId" var="selectedEmployee" />
<c:if test="${selectedEmployee != null}">
<h3 class="employee"><c:out value="${selectedEmployee.name} ${selectedEmployee.surname}" /></h3>
<p><c:out value="${selectedEmployee.profile.description}" />, <c:out value="${selectedEmployee.office.description}" />
(<c:out value="${selectedEmployee.office.address}" />), <c:out value="${selectedEmployee.mail}" />
<c:if test="${!selectedEmployee.reserved}">, <c:out value="${selectedEmployee.telephoneNumber}" /> <c:out value="${selectedEmployee.mobileNumber}" /></c:if></p>
</c:if>
<oc:employeeIdSearcher listName="employeeIds" />
<oc:listOus levelId="2" listName="departments" />
<form action="" method="get">
<p>Name <input type="text" name="name" value="<c:out value="${requestScope.name}" />" />
Surname <input type="text" name="surname" value="<c:out value="${requestScope.surname}" />" />
Telephone <input type="text" name="telephoneNumber" value="<c:out value="${requestScope.telephoneNumber}" />" />
Mobile <input type="text" name="mobileNumber" value="<c:out value="${requestScope.mobileNumber}" />" />
Code <input type="text" name="employeeCode" value="<c:out value="${requestScope.employeeCode}" />" />
Unit <select name="ouCode"><option value=""></option><c:forEach items="${departments}" var="ou">
<option value="<c:out value="${ou.code}" />"<c:if test="${ou.code == requestScope.ouCode}"> selected="selected"</c:if>><c:out value="${ou.title}" /></option></c:forEach></select>
<input type="submit" value="Search" /></p>
</form>
<ul class="results"><c:forEach items="${employeeIds}" var="id"><oc:employee employeeId="${id}" var="found" />
<li><a href="?employeeId=${id}"><c:out value="${found.surname} ${found.name}" /></a><c:if test="${!found.reserved}"> <c:out value="${found.telephoneNumber}" /></c:if></li></c:forEach></ul>
</div>
