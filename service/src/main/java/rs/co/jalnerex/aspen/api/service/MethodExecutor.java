/*
 * Runs a caller-supplied API call with a stored session id and service. If either is missing, or
 * the call fails with an invalid-session fault, it steers the application toward a restart.
 */
package rs.co.jalnerex.aspen.api.service;

import org.openide.DialogDisplayer;
import org.openide.LifecycleManager;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

public class MethodExecutor {

	private String sid;
	private AspenApiService apiService;

	public MethodExecutor(String sid, AspenApiService apiService) {
		this.sid = sid;
		this.apiService = apiService;
	}

	public <T> T execute(MethodImpl<T> code) throws ApiServiceException_Exception {
		// A missing session id or service means no call can succeed, so the application is marked
		// for restart and told to exit without asking the user.
		if (sid == null || apiService == null)
			restartApp();
		try {
			return code.execute(sid, apiService);
		} catch (ApiServiceException_Exception ex) {
			// Only an invalid-session fault offers the restart dialog. Any other fault passes
			// straight to the caller.
			if (ex.getFaultInfo().getType() == ApiServiceExceptionType.INVALID_SESSION) {
				askToRestartApp();
			}
			// The exception is rethrown even after the dialog, so callers still see the failure
			// when the user cancels.
			throw ex;
		}
	}

	private void askToRestartApp() {
		NotifyDescriptor nd = new NotifyDescriptor(
				NbBundle.getMessage(MethodExecutor.class, "restartmsg.text"),
				NbBundle.getMessage(MethodExecutor.class, "restartmsg.title"),
				NotifyDescriptor.OK_CANCEL_OPTION,
				NotifyDescriptor.ERROR_MESSAGE, null, null);

		Object r = DialogDisplayer.getDefault().notify(nd);

		// Only OK restarts; Cancel or closing the dialog just returns.
		if (r.equals(NotifyDescriptor.OK_OPTION)) {
			restartApp();
		}
	}

	private void restartApp() {
		LifecycleManager.getDefault().markForRestart();
		LifecycleManager.getDefault().exit();
	}

}
