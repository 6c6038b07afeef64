/*
 * Turns a raw log query into a window title of at most 13 characters. Short queries come back as
 * given; longer ones are normalized, then replaced by a saved query name when the service knows
 * one, and otherwise cut down by dropping field names and abbreviating each quoted value to its
 * first and last characters before quotes are stripped and the result truncated. Any failure falls
 * back to an unshortened query.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.query;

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

/**
 * Helper class for RawLog query shortening.
 */
public class TopComponentTitleShortener {

    private static final int MAX_DISPLAY_NAME_WIDTH = 13;
    /**
     * Resolved once when the class loads; if no ApiService is registered it stays null, and the
     * exception this causes on a long query is swallowed by the Throwable catch, so the original
     * query comes back.
     */
    private static final ApiService API_SERVICE;

    // lookup of ApiService service
    static {
        API_SERVICE = Lookup.getDefault().lookup(ApiService.class);
    }

    /**
     * Shorten string to MAX_DISPLAY_NAME_WIDTH.
     *
     * @param query query string to shorten
     * @return shortened title
     */
    public static String shortenTitle(String query) throws ApiServiceException_Exception {
        String ret = query;

        try {

            // Operators become single symbols; " AND " is replaced before "NOT ", so "a AND NOT b"
            // becomes "a&NOT b" and then "a&^b".
            query = query.replaceAll("_", "").replaceAll("-", "").replaceAll("'", "").
                    replaceAll(" AND ", "&").replaceAll(" OR ", "|").replaceAll(" NOT ", "^").
                    replaceAll("NOT ", "^");

            String title = query;
            // The length test uses the normalized form, but a short query is returned as
            // originally written: "a AND b" normalizes to "a&b" and comes back as "a AND b".
            if (title.length() > MAX_DISPLAY_NAME_WIDTH) {

                // The saved name is looked up by the normalized query and returned without
                // truncation.
                title = API_SERVICE.getSavedQueryName(query);

                // a saved query is shown under its saved name
                if (title != null) {
                    return title;
                }

                title = Pattern.quote(query);
            } else {
                return ret;
            }

            // 1st step: abbreviate each token to its first and last character
            Pattern p = Pattern.compile("([^\\s\"\\|&\\^]+)");
            Matcher m = p.matcher(title);
            if (!m.lookingAt()) {
                while (m.find()) {
                    String val = m.group();
                    if (val.length() >= 3) {
                        StringBuilder sb = new StringBuilder();
                        String[] words = val.split(" ");
                        if (words.length > 1) {
                            for (String word : words) {
                                char first = word.charAt(0);
                                char last = word.charAt(word.length() - 1);
                                sb.append(String.valueOf(first));
                                sb.append(String.valueOf(last));
                            }
                        } else {
                            char first = val.charAt(0);
                            char last = val.charAt(val.length() - 1);
                            sb.append(String.valueOf(first));
                            sb.append(String.valueOf(last));
                        }
                        title = title.replaceAll(val.replaceAll("\\\\", "\\\\\\\\"), sb.toString());
                    }
                }
                title = title.length() > MAX_DISPLAY_NAME_WIDTH - 2 ? title.replaceAll("\"", "").substring(0, MAX_DISPLAY_NAME_WIDTH - 2) : title;
            } else {

                // collect the quoted values of each field
                Map<String, List<String>> fields = new HashMap<>();
                // The pattern has two groups, so the loop below runs once per match, mapping each
                // field name to all its quoted values. A value ends at the last quote reachable
                // through letters, digits, spaces, quotes, hyphens and dots.
                p = Pattern.compile("([a-zA-Z_\\.]+):\"([a-zA-Z0-9\\s\"\\-\\.]+)\"");
                m = p.matcher(title);
                while (m.find()) {
                    for (int i = 1; i < m.groupCount(); i++) {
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
                title = query;
                if (title.length() > MAX_DISPLAY_NAME_WIDTH) {

                    // drop field names and abbreviate their values, keeping IP addresses whole
                    for (String key : fields.keySet()) {
                        // Removing the field name with its colon leaves only the quoted value in
                        // place.
                        title = title.replaceAll(key + ":", "");
                        List<String> list = fields.get(key);

                        for (String val : list) {
                            if (val.length() >= 3) {
                                StringBuilder sb = new StringBuilder();
                                // Values with several space-separated words give two characters
                                // per word.
                                String[] words = val.split(" ");
                                if (words.length > 1) {
                                    for (String word : words) {
                                        char first = word.charAt(0);
                                        char last = word.charAt(word.length() - 1);
                                        sb.append(String.valueOf(first));
                                        sb.append(String.valueOf(last));
                                    }
                                } else {
                                    p = Pattern.compile("[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+");
                                    m = p.matcher(val);
                                    if (m.matches()) {
                                        sb.append(val);
                                    } else {
                                        char first = val.charAt(0);
                                        char last = val.charAt(val.length() - 1);
                                        sb.append(String.valueOf(first));
                                        sb.append(String.valueOf(last));
                                    }
                                }
                                // replace is literal, so every occurrence of the value anywhere in
                                // the title is abbreviated.
                                title = title.replace(val, sb.toString());
                            }
                        }
                    }
                }
            }

            // Example: source:"web server" AND text:"timeout" normalizes to source:"web
            // server"&text:"timeout"; dropping field names and abbreviating gives "wbsr"&"tt", and
            // removing quotes yields wbsr&tt, already within 13 characters.
            ret = title.replaceAll("\"", "");
            if (ret.length() > MAX_DISPLAY_NAME_WIDTH) {
                ret = ret.substring(0, MAX_DISPLAY_NAME_WIDTH);
            }
        } catch (PatternSyntaxException ex) {
            // By now query holds the normalized form, so this fallback returns it rather than the
            // original text.
            ret = query;
            Exceptions.printStackTrace(ex);
        } catch (Throwable t) {
            // ignored; the unshortened query is returned
        }

        return ret;
    }
}
