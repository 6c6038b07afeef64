/*
 * Collects the distinct field keys across a list of security events and turns each into a column
 * name of the form category.key; for example, key host under where becomes where.host. A TreeSet
 * with a custom comparator removes duplicates and sorts in one step. Categories follow the fixed
 * order what, when, where, who, extra, and keys within one category sort ignoring case.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.analysis;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.logging.Logger;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;

public class FieldsExtractor {
    
    private static final Logger logger = Logger.getLogger(FieldsExtractor.class.getName());
    
    public static List<String> getColumns(List<SecurityEvent> securityEvents) {
        
        // Keys that differ only in case compare equal, so the set keeps whichever spelling came
        // first: User and user under who yield a single column.
        TreeSet<Map.Entry<String, String>> kolone = new TreeSet<>(new Comparator<Map.Entry<String, String>>() {
            List<String> order = Arrays.asList("what", "when", "where", "who", "extra");
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                if (o1.getKey().equals(o2.getKey())) {
                    return o1.getValue().compareToIgnoreCase(o2.getValue());
                } else {
                    // indexOf gives -1 for a category outside the list, which would sort before
                    // what. Only the five listed categories are ever added here.
                    return Integer.valueOf(order.indexOf(o1.getKey())).compareTo(order.indexOf(o2.getKey()));
                }
            }
        });
        
        // Every event's what, when, where, who and extra sections are read without a null check.
        for (SecurityEvent se : securityEvents) {
            
            List<SecurityEvent.What.Entry> what = se.getWhat().getEntry();
            for (SecurityEvent.What.Entry e : what) {
                kolone.add(new AbstractMap.SimpleEntry<>("what", e.getKey()));
            }
            
            List<SecurityEvent.When.Entry> when = se.getWhen().getEntry();
            for (SecurityEvent.When.Entry e : when) {
                kolone.add(new AbstractMap.SimpleEntry<>("when", e.getKey()));
            }
            
            List<SecurityEvent.Where.Entry> where = se.getWhere().getEntry();
            for (SecurityEvent.Where.Entry e : where) {
                kolone.add(new AbstractMap.SimpleEntry<>("where", e.getKey()));
            }
            
            List<SecurityEvent.Who.Entry> who = se.getWho().getEntry();
            for (SecurityEvent.Who.Entry e : who) {
                kolone.add(new AbstractMap.SimpleEntry<>("who", e.getKey()));
            }
            
            List<SecurityEvent.Extra.Entry> extra = se.getExtra().getEntry();
            for (SecurityEvent.Extra.Entry e : extra) {
                kolone.add(new AbstractMap.SimpleEntry<>("extra", e.getKey()));
            }
        }
        
        // A LinkedHashSet keeps the sorted order of the TreeSet while the entries become dotted
        // strings.
        LinkedHashSet<String> columns = new LinkedHashSet<>();
        for (Map.Entry<String, String> kol : kolone) {
            columns.add(kol.getKey() + "." + kol.getValue()); //NOI18N
        }
        
        return new ArrayList<>(columns);
    }
}
