/*
 * Shortens a search query for display. The query is first normalized: underscores, hyphens and
 * apostrophes are dropped, and AND, OR and NOT become &, | and ^. If the result fits in 13
 * characters, the input is returned unchanged. Otherwise a saved query name from the API service
 * is used. Failing that, quoted field values are abbreviated to their first and last characters
 * and the result is cut to 13. Errors fall back to the normalized or the original query.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;

public class TopComponentTitleShortener {

    /**
     * Looked up once through the default Lookup when the class loads.
     */
    private final static ApiService API_SERVICE = Lookup.getDefault().lookup(ApiService.class);
    private final static int MAX_DISPLAY_NAME_WIDTH = 13;

    public static String shortenTitle(String query) throws ApiServiceException_Exception {

        // Stays the unmodified input when the normalized query fits in 13 characters, so a AND b
        // is returned as typed, not as a&b.
        String ret = query;
        try {
            // In a_b AND NOT c the AND step runs first, leaving NOT for the last replacement,
            // which gives ab&^c.
            query = query.replaceAll("_", "").replaceAll("-", "").replaceAll("'", "").replaceAll(" AND ", "&").replaceAll(" OR ", "|").replaceAll(" NOT ", "^").replaceAll("NOT ", "^");
            String title = query;

            if (title.length() > MAX_DISPLAY_NAME_WIDTH) {
                // Looked up by the normalized query; a saved name found here is returned uncut.
                title = API_SERVICE.getSavedQueryName(query);

                if (title == null) {
                    title = Pattern.quote(query);
                    Pattern p = Pattern.compile("([^\\s\"\\|&\\^]+)");
                    Matcher m = p.matcher(title);
                    // When a token run begins the quoted string, the field:"value" branch below is
                    // used; otherwise each free token is abbreviated in place.
                    if (!m.lookingAt()) {
                        String val;
                        while (m.find()) {
                            val = m.group();
                            if (val.length() >= 3) {
                                StringBuilder sb = new StringBuilder();
                                String words[] = val.split(" ");
                                if (words.length > 1) {

                                    for (String word : words) {

                                        char first = word.charAt(0);
                                        char last = word.charAt(word.length() - 1);
                                        sb.append(String.valueOf(first));
                                        sb.append(String.valueOf((last)));
                                    }

                                } else {
                                    char first = val.charAt(0);
                                    char last = val.charAt(val.length() - 1);
                                    sb.append(String.valueOf(first));
                                    sb.append(String.valueOf((last)));
                                }

                                // Backslashes are doubled because replaceAll reads the token as a
                                // regex; every occurrence is replaced by its abbreviation.
                                title = title.replaceAll(val.replaceAll("\\\\", "\\\\\\\\"), sb.toString());

                            }
                        }

                        // This path cuts to 11 characters, two under the limit.
                        if (title.length() > MAX_DISPLAY_NAME_WIDTH - 2) {
                            title = title.replaceAll("\"", "");
                            title = title.substring(0, MAX_DISPLAY_NAME_WIDTH - 2);
                        }

                    } else {

                        Map<String, List<String>> fields = new HashMap<>();
                        p = Pattern.compile("([a-zA-Z_\\.]+):\"([a-zA-Z0-9\\s\"\\-\\.]+)\"");
                        m = p.matcher(title);
                        while (m.find()) {
                            // groupCount() is 2, so this runs once per match: group 1 is the field
                            // name and group 2 its value, and a repeated field collects every
                            // value.
                            for (int i = 1; i < m.groupCount(); ++i) {
                                List<String> list = fields.get(m.group(i));
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                list.add(m.group(i + 1));
                                fields.put(m.group(i), list);
                            }
                        }

                        for (String key : fields.keySet()) {
                            title = title.replaceAll(key + ":", "");
                        }

                        // Abbreviation starts again from the normalized query, not the quoted
                        // copy.
                        title = query;
                        if (title.length() > MAX_DISPLAY_NAME_WIDTH) {
                            for (String key : fields.keySet()) {
                                title = title.replaceAll(key + ":", "");
                                List<String> list = fields.get(key);
                                for (String val : list) {
                                    if (val.length() >= 3) {
                                        StringBuilder sb = new StringBuilder();
                                        String words[] = val.split(" ");
                                        if (words.length > 1) {

                                            for (String word : words) {

                                                char first = word.charAt(0);
                                                char last = word.charAt(word.length() - 1);
                                                sb.append(String.valueOf(first));
                                                sb.append(String.valueOf((last)));
                                            }

                                        } else {

                                            // Four dot-separated digit groups, as in an IPv4
                                            // address, are kept whole.
                                            p = Pattern.compile("[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+");
                                            m = p.matcher(val);

                                            if (m.matches()) {
                                                sb.append(val);
                                            } else {
                                                char first = val.charAt(0);
                                                char last = val.charAt(val.length() - 1);
                                                sb.append(String.valueOf(first));
                                                sb.append(String.valueOf((last)));
                                            }
                                        }

                                        // Literal replace of every occurrence of the value in the
                                        // title.
                                        title = title.replace(val, sb.toString());

                                    }
                                }

                            }
                        }

                    }

                    // The result loses its double quotes and is cut to 13 characters.
                    ret = title.replaceAll("\"", "");

                    if (ret.length() > MAX_DISPLAY_NAME_WIDTH) {
                        ret = ret.substring(0, MAX_DISPLAY_NAME_WIDTH);
                    }

                } else {
                    ret = title;
                }
            }

        } catch (PatternSyntaxException ex) {
            // query was reassigned above, so a regex error returns the normalized query.
            ret = query;
            Exceptions.printStackTrace(ex);
        } catch (Throwable e) {

        }

        // Any other Throwable, such as a failed saved-name lookup, leaves ret as the original
        // input.
        return ret;
    }
}
