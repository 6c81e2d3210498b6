<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="j" uri="/jfx-tags" %>
<!DOCTYPE html>
<html><head><title>Reset password</title></head>
<body>
<j:breadcrumb list="Administration>User" active="Reset password"/>
<s:actionerror/>
<s:actionmessage/>
<s:form action="PasswordReset" method="post">
	<p>User id <s:property value="userId"/><s:hidden name="userId"/></p>
	<p>New password <s:password name="newPassword"/></p>
	<p>Confirm new password <s:password name="newPasswordConfirm"/></p>
	<s:submit value="Reset"/>
</s:form>
<p><a href="<s:url action="UserPrepareUpdate"><s:param name="selectedUser" value="userId"/></s:url>">Back to the user</a></p>
</body></html>
