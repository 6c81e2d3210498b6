<#-- The template of BreadCrumbTag: the pages of its list, then the active one. -->
<ul class="breadcrumb">${parameters.pages!}<#if parameters.active??><li class="active">${parameters.active}</li></#if></ul>
