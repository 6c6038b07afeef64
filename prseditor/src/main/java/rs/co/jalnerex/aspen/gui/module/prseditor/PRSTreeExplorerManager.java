/*
 * Hands out one ExplorerManager per tree panel id, created on first request and returned on every
 * later one, so all panels built with the same id share a root context and selection.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.util.HashMap;
import java.util.Map;

import org.openide.explorer.ExplorerManager;

public class PRSTreeExplorerManager {

    /**
     * Keyed by the enum's string id; entries are never removed.
     */
    private static Map<String, ExplorerManager> explorerManagers = new HashMap<String, ExplorerManager>();

    private PRSTreeExplorerManager() {
    }

    public enum PRSTreePanelsIDs {

        /**
         * Each id string is the map key under which that panel's manager is stored.
         */
        MAIN("MainPRSTreePanel"), JUMPTO("JumpToPRSTreePanel");
        private String id;

        private PRSTreePanelsIDs(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public static ExplorerManager getMainPRSTreeExplorerManager() {
        PRSTreePanelsIDs id = PRSTreePanelsIDs.MAIN;
        return getExplorerManager(id);
    }

    public static ExplorerManager getJumpToPRSTreeExplorerManager() {
        PRSTreePanelsIDs id = PRSTreePanelsIDs.JUMPTO;
        return getExplorerManager(id);
    }

    private static ExplorerManager getExplorerManager(PRSTreePanelsIDs id) {
        ExplorerManager explorerManager = explorerManagers.get(id.getId());

        if (explorerManager == null) {
            explorerManager = new ExplorerManager();
            explorerManagers.put(id.getId(), explorerManager);
        }

        return explorerManager;
    }
}
