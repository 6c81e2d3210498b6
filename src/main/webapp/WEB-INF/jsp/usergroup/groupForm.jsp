<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="j" uri="/jfx-tags" %>
<!DOCTYPE html>
<html><head><title>User group</title></head>
<body>
<s:set var="existing" value="ug.groupId != null"/>
<j:breadcrumb list="Administration>User Group" active="Details"/>
<s:actionerror/>
<s:actionmessage/>
<s:if test="exception != null"><ul class="errorMessage"><li><s:text name="%{exception.message}"/></li></ul></s:if>
<s:form action="%{#existing ? 'UserGroupUpdate' : 'UserGroupCreate'}" method="post">
	<s:hidden name="ug.groupId"/>
	<s:hidden name="oldGroupName" value="%{hasActionMessages() || oldGroupName == null || oldGroupName == '' ? ug.groupName : oldGroupName}"/>
	<p>Group name <s:textfield name="ug.groupName"/></p>
	<p>Privileges</p>
	<ul id="tree"></ul>
	<s:submit value="%{#existing ? 'Update' : 'Create'}"/>
</s:form>
<s:if test="#existing">
<s:form action="UserGroupDelete" method="post">
	<s:hidden name="ug.groupId"/><s:hidden name="ug.groupName"/>
	<j:confirmButton value="Delete" confirmText="Delete this group?"/>
</s:form>
</s:if>
<p><a href="UserGroupSearch.action">Back to the list</a></p>
<script>
	// Stands for YAHOO.widget.TaskNode, which no served package holds: each node of the privilege
	// tree is a checkbox chk_<moduleId> in a nested list.
	var YAHOO = {widget: {TaskNode: function (label, id, parent, expanded, checked) {
		var item = document.createElement('li');
		var box = document.createElement('input');
		box.type = 'checkbox';
		box.name = 'chk_' + id;
		box.checked = !!checked;
		item.appendChild(box);
		item.appendChild(document.createTextNode(' ' + label));
		this.list = item.appendChild(document.createElement('ul'));
		parent.list.appendChild(item);
	}}};
	var tree = {list: document.getElementById('tree'), getRoot: function () { return this; }};
	<s:property value="getFromModuleSession('USERMENU')" escapeHtml="false"/>
</script>
</body></html>
