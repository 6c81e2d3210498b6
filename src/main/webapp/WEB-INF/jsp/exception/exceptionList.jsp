<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="j" uri="/jfx-tags" %>
<!DOCTYPE html>
<html><head><title>Exception log</title></head>
<body>
<j:breadcrumb list="Administration>Exception Log" active="Search"/>
<s:fielderror/>
<form action="ExceptionSearch.action" method="get">
	<p>Error code <s:textfield name="errorCode"/> User <s:textfield name="createBy"/></p>
	<p>From <input type="date" name="startDate"/> to <input type="date" name="endDate"/></p>
	<s:submit value="Search"/>
</form>
<table border="1">
	<tr>
		<th><a href="<s:url includeParams="get"><s:param name="sidx">create_date</s:param><s:param name="sord" value="jfxGrid.sortIdx == 'create_date' && jfxGrid.sortMode == 'asc' ? 'desc' : 'asc'"/></s:url>">Date</a></th>
		<th><a href="<s:url includeParams="get"><s:param name="sidx">error_code</s:param><s:param name="sord" value="jfxGrid.sortIdx == 'error_code' && jfxGrid.sortMode == 'asc' ? 'desc' : 'asc'"/></s:url>">Error code</a></th>
		<th>User</th><th>Message</th>
	</tr>
	<s:iterator value="rsl">
	<tr>
		<td><s:date name="createDate" format="yyyy-MM-dd HH:mm:ss"/></td>
		<td><a href="<s:url action="ExceptionDetail"><s:param name="selectedException" value="errorCode"/></s:url>"><s:property value="errorCode"/></a></td>
		<td><s:property value="createBy"/></td>
		<td><s:property value="errorMessage"/></td>
	</tr>
	</s:iterator>
</table>
<%@ include file="/WEB-INF/jsp/paging.jspf" %>
</body></html>
