<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="j" uri="/jfx-tags" %>
<!DOCTYPE html>
<html><head><title>User groups</title></head>
<body>
<j:breadcrumb list="Administration>User Group" active="Search"/>
<s:form action="UserGroupSearch" method="post">
	Group name <s:textfield name="searchGroupName"/>
	<s:submit value="Search"/>
</s:form>
<p><a href="UserGroupPrepareCreate.action">New group</a></p>
<table border="1">
	<tr>
		<th><a href="<s:url includeParams="get"><s:param name="sidx">group_name</s:param><s:param name="sord" value="jfxGrid.sortIdx == 'group_name' && jfxGrid.sortMode == 'asc' ? 'desc' : 'asc'"/></s:url>">Group name</a></th>
		<th>Created by</th><th>Created</th>
	</tr>
	<s:iterator value="rsl">
	<tr>
		<td><a href="<s:url action="UserGroupPrepareUpdate"><s:param name="selectedGroup" value="groupId"/></s:url>"><s:property value="groupName"/></a></td>
		<td><s:property value="createBy"/></td>
		<td><s:date name="createDate" format="yyyy-MM-dd HH:mm"/></td>
	</tr>
	</s:iterator>
</table>
<%@ include file="/WEB-INF/jsp/paging.jspf" %>
</body></html>
