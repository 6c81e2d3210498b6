<%@ page contentType="text/html; charset=UTF-8" import="id.co.solvolia.webapp.usergroup.UserGroupFcd" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="j" uri="/jfx-tags" %>
<% request.setAttribute("groups", UserGroupFcd.getActiveGroups()); %>
<!DOCTYPE html>
<html><head><title>User</title></head>
<body>
<%-- an existing user: one read or just created, or one being updated --%>
<% request.setAttribute("updating", "/UserUpdate.action".equals(request.getAttribute("javax.servlet.forward.servlet_path"))); %>
<s:set var="existing" value="user.createDate != null || #request.updating"/>
<j:breadcrumb list="Administration>User" active="Details"/>
<s:actionerror/>
<s:actionmessage/>
<s:if test="exception != null"><ul class="errorMessage"><li><s:text name="%{exception.message}"/></li></ul></s:if>
<s:form action="%{#existing ? 'UserUpdate' : 'UserCreate'}" method="post">
	<p>User id <s:if test="#existing"><s:property value="user.userId"/><s:hidden name="user.userId"/></s:if><s:else><s:textfield name="user.userId"/></s:else></p>
	<p>Name <s:textfield name="user.userName"/></p>
	<p>Group <s:select name="user.groupId" list="#request.groups" listKey="groupId" listValue="groupName" headerKey="" headerValue="(choose)"/></p>
	<s:submit value="%{#existing ? 'Update' : 'Create'}"/>
</s:form>
<s:if test="#existing">
<s:form action="UserDelete" method="post">
	<s:hidden name="user.userId"/><s:hidden name="user.userName"/><s:hidden name="user.groupId"/>
	<j:confirmButton value="Delete" confirmText="Delete this user?"/>
</s:form>
<h2>Reset password</h2>
<s:form action="PasswordReset" method="post">
	<s:hidden name="userId" value="%{user.userId}"/>
	<p>New password <s:password name="newPassword"/></p>
	<p>Confirm new password <s:password name="newPasswordConfirm"/></p>
	<s:submit value="Reset"/>
</s:form>
</s:if>
<p><a href="UserSearch.action">Back to the list</a></p>
</body></html>
