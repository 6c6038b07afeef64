/*
 * Value key pairing a node name with a process name; equals and hashCode use both, and either may
 * be null, so the same process name on two nodes gives two distinct keys.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

import java.util.Objects;

/**
 * Key of one node/process chart and its datasets.
 */
public class GraphKey {

    private final String nodeName;
    private final String processName;

    public GraphKey(String nodeName, String processName) {
        this.nodeName = nodeName;
        this.processName = processName;
    }

    public String getProcessName() {
        return processName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GraphKey && Objects.equals(nodeName, ((GraphKey) o).nodeName)
                && Objects.equals(processName, ((GraphKey) o).processName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nodeName, processName);
    }

}
