/*
 * Writes dependencies straight into the call history activity's adapter, view model and layout
 * manager fields. The setters are independent of each other, and each one overwrites its field
 * without a null check.
 */
package app.callhistory.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbero.kashif.ui.callhistory.CallHistoryActivity;

public final class CallHistoryInjector {

	public static void setAdapter(CallHistoryActivity instance, CallHistoryAdapter adapter) {
		instance.callHistoryAdapter = adapter;
	}

	public static void setPresenter(CallHistoryActivity instance, CallHistoryViewModel viewModel) {
		instance.callHistoryViewModel = viewModel;
	}

	public static void setLayoutManager(CallHistoryActivity instance, LinearLayoutManager layoutManager) {
		instance.layoutManager = layoutManager;
	}

}
