package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.util.List;
import java.util.logging.Logger;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.SavedQueryData;

/**
 * Simple dialog for choosing a query bookmark by single selection; the dialog
 * hides itself once a bookmark is selected.
 *
 */
public class SavedQueryDataDialog extends javax.swing.JDialog {

    private static final Logger logger = Logger.getLogger(SavedQueryDataDialog.class.getName());

    // model for this dialog
    private SavedQueryDataListModel model;

    // selected query bookmark
    private SavedQueryData qb;

    /**
     * Creates new form SavedQueryDataDialog
     */
    public SavedQueryDataDialog() {
        // The title is set before the form is built. It uses the QueryBookmarksDialog bundle key
        // as it stands.
        setTitle(NbBundle.getMessage(SavedQueryDataDialog.class, "QueryBookmarksDialog.title"));
        initComponents();
        model = new SavedQueryDataListModel();
        lQueryBookmarks.setModel(model);
        lQueryBookmarks.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lQueryBookmarks.setCellRenderer(new SavedQueryDataListCellRenderer());
        // Runs on every selection change, so the first pick hides the dialog. The choice stays in
        // qb until the next change. Clicking the item that is already selected fires no event and
        // does not close the dialog. getSelectedValue gives null when the selection becomes empty.
        lQueryBookmarks.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                qb = (SavedQueryData) lQueryBookmarks.getSelectedValue();
                // Hidden, not disposed, so the caller can still read getSelectedQueryBookmark
                // after the dialog closes.
                setVisible(false);
                logger.info(String.format("D SELECTED QUERY: %s", qb.getQuery()));
            }
        });
    }

    /**
     * Replaces the list contents. Every element must be a SavedQueryData, because the renderer and
     * the selection listener cast to it.
     */
    public void setData(List<SavedQueryData> list) {
        model.setData(list);
    }

    /**
     * @return the selected query bookmark, or null if none was selected
     */
    public SavedQueryData getSelectedQueryBookmark() {
        return qb;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        lQueryBookmarks = new javax.swing.JList<>();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jScrollPane1.setViewportView(lQueryBookmarks);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
                                .addContainerGap())
        );

        pack();
    }// </editor-fold>                        

    // Variables declaration - do not modify                     
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JList lQueryBookmarks;
    // End of variables declaration                   
}
