/*
 * Gets the call history adapter from the provider module's createAdapter, passing the activity and
 * view model. A null result makes checkNotNull throw with the given message.
 */
package app.callhistory.list;

import dagger.internal.Preconditions;

import com.renbero.kashif.ui.callhistory.CallHistoryActivity;

public final class CallHistoryAdapterFactory {
	public static CallHistoryAdapter provideAdapter(CallHistoryProvider module,
	                                                CallHistoryActivity activity,
	                                                CallHistoryViewModel viewModel) {
		return Preconditions.checkNotNull(module.createAdapter(activity, viewModel),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
