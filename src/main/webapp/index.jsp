<%-- The root address: the home page in the default language (it). --%>
<jsp:forward page="/it/homepage.wp" />
