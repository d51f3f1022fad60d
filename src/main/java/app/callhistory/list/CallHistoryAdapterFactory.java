package app.callhistory.list;

import b.b.c_2;
import b.b.f_2;

import com.renbero.kashif.ui.callhistory.CallHistoryActivity;

/**
 * Builds the call history adapter from the module, bound to the given activity and view model.
 */
public final class CallHistoryAdapterFactory implements c_2<CallHistoryAdapter> {
	public static CallHistoryAdapter provideAdapter(CallHistoryProvider module,
	                                                CallHistoryActivity activity,
	                                                CallHistoryViewModel viewModel) {
		// The message says a null result from the module is not allowed here.
		return f_2.c(module.createAdapter(activity, viewModel),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
