<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html><head><title>Error</title></head>
<body>
<h1>Error</h1>
<p><s:if test="exception == null"><s:text name="error.no.privilege"/></s:if><s:else><s:text name="%{exception.message}"/></s:else></p>
</body></html>
