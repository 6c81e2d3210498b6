<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html><head><title>Change password</title></head>
<body>
<h1>Change password</h1>
<s:actionerror/>
<s:actionmessage/>
<s:form action="ChangePassword" method="post">
	<p>Old password <s:password name="oldPassword"/></p>
	<p>New password <s:password name="newPassword"/></p>
	<p>Confirm new password <s:password name="newPasswordConfirm"/></p>
	<s:submit value="Change"/>
</s:form>
<p><a href="MainAction.action">Home</a></p>
</body></html>
