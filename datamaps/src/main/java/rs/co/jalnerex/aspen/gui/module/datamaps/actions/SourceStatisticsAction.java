/*
 * Opens a modal "Source Statistics" dialog around one SourceStatisticsPanel that is created
 * together with the action, so every opening reuses the same panel. That panel keeps its query,
 * its dates and its last results between openings.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics.SourceStatisticsPanel;

public final class SourceStatisticsAction  implements ActionListener{
    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private final SourceStatisticsPanel panel = new SourceStatisticsPanel();
    private DialogDescriptor dialogDescriptor;
    
    public SourceStatisticsAction(){
    }

    
    @Override
    public void actionPerformed(ActionEvent event) {
        // A new descriptor is built on each call, but it wraps the same panel. The only option is
        // CLOSED_OPTION, which is also the default.
        dialogDescriptor =
                    new DialogDescriptor(panel,"Source Statistics",true,
                    new Object[]{DialogDescriptor.CLOSED_OPTION},
                    DialogDescriptor.CLOSED_OPTION,
                    DialogDescriptor.DEFAULT_ALIGN,
                    HelpCtx.DEFAULT_HELP,
                    null);
        // Because the descriptor is modal, setVisible(true) blocks until the user closes the
        // dialog.
        DialogDisplayer.getDefault().createDialog(dialogDescriptor).setVisible(true);
    }
    
}
