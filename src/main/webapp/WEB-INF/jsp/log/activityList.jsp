<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="j" uri="/jfx-tags" %>
<!DOCTYPE html>
<html><head><title>Activity log</title></head>
<body>
<j:breadcrumb list="Administration>Activity Log" active="Result"/>
<s:actionerror/>
<s:fielderror/>
<table border="1">
	<tr>
		<th><a href="<s:url includeParams="get"><s:param name="sidx">log_date</s:param><s:param name="sord" value="jfxGrid.sortIdx == 'log_date' && jfxGrid.sortMode == 'asc' ? 'desc' : 'asc'"/></s:url>">Date</a></th>
		<th><a href="<s:url includeParams="get"><s:param name="sidx">module_id</s:param><s:param name="sord" value="jfxGrid.sortIdx == 'module_id' && jfxGrid.sortMode == 'asc' ? 'desc' : 'asc'"/></s:url>">Module</a></th>
		<th><a href="<s:url includeParams="get"><s:param name="sidx">log_by</s:param><s:param name="sord" value="jfxGrid.sortIdx == 'log_by' && jfxGrid.sortMode == 'asc' ? 'desc' : 'asc'"/></s:url>">User</a></th>
		<th>Object</th><th>Description</th>
	</tr>
	<s:iterator value="rsl">
	<tr>
		<td><s:date name="logDate" format="yyyy-MM-dd HH:mm:ss"/></td>
		<td><s:property value="moduleId"/></td>
		<td><s:property value="logBy"/></td>
		<td><s:property value="objectId"/></td>
		<td><s:property value="description"/></td>
	</tr>
	</s:iterator>
</table>
<%@ include file="/WEB-INF/jsp/paging.jspf" %>
<p><a href="LogActivityMenu.action">New search</a></p>
</body></html>
