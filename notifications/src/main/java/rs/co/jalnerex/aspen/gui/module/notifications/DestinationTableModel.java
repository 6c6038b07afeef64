/*
 * Swing table model that shows Destination objects in one localized column. setData replaces the
 * list and notifies listeners, and getObjectRowPosition maps a destination back to its row.
 */
package rs.co.jalnerex.aspen.gui.module.notifications;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.Destination;

public class DestinationTableModel extends AbstractTableModel {
	private List<Destination> destinations = new ArrayList<>();

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		// Declaring Destination as the column class lets JTable use a renderer registered for that
		// type.
		return Destination.class;
	}

	@Override
	public int getColumnCount() {
		return 1;
	}

	@Override
	public String getColumnName(int column) {
		return NbBundle.getMessage(DestinationTableModel.class,
			"NotificationsTopComponent.tDestinations.columnModel.title0");
	}

	public void setData(List<Destination> destinations) {
		this.destinations = destinations;
		fireTableDataChanged();
	}
	
	public int getObjectRowPosition(Destination destination) {
		// indexOf matches by equals and returns -1 when the destination is absent, so check before
		// using it as a row.
		return destinations.indexOf(destination);
	}
	
	@Override
	public int getRowCount() {
		// A null list counts as zero rows.
		return destinations != null ? destinations.size() : 0;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// An out-of-range row index yields null instead of an exception.
		if (rowIndex >= 0 && rowIndex < destinations.size()) {
			return destinations.get(rowIndex);
		}
		
		return null;
	}

}
