/*
 * Mutable holder for a list of node wrappers; setNodes replaces the reference and getNodes returns
 * it as stored.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

import java.util.List;

public class PusReportsWrapper {
    
    private List<PusNodeWrapper> nodes;
    
    public PusReportsWrapper(List<PusNodeWrapper> nodes) {
        this.nodes = nodes;
    }

    public List<PusNodeWrapper> getNodes() {
        return nodes;
    }

    public void setNodes(List<PusNodeWrapper> nodes) {
        this.nodes = nodes;
    }
    
    
    
}
