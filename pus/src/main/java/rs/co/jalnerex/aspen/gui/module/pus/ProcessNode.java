/*
 * Leaf tree node for one process, with its PusProcessWrapper in the lookup. The icon is chosen
 * once, in the constructor, from the status of the last report. Lifecycle states get fixed icons
 * and WARNING gets the yellow icon. ACTIVE gets green, yellow or red by how long ago the report
 * finished. A null status skips the switch, leaving the default node icon.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

import java.util.List;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.lookup.Lookups;

import rs.co.jalnerex.aspen.api.service.PusProcess;
import rs.co.jalnerex.aspen.api.service.PusReport;

public class ProcessNode extends AbstractNode implements HasId {
    
    private PusProcessWrapper process;

    public ProcessNode(PusProcessWrapper process) {
        super(Children.LEAF, Lookups.singleton(process));
        setDisplayName(process.getName());
        List<PusReport> reports = process.getReports();
        // The latest report is the last in the list, so an empty list throws
        // IndexOutOfBoundsException here.
        PusReport r = reports.get(reports.size() - 1);
        if (null != r.getStatus()) switch (r.getStatus()) {
            case STARTING_UP:
                setIconBaseWithExtension(Constants.ICON_STARTING_UP);
                break;
            case STANDING_BY:
                setIconBaseWithExtension(Constants.ICON_STANDING_BY);
                break;
            case SHUTTING_DOWN:
                setIconBaseWithExtension(Constants.ICON_SHUTTING_DOWN);
                break;
            case TERMINATED:
                setIconBaseWithExtension(Constants.ICON_TERMINATED);
                break;
            case ACTIVE:
                long time = System.currentTimeMillis();
                // Example with CYCLE 10000: finished 5000 ms ago gives green, 12000 ms ago gives
                // yellow, and 30000 ms or more gives red.
                if (time - r.getFinish() >= Constants.CYCLE * Constants.THIRD_CYCLE) {
                    setIconBaseWithExtension(Constants.ICON_ACTIVE_RED);
                } else if (time - r.getFinish() >= Constants.CYCLE * Constants.FIRST_CYCLE) {
                    setIconBaseWithExtension(Constants.ICON_ACTIVE_YELLOW);
                } else {
                    setIconBaseWithExtension(Constants.ICON_ACTIVE_GREEN);
                }
                break;
            case WARNING:
                setIconBaseWithExtension(Constants.ICON_ACTIVE_YELLOW);
                break;
            // Any status not listed above gets the unknown icon.
            default:
                setIconBaseWithExtension(Constants.ICON_UNKNOWN);
                break;
        }
        this.process = process;     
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
        return process.getName();
    }
    
    public PusProcess getPusProcess() {
        return process.getPusProcess();
    }
    
    /**
     * Reads the wrapper's checked flag, the same value the explorer checkbox shows.
     */
    public boolean isSelected() {
        return process.isVisible();
    }
    
}
