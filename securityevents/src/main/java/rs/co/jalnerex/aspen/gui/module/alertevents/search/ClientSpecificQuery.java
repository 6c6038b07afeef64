package rs.co.jalnerex.aspen.gui.module.alertevents.search;

import java.util.HashMap;
import java.util.Map;

public class ClientSpecificQuery {
    
    
    private static final Map<String,String> specificQueries =new HashMap<>();
    
    private static final String queryParameter = "extra.company"; 
    
    /**
     * For a user of the form name@domain, the text after the first '@' becomes an extra.company
     * filter. For example, "a@x" with query q gives (q) AND extra.company:"x". A null user or one
     * without '@' leaves the query unchanged, and so does a query that already ends with that AND
     * clause.
     */
    public static String setClientSpecificQuery(String query,String user) {
        if(user != null && user.contains("@")) {
            String parameter = user.substring(user.indexOf("@")+1, user.length());
            StringBuilder sb = new StringBuilder();
            String queryToAppend = String.join("",queryParameter,":\"",parameter,"\"");

            if(!query.endsWith(" AND " + queryToAppend)) {
                // Wrapping the query in parentheses keeps its OR terms from binding to the added
                // AND.
                sb.append("(");
                sb.append(query);
                sb.append(")");
                sb.append(" AND ");
                sb.append(queryToAppend);
                return sb.toString();
            }
        }
        return query;
    }
    
}
