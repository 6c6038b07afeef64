/*
 * Provides an ExportStrategy whose search returns a SwingWorker. The worker's background step
 * yields null, and done retrieves that result and reports any failure through the NetBeans
 * Exceptions utility.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.strategies;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import org.openide.util.Exceptions;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;

public class DefaultExportStrategy extends ExportStrategy {

	public DefaultExportStrategy(String query, String exportPath, long startTime, long finishTime, long indexSplit)
			throws ApiServiceException_Exception {
		super(query, exportPath, startTime, finishTime, indexSplit, "");
	}

	@Override
	public SwingWorker<byte[], Void> search(String fileName, SearchState searchState, DateRange dateRange) {

		return new SwingWorker<byte[], Void>() {

			@Override
			protected byte[] doInBackground() throws Exception {


				return null;
			}

			@Override
			protected void done() {				
				try {
					// done runs on the event dispatch thread after doInBackground has finished, so
					// get() does not block here, and its null result is not used.
					byte[] file = get();
				}
				catch(InterruptedException | ExecutionException ex)	{
					// An exception thrown in doInBackground arrives here wrapped in an
					// ExecutionException and is only reported, not rethrown.
					Exceptions.printStackTrace(ex);
				}
				
			}
		};
	}
}
