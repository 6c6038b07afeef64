/*
 * Tree node for one PusNodeWrapper; its children are that node's processes, built by
 * ProcessChildFactory, and the wrapper sits in its lookup. The icon is set once, in the
 * constructor, from each process's latest report. Only ACTIVE processes are graded green, yellow
 * or red by how long ago that report finished, and the worst grade wins.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

import java.util.ArrayList;
import java.util.List;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.lookup.Lookups;

import rs.co.jalnerex.aspen.api.service.PusReport;
import rs.co.jalnerex.aspen.api.service.Status;

public class NodeNode extends AbstractNode implements HasId {
    
    private PusNodeWrapper node;
    
    public NodeNode(PusNodeWrapper node) {
        // The true flag makes the child nodes get created asynchronously.
        super(Children.create(new ProcessChildFactory(node.getProcesses()), true), Lookups.singleton(node));
        setDisplayName(node.getName());
        setIcon(node);
        this.node = node;
    }
    
    @Override
    public boolean canCopy() {
        return false;
    }

    @Override
    public boolean canDestroy() {
        return false;
    }

    @Override
    public boolean canRename() {
        return false;
    }

    @Override
    public String getId() {
        return node.getName();
    }

    public PusNodeWrapper getPusNode() {
        return node;
    }
    
    private void setIcon(PusNodeWrapper node) {
        List<ProcessStatus> statuses = new ArrayList<>();
        for (PusProcessWrapper p : node.getProcesses()) {
            List<PusReport> reports = p.getReports();
            // The latest report is taken as the last one in the list, so every process needs at
            // least one report; an empty list throws IndexOutOfBoundsException.
            PusReport r = reports.get(reports.size() - 1);
            if (r.getStatus() == Status.ACTIVE) {
                long time = System.currentTimeMillis();
                // Example: a report that finished 35000 ms ago is red (at least 30000), 15000 ms
                // ago is yellow, and 4000 ms ago is green.
                if (time - r.getFinish() >= Constants.CYCLE * Constants.THIRD_CYCLE) {
                    statuses.add(ProcessStatus.RED);
                } else if (time - r.getFinish() >= Constants.CYCLE * Constants.FIRST_CYCLE) {
                    statuses.add(ProcessStatus.YELLOW);
                } else {
                    statuses.add(ProcessStatus.GREEN);
                }                
            } 
        }
        // Green is the default, so a node with no ACTIVE processes still shows green. The first
        // RED ends the loop, while YELLOW only replaces green.
        String icon = Constants.ICON_ACTIVE_GREEN;
        for (ProcessStatus s : statuses) {
            if (s == ProcessStatus.RED) {
                icon = Constants.ICON_ACTIVE_RED;
                break;
            } else if (s == ProcessStatus.YELLOW) {
                icon = Constants.ICON_ACTIVE_YELLOW;
            }
        }
        setIconBaseWithExtension(icon);
    }

    private enum ProcessStatus {
        GREEN, YELLOW, RED       
    }
    
}
