<% response.sendRedirect("InitApp.action"); %>
