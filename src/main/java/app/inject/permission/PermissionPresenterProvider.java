/*
 * A stateless static method passes all three dependencies to the module's create method and
 * returns the presenter unchanged. A null result makes checkNotNull throw a NullPointerException
 * carrying the message, so callers never see null.
 */
package app.inject.permission;

import app.data.DataManager;
import app.data.resources.StringProvider;
import app.analytics.connection.ConnectionEventListener;

import dagger.internal.Preconditions;

/**
 * Builds the PermissionPresenter from the module with data, strings and connection events.
 */
public final class PermissionPresenterProvider {

	public static PermissionPresenter providePresenter(PermissionPresenterFactory module,
	                                                   DataManager dataManager,
	                                                   StringProvider stringProvider,
	                                                   ConnectionEventListener eventListener) {
		// The module must not return null; the message states this.
		return Preconditions.checkNotNull(module.create(dataManager, stringProvider, eventListener),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
