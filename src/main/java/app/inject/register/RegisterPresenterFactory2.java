package app.inject.register;

import app.data.DataManager;
import app.data.resources.StringProvider;
import app.analytics.connection.ConnectionEventListener;

import b.b.c_2;
import b.b.f_2;

/**
 * Builds the RegisterPresenter from the factory with data, strings and connection events.
 */
public final class RegisterPresenterFactory2 implements c_2<RegisterPresenter> {

	public static RegisterPresenter providePresenter(RegisterPresenterFactory factory,
	                                                 DataManager dataManager,
	                                                 StringProvider stringProvider,
	                                                 ConnectionEventListener eventListener) {
		// The factory must not return null; the message states this.
		return f_2.c(factory.create(dataManager, stringProvider, eventListener),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
