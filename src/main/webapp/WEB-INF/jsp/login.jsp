<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html><head><title>Login</title></head>
<body>
<h1>Login</h1>
<s:actionerror/>
<s:form action="LoginValid" method="post">
	<p>User id <s:textfield name="userId"/></p>
	<p>Password <s:password name="userPassword"/></p>
	<s:submit value="Login"/>
</s:form>
</body></html>
