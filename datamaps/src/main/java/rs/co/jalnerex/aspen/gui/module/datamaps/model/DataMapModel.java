/*
 * Wraps the ApiService calls that delete data maps, delete or rename keys, set key values and list
 * map names. It also keeps a selection-mode flag and notifies listeners when it is toggled. Each
 * service call catches ApiServiceException_Exception and passes it to Exceptions.printStackTrace
 * instead of rethrowing, so callers get no failure signal, and getDatamapsNames returns null in
 * that case. Registering, removing and firing listeners all go through one DatamapListenerSupport.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.model;

import java.util.List;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.gui.module.datamaps.DatamapEvent;
import rs.co.jalnerex.aspen.gui.module.datamaps.DatamapEventListener;
import rs.co.jalnerex.aspen.gui.module.datamaps.DatamapListenerSupport;

/**
 * Registered as a service so other modules can obtain an instance through Lookup.getDefault().
 */
@ServiceProvider(service = DataMapModel.class)
public class DataMapModel {

    private ApiService apiService;
    private final DatamapListenerSupport datamapSupport;
    private boolean selectionMode;
   
    
    public DataMapModel() {
        // Resolved once at construction, and the default lookup returns null when no ApiService is
        // registered.
        apiService = Lookup.getDefault().lookup(ApiService.class);
        datamapSupport =  new DatamapListenerSupport();
        selectionMode = false;
    }

    public void deleteDataMap(String dataMapName) {
        try {
            apiService.deleteDataMap(dataMapName);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }
    
    public void deleteDataMapKey(String dataMapName, String dataMapKey) {
        try {
            apiService.deleteDataMapKey(dataMapName, dataMapKey);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }
    
    public void renameDataMapKey(String dataMapName, String oldDataMapKey, String newDataMapKey) {
        try {
            apiService.renameDataMapKey(dataMapName, oldDataMapKey, newDataMapKey);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }
    
    public void updateDataMapValue(String dataMapName, String dataMapKey, String keyValue) {
        try {
            apiService.setValueForDataMapKey(dataMapName, dataMapKey, keyValue);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }
    
    public List<String> getDatamapsNames() {
        // Stays null if the service call throws, so callers must handle a null result as well as
        // an empty list.
        List<String> datamapsNames = null;
        try {
            datamapsNames = apiService.getDataMapNames();
            
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        
         return datamapsNames;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }
    
    public void toggleSelectionMode() {
        // The flag flips before the event fires, so listeners that call isSelectionMode() see the
        // new value.
        selectionMode = !selectionMode;
        datamapSupport.fireToggleSelectionModeEventListener(new DatamapEvent(this));
    }
    
    public void addDatamapEventListener(DatamapEventListener listener) {
        datamapSupport.addDatamapEventListener(listener);
    }
    
    public void removeDatamapEventListener(DatamapEventListener listener) {
        datamapSupport.removeDatamapEventListener(listener);
    }
    
    /**
     * Fires the toggle event with a caller-supplied event and leaves selectionMode unchanged,
     * unlike toggleSelectionMode.
     */
    public void fireToggleSelectionModeEventListener(DatamapEvent event) {
        datamapSupport.fireToggleSelectionModeEventListener(event);
    }
}
