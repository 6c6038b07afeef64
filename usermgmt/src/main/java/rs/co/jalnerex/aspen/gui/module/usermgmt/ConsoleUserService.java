/*
 * Wraps the remote ApiService for console-user management and publishes an event on its own lookup
 * after each successful change. Each mutating method calls the service first and then
 * consoleUserChanged with the affected id. Because an exception skips that second call, listeners
 * hear only of calls that returned normally. Reads and the complexity check publish nothing, and
 * the lookup holds at most one event at a time.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import java.util.Arrays;
import java.util.List;

import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ServiceProvider;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ComplexityViolation;
import rs.co.jalnerex.aspen.api.service.ConsoleUser;

@ServiceProvider(service = ConsoleUserService.class)
public class ConsoleUserService implements Lookup.Provider {

    /**
     * Resolved once from the global lookup when this service is built; the same instance serves
     * every later call.
     */
    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private InstanceContent content = new InstanceContent();
    private Lookup lookup = new AbstractLookup(content);

    public void changePassword(String id, String password) throws ApiServiceException_Exception {
        apiService.setConsoleUserPassword(id, password);
        consoleUserChanged(id);
    }
    
    public List<ComplexityViolation> checkPasswordComplexity(String password) throws ApiServiceException_Exception {
        return apiService.checkPasswordComplexity(password);
    }
    
    public void createUser(String id) throws ApiServiceException_Exception {
        apiService.createConsoleUser(id);
        consoleUserChanged(id);
    }
    
    public void deleteUser(String id) throws ApiServiceException_Exception {
        apiService.deleteConsoleUser(id);
        consoleUserChanged(id);
    }
    
    public void enableUser(String id) throws ApiServiceException_Exception {
        apiService.enableConsoleUser(id);
        consoleUserChanged(id);
    }
    
    public void disableUser(String id) throws ApiServiceException_Exception {
        apiService.disableConsoleUser(id);
        consoleUserChanged(id);
    }
    
    public void unlockUser(String id) throws ApiServiceException_Exception {
        apiService.unlockConsoleUser(id);
        consoleUserChanged(id);
    }
    
    @Override
    public Lookup getLookup() {
        return lookup;
    }
    
    public List<ConsoleUser> getUsers() throws ApiServiceException_Exception {
        return apiService.getConsoleUsers();
    }
    
    public void updateData(ConsoleUser user) throws ApiServiceException_Exception {
        apiService.updateConsoleUser(user);
        consoleUserChanged(user.getId());
    }
    
    /**
     * Replaces the whole lookup content with a single new event rather than adding to it, so
     * lookup-result listeners see a change while the content never grows beyond one item.
     */
    private void consoleUserChanged(String id) {
        ConsoleUserChangedEvent e = new ConsoleUserChangedEvent(id);
        content.set(Arrays.asList(e), null);
    }
}
