/*
 * Gets a LinearLayoutManager for the context from the provider module. If the module returns null,
 * checkNotNull throws with the message.
 */
package app.callhistory.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Preconditions;

public final class CallHistoryLayoutManagerFactory {
	public static LinearLayoutManager provideLayoutManager(CallHistoryProvider module, Context context) {
		return Preconditions.checkNotNull(module.createLayoutManager(context),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
