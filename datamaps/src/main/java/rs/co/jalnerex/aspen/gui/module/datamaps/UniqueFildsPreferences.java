/*
 * Saves and reads a comma-joined list of field names in the module preferences of ExportGenerator,
 * under the key "uniqueFields".
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.util.List;

import org.openide.util.NbPreferences;

public class UniqueFildsPreferences {

    public void saveUniqueFields(List<String> uniqueFields) {
        // A null list leaves the stored value as it was.
        if(uniqueFields != null){
            NbPreferences.forModule(ExportGenerator.class).put("uniqueFields", uniqueFieldsAsString(uniqueFields));
        }
    }

    public String readUniqueFields(){
        // When nothing has been saved yet, this default is returned; it separates its names with a
        // comma and a space, while saved values use a bare comma.
        return NbPreferences.forModule(ExportGenerator.class).get("uniqueFields", "username, hostname");
    }

    /**
     * Joins with "," and no spaces, so ["username","hostname"] gives "username,hostname"; an empty
     * list gives "".
     */
    public String uniqueFieldsAsString(List<String> uniqueFields) {
        StringBuilder sb = new StringBuilder();
        for (String s : uniqueFields) {
            sb.append(s);
            sb.append(",");
        }

        // drop the trailing separator, if any
        return sb.length() > 0 ? sb.substring(0, sb.length()-1) : "";
    }
}
