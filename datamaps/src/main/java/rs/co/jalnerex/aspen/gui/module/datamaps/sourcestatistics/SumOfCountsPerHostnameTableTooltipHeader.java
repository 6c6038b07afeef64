/*
 * Supplies a table header that shows a localized tooltip when the pointer is over the third
 * column, and an empty tooltip elsewhere.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import java.awt.event.MouseEvent;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import org.openide.util.NbBundle;

public class SumOfCountsPerHostnameTableTooltipHeader extends JTableHeader {
    /**
     * Holds one localized message, read from this class's resource bundle; column 2 maps to index
     * 0.
     */
    List<String> tooltips = Stream.of(
            NbBundle.getMessage(SumOfCountsPerHostnameTableTooltipHeader.class,
                    "SumOfCountsPerHostnameTableTooltipHeader.tooltipHeader.fqdns")
    ).collect(Collectors.toList());

    public SumOfCountsPerHostnameTableTooltipHeader(TableColumnModel model) {
        super(model);
    }

    @Override
    public String getToolTipText(MouseEvent e) {
        String tooltip = "";
        // This is the view column index under the pointer, or -1 outside any column, which falls
        // to the default case.
        int col = columnAtPoint(e.getPoint());
        try {
            switch (col) {
                case 2: {
                    tooltip = tooltips.get(0);
                    break;
                }
                default: {
                    break;
                }
            }

        } catch (NullPointerException ex) {

        } catch (ArrayIndexOutOfBoundsException ex) {

        }
        return tooltip;
    }

}
