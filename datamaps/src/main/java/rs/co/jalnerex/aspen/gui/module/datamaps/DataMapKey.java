/*
 * Holds one key of a named data map with its size and last-update time, and fetches the key's
 * value from the ApiService only on the first getValue call, keeping it until hasValue is cleared.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DataMapValue;

public class DataMapKey {
    private DataMapValue dmv;
    private long lastUpdated;
    private long size;
    
    private boolean hasValue;
    
    /**
     * Only the key is copied from the argument into a fresh DataMapValue tagged with the map name,
     * so getValue fetches the value later; lastUpdated comes from the argument, and setValue does
     * not change it.
     */
    public DataMapKey(String map, DataMapValue dmv, long size) {
        this.dmv = new DataMapValue();
        this.dmv.setKey(dmv.getKey());
        this.lastUpdated = dmv.getLastUpdated();
        this.size = size;
        this.dmv.setMap(map);
        this.hasValue = false;
    }
    
    public DataMapValue getDmv() {
        return dmv;
    }    
     
    public String getValue() {
        if(!hasValue) {
            try {
                ApiService api = Lookup.getDefault().lookup(ApiService.class);
                System.out.println("DMV MAP: "+dmv.getMap()+", DMV KEY: "+dmv.getKey());
                DataMapValue r = api.getValueForDataMapKey(dmv.getMap(), dmv.getKey());
                System.out.println("DMValue: "+r.toString());
                setValue(r);
            }catch(NullPointerException ex) {
                return "RELOAD";
            }catch (ApiServiceException_Exception ex) {
                Exceptions.printStackTrace(ex);
            }
        }
        return dmv.getValue();
    }
   
    public void setValue(DataMapValue value) {
        this.dmv.setValue(value.getValue());
        this.dmv.setLastUpdated(value.getLastUpdated());
        this.hasValue = true;
    }

    public boolean isHasValue() {
        return hasValue;
    }

    public void setHasValue(boolean hasValue) {
        this.hasValue = hasValue;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long bytes) {
        this.size = bytes;
    }
    
    
}
