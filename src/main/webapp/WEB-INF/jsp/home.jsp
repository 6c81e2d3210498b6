<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html><head><title>Home</title></head>
<body>
<p>Welcome, <s:property value="#session.USERSESSION.user.userName"/> |
	<a href="ChangePasswordForm.action">Change password</a> | <a href="Logout.action">Logout</a></p>
<ul class="x-navigation"><s:property value="#session.USERSESSION.menu" escapeHtml="false"/></ul>
<iframe id="content" name="content" style="width:100%;height:600px;border:0"></iframe>
<script>
	function showPage(id, url) {
		document.getElementById('content').src = url;
	}
</script>
</body></html>
