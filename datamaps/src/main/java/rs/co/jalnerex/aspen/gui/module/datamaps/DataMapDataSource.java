/*
 * Turns one named data map into JasperReports rows with the fields "mapKey" and "keyValue". The
 * constructor fetches the keys, then each value, from the ApiService in the default Lookup, so it
 * blocks on the server. After that, next() and getFieldValue() walk the stored list with one
 * shared cursor.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DataMapValue;

public class DataMapDataSource implements JRDataSource {

    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private ProgressValueChangedEvent event = new ProgressValueChangedEvent();
    private List<ReportDataMapKey> dataMapKeys = new ArrayList<>();
    private String mapName;
    /**
     * Count of next() calls so far; the current row index is position - 1.
     */
    private int position = 0;

    /**
     * With loadAllKeys false only the first key is fetched, e.g. keys [a, b, c] give one row for a
     * and no keys give none; a checked API failure is rethrown as IllegalStateException.
     */
    public DataMapDataSource(String mapName, ProgressValueChangedEvent.ProgressValueChangedListener listener, boolean loadAllKeys) {
        this.mapName = mapName;
        event.addProgressValueChangeListener(listener);
        try {
            // If any API call fails, the constructor throws, so no partial row list is used.
            List<String> keysForDataMap = apiService.getKeysForDataMap(mapName);
            if (loadAllKeys) {
                for (String key : keysForDataMap) {
                    DataMapValue value = apiService.getValueForDataMapKey(mapName, key);
                    dataMapKeys.add(new ReportDataMapKey(key, value.getValue()));
                }
            } else if (!keysForDataMap.isEmpty()) {
                //just one
                String key = keysForDataMap.get(0);
                DataMapValue value = apiService.getValueForDataMapKey(mapName, key);
                dataMapKeys.add(new ReportDataMapKey(key, value.getValue()));
            }

        } catch (ApiServiceException_Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    public DataMapDataSource(DataMapName dataMapName, ProgressValueChangedEvent.ProgressValueChangedListener listener, boolean loadAllKeys) {
        this(dataMapName.getName(), listener, loadAllKeys);
    }

    public List<ReportDataMapKey> getDataMapKeys() {
        return dataMapKeys;
    }

    public String getMapName() {
        return mapName;
    }

    /**
     * Advances before testing, so with 2 rows calls return true, true, false, and position keeps
     * growing on later calls.
     */
    @Override
    public boolean next() throws JRException {
        return position++ < dataMapKeys.size();
    }

    /**
     * Before the first next() row 0 is used; past the last row or for other field names it returns
     * a localized unknown-field text plus the field name.
     */
    @Override
    public Object getFieldValue(JRField jrField) throws JRException {
        if (position - 1 < dataMapKeys.size()) {
            switch (jrField.getName()) {
                case "mapKey":
                    return dataMapKeys.get((position - 1 < 0) ? 0 : position - 1).getKey();
                case "keyValue":
                    return dataMapKeys.get((position - 1 < 0) ? 0 : position - 1).getValue();
            }
        }
        return String.format("%s %s", NbBundle.getMessage(DataMapDataSource.class, "DataMapDataSource.UnknownField.text"), jrField.getName());
    }

}
