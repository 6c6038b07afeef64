/*
 * Swing table model that shows a list of DeliveryPoint objects in one column, with the header text
 * read from a NetBeans resource bundle. setData swaps in a new list and fires a data-changed event
 * so attached tables redraw.
 */
package rs.co.jalnerex.aspen.gui.module.notifications;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.DeliveryPoint;

public class DeliveryPointTableModel extends AbstractTableModel{
	private List<DeliveryPoint> deliveryPoints = new ArrayList<>();

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		// JTable picks its default renderer by column class, so cells use whatever renderer is
		// registered for DeliveryPoint.
		return DeliveryPoint.class;
	}

	@Override
	public int getColumnCount() {
		return 1;
	}

	@Override
	public String getColumnName(int column) {
		return NbBundle.getMessage(DeliveryPointTableModel.class,
			"NotificationsTopComponent.tDeliveryPoint.columnModel.title0");
	}

	public void setData(List<DeliveryPoint> deliveryPoints) {
		this.deliveryPoints = deliveryPoints;		
		fireTableDataChanged();
	}
	
	@Override
	public int getRowCount() {
		// A null list passed to setData shows as zero rows.
		return deliveryPoints != null ? deliveryPoints.size() : 0;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (rowIndex >= 0 && rowIndex < deliveryPoints.size()) {
			// The whole DeliveryPoint is the cell value, for any column index.
			return deliveryPoints.get(rowIndex);
		}
		
		return null;
	}

}
