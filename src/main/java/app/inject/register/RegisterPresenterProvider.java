/*
 * A stateless static method passes all three dependencies to the factory's create method and
 * returns the presenter unchanged. A null result makes checkNotNull throw a NullPointerException
 * carrying the message, so callers never see null.
 */
package app.inject.register;

import app.data.DataManager;
import app.data.resources.StringProvider;
import app.analytics.connection.ConnectionEventListener;

import dagger.internal.Preconditions;

/**
 * Builds the RegisterPresenter from the factory with data, strings and connection events.
 */
public final class RegisterPresenterProvider {

	public static RegisterPresenter providePresenter(RegisterPresenterFactory factory,
	                                                 DataManager dataManager,
	                                                 StringProvider stringProvider,
	                                                 ConnectionEventListener eventListener) {
		// The factory must not return null; the message states this.
		return Preconditions.checkNotNull(factory.create(dataManager, stringProvider, eventListener),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
