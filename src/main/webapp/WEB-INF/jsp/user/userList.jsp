<%@ page contentType="text/html; charset=UTF-8" import="id.co.solvolia.webapp.usergroup.UserGroupFcd" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="j" uri="/jfx-tags" %>
<% request.setAttribute("groups", UserGroupFcd.getActiveGroups()); %>
<!DOCTYPE html>
<html><head><title>Users</title></head>
<body>
<j:breadcrumb list="Administration>User" active="Search"/>
<s:form action="UserSearch" method="post">
	User id <s:textfield name="userId"/>
	Name <s:textfield name="userName"/>
	Group <s:select name="groupId" list="#request.groups" listKey="groupId" listValue="groupName" headerKey="" headerValue="(all)"/>
	<s:submit value="Search"/>
</s:form>
<p><a href="UserPrepareCreate.action">New user</a></p>
<table border="1">
	<tr>
		<th><a href="<s:url includeParams="get"><s:param name="sidx">user_id</s:param><s:param name="sord" value="jfxGrid.sortIdx == 'user_id' && jfxGrid.sortMode == 'asc' ? 'desc' : 'asc'"/></s:url>">User id</a></th>
		<th><a href="<s:url includeParams="get"><s:param name="sidx">user_name</s:param><s:param name="sord" value="jfxGrid.sortIdx == 'user_name' && jfxGrid.sortMode == 'asc' ? 'desc' : 'asc'"/></s:url>">Name</a></th>
		<th>Group</th><th>Status</th><th>Last login</th>
	</tr>
	<s:iterator value="rsl">
	<tr>
		<td><a href="<s:url action="UserPrepareUpdate"><s:param name="selectedUser" value="userId"/></s:url>"><s:property value="userId"/></a></td>
		<td><s:property value="userName"/></td>
		<td><s:property value="groupId"/></td>
		<td><s:property value="recStatus"/></td>
		<td><s:date name="lastLogin" format="yyyy-MM-dd HH:mm"/></td>
	</tr>
	</s:iterator>
</table>
<%@ include file="/WEB-INF/jsp/paging.jspf" %>
</body></html>
