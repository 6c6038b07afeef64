/*
 * Holds a node name with its list of process wrappers; the list is stored and returned as given,
 * so the caller and this object share one list.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

import java.util.List;

/**
 * A PUS node with its wrapped processes.
 */
public class PusNodeWrapper {

    private final String name;
    private final List<PusProcessWrapper> processes;

    public PusNodeWrapper(String name, List<PusProcessWrapper> processes) {
        this.name = name;
        this.processes = processes;
    }

    public String getName() {
        return name;
    }

    public List<PusProcessWrapper> getProcesses() {
        return processes;
    }

}
