package app.callhistory.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.b.c_2;
import b.b.f_2;

/**
 * Builds the call history list's layout manager from the module.
 */
public final class CallHistoryLayoutManagerFactory implements c_2<LinearLayoutManager> {
	public static LinearLayoutManager provideLayoutManager(CallHistoryProvider module, Context context) {
		// The module must not return null here.
		return f_2.c(module.createLayoutManager(context),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
