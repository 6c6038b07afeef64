package rs.co.jalnerex.aspen.gui.module.securityevents.search;

import java.util.HashMap;
import java.util.Map;

public class ClientSpecificQuery {

    private static final Map<String, String> specificQueries = new HashMap<>();
    private static final String queryParameter = "extra.company";

    /**
     * For a user name "x@example", this returns (query) AND extra.company:"example". The query is
     * left as it is when it already ends with that AND clause, so repeated calls don't stack it.
     */
    public static String setClientSpecificQuery(String query, String userName) {
        if (userName != null && userName.contains("@")) {
           String parameter = userName.substring(userName.indexOf("@") + 1, userName.length());
           String queryToAppend = String.join("", queryParameter, ":\"", parameter, "\"");
           if (!query.endsWith(" AND " + queryToAppend)) {
               StringBuilder sb = new StringBuilder();
               sb.append("(").append(query).append(")");
               sb.append(" AND ");
               sb.append(queryToAppend);
               return sb.toString();
           }
        }

        return query;
    }
}
