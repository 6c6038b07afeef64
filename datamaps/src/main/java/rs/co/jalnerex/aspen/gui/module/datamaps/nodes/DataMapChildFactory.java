/*
 * Builds the top-level list of data map names for the tree, asynchronously when wrapped by
 * Children.create(..., true). Each name is paired with a flag saying whether it is also among the
 * names the service returns for the regex. Each resulting key becomes a DataMapNode that carries
 * the same regex and size setting down to its key children.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.nodes;

import java.util.Collections;
import java.util.List;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapName;

public class DataMapChildFactory extends ChildFactory<DataMapName> {

    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private String regex;
    private boolean fetchSize;

    public DataMapChildFactory(String regex, boolean fetchSize) {
        this.regex = regex;
        this.fetchSize = fetchSize;
    }

    @Override
    protected boolean createKeys(List toPopulate) {
        try {
            // Both lists are fetched before sorting. maps is then sorted in place in natural,
            // case-sensitive String order, so uppercase names come before lowercase ones.
            List<String> maps = apiService.getDataMapNames();
            List<String> dataMapNamesWithRegex = apiService.getDataMapNamesWithRegex(regex);
            Collections.sort(maps);
            maps.stream()
                    .map(s -> new DataMapName(s, contains(dataMapNamesWithRegex, s)))
                    .forEach(n -> toPopulate.add(n));
        } catch (ApiServiceException_Exception | RuntimeException ex) {
            // Only a message containing both "was not recognized" and "WSDL" raises the localized
            // warning dialog. Every caught exception is still printed, and any keys added before
            // the failure stay in the list.
            if (ex.getMessage() != null && ex.getMessage().contains("was not recognized") && ex.getMessage().contains("WSDL")) {
                NotifyDescriptor notDes = new NotifyDescriptor.Message(NbBundle.getMessage(DataMapChildFactory.class, "DataMapChildFactory.FeatureNotAvailable.warningMessage"), NotifyDescriptor.WARNING_MESSAGE);
                DialogDisplayer.getDefault().notify(notDes);
            }
            Exceptions.printStackTrace(ex);
        }
        // Returning true tells ChildFactory the key list is complete, so createKeys is not called
        // again, even after an error.
        return true;
    }

    @Override
    protected Node createNodeForKey(DataMapName key) {
        return new DataMapNode(key, regex, fetchSize);
    }

    /**
     * A null list counts every name as a match, so each map gets true when the regex lookup
     * returns null. Otherwise this is a linear scan with exact equals.
     */
    private boolean contains(List<String> datamaps, String name) {
        if (datamaps == null) {
            return true;
        }
        for (String datamap : datamaps) {
            if (datamap.equals(name)) {
                return true;
            }
        }
        return false;
    }

}
