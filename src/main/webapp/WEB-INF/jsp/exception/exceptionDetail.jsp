<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="j" uri="/jfx-tags" %>
<!DOCTYPE html>
<html><head><title>Exception</title></head>
<body>
<j:breadcrumb list="Administration>Exception Log" active="Details"/>
<p>Error code <s:property value="lgException.errorCode"/></p>
<p>Date <s:date name="lgException.createDate" format="yyyy-MM-dd HH:mm:ss"/></p>
<p>User <s:property value="lgException.createBy"/></p>
<p>Message <s:property value="lgException.errorMessage"/></p>
<pre><s:property value="lgException.stackTrace"/></pre>
<p><a href="ExceptionSearch.action">Back to the list</a></p>
</body></html>
