<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="j" uri="/jfx-tags" %>
<!DOCTYPE html>
<html><head><title>Activity log</title></head>
<body>
<j:breadcrumb list="Administration>Activity Log" active="Search"/>
<form action="LogActivitySearch.action" method="get">
	<p>Module <s:select name="moduleId" list="menu" listKey="moduleId" listValue="moduleName" headerKey="" headerValue="(all)"/></p>
	<p>User <s:textfield name="logBy"/> Object <s:textfield name="objectId"/></p>
	<p>From <input type="date" name="startDate"/> to <input type="date" name="endDate"/></p>
	<s:submit value="Search"/>
</form>
</body></html>
