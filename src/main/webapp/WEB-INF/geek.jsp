<%@ taglib uri="http://displaytag.sf.net" prefix="display" %>
<%@ taglib uri="/WEB-INF/garsavio.tld" prefix="garsavio" %>
<garsavio:customDisplay pagerMethodName="pager">
<display:table name="objectsList" requestURI="geek.do">
    <display:column property="id" sortable="true"/>
    <display:column property="nom" sortable="true"/>
    <display:column property="prenom"/>
    <display:column property="email"/>
</display:table>
</garsavio:customDisplay>
