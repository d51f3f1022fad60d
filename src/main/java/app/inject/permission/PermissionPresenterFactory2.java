package app.inject.permission;

import app.data.DataManager;
import app.data.resources.StringProvider;
import app.analytics.connection.ConnectionEventListener;

import b.b.c_2;
import b.b.f_2;

/**
 * Builds the PermissionPresenter from the module with data, strings and connection events.
 */
public final class PermissionPresenterFactory2 implements c_2<PermissionPresenter> {

	public static PermissionPresenter providePresenter(PermissionPresenterFactory module,
	                                                   DataManager dataManager,
	                                                   StringProvider stringProvider,
	                                                   ConnectionEventListener eventListener) {
		// The module must not return null; the message states this.
		return f_2.c(module.create(dataManager, stringProvider, eventListener),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
