/*
 * Builds the application's object graph and injects the application, the caller-ID popup, ten
 * activity and receiver classes and two fragments. The constructor calls initialize once, which
 * wires a chain of providers; most are wrapped in DoubleCheck so each object is created on first
 * use and then shared. Activities and the receiver are injected through DispatchingAndroidInjector
 * maps that send each class to a builder provider; each builder is seeded with the instance,
 * builds a short-lived subcomponent, and that subcomponent reads the parent's shared providers.
 * The call-log subcomponent repeats this one level down for its two fragments.
 */
package app.di.callerid;

import app.di.AppMembersInjector;
import app.analytics.connection.ConnectionEventListener;
import app.analytics.connection.FirebaseConnectionReporter;
import app.caller.core.analytics.connection.FirebaseConnectionReporterFactory;
import app.data.AppDataManager;
import app.caller.core.data.AppDataManagerFactory;
import app.data.DataManager;
import app.data.history.CallHistoryRepository;
import app.caller.core.data.local.history.CallHistoryRepositoryFactory;
import app.data.history.HistorySource;
import app.data.prefs.UserPreferences;
import app.caller.core.data.local.prefs.UserPreferencesFactory;
import app.data.prefs.UserStore;
import app.data.resources.ResourceStringProvider;
import app.caller.core.data.local.resources.ResourceStringProviderFactory;
import app.data.resources.StringProvider;
import app.data.remote.RemoteDataSource;
import app.inject.AfterCallDialogSubcomponent;
import app.inject.CallHistorySubcomponent;
import app.inject.CallLogsSubcomponent;
import app.inject.CallReceiverSubcomponent;
import app.inject.MainSubcomponent;
import app.inject.PermissionSubcomponent;
import app.inject.RegisterSubcomponent;
import app.inject.SearchHistorySubcomponent;
import app.inject.SearchResultSubcomponent;
import app.inject.SplashSubcomponent;
import app.caller.core.di.module.ApiHelperFactory;
import app.di.module.AppModule;
import app.caller.core.di.module.ConnectionEventListenerFactory;
import app.caller.core.di.module.ContactVersion1Factory;
import app.caller.core.di.module.ContactVersion2Factory;
import app.caller.core.di.module.ContextFactory;
import app.caller.core.di.module.CurrentUserOptionalFactory;
import app.caller.core.di.module.DataManagerFactory;
import app.caller.core.di.module.GsonFactory;
import app.caller.core.di.module.HistorySourceFactory;
import app.caller.core.di.module.IpAddressServiceFactory;
import app.caller.core.di.module.PreferenceNameFactory;
import app.di.module.ServiceProvider;
import app.caller.core.di.module.StringProviderFactory;
import app.caller.core.di.module.UserStoreFactory;
import app.caller.core.di.module.UserVersion1Factory;
import app.di.receiver.CallModelFactory;
import app.di.receiver.CallReceiverInjector;
import app.di.receiver.CallModelProvider;
import app.callinfo.presenter.AfterCallDialogActivityInjector;
import app.callinfo.presenter.AfterCallDialogFactory;
import app.callinfo.presenter.CallInfoPresenterFactory;
import app.calltransfer.CallInfoTransferModelFactory;
import app.calltransfer.CallPresenterFactory;
import app.calltransfer.CallTransferViewModel;
import app.calltransfer.CallerIdPopupFactory;
import app.calltransfer.CallerIdPopupInjector;
import app.calltransfer.PresenterModule;
import app.calltransfer.WindowManagerFactory;
import app.callhistory.list.CallHistoryAdapter;
import app.callhistory.list.CallHistoryAdapterFactory;
import app.callhistory.list.CallHistoryInjector;
import app.callhistory.list.CallHistoryLayoutManagerFactory;
import app.callhistory.list.CallHistoryPresenterFactory;
import app.callhistory.list.CallHistoryProvider;
import app.callhistory.list.CallHistoryViewModel;
import app.calls.main.CallLogViewModel;
import app.calls.main.CallLogViewModelFactory;
import app.calls.main.CallLogsActivityInjector;
import app.calls.main.CallLogsFactory;
import app.calllog.ui.CallFilterFragment;
import app.calllog.ui.FilterFragmentBuilder;
import app.calllog.ui.FilterFragmentInjector;
import app.calllog.filter.CallLogsFragment;
import app.calllog.filter.CallLogsFragmentBuilder;
import app.calllog.filter.CallLogsFragmentInjector;
import app.inject.main.MainInjector;
import app.inject.main.MainPresenterFactory;
import app.inject.main.NumberValidationFactory;
import app.inject.main.NumberValidationPresenter;
import app.inject.permission.PermissionInjector;
import app.inject.permission.PermissionPresenter;
import app.inject.permission.PermissionPresenterFactory;
import app.inject.permission.PermissionPresenterProvider;
import app.inject.register.RegisterPresenterProvider;
import app.inject.register.RegisterInjector;
import app.inject.register.RegisterPresenter;
import app.inject.register.RegisterPresenterFactory;
import app.inject.searchhistory.SearchHistoryAdapter;
import app.inject.searchhistory.SearchHistoryAdapterFactory;
import app.inject.searchhistory.SearchHistoryFactory;
import app.inject.searchhistory.SearchHistoryInjector;
import app.inject.searchhistory.SearchHistoryLayoutManagerFactory;
import app.inject.searchhistory.SearchHistoryPresenterFactory;
import app.inject.searchhistory.SearchHistoryViewModel;
import app.inject.searchresult.SearchResultAdapter;
import app.inject.searchresult.SearchResultAdapterFactory;
import app.inject.searchresult.SearchResultInjector;
import app.inject.searchresult.SearchResultLayoutManagerFactory;
import app.inject.searchresult.SearchResultModule;
import app.inject.searchresult.SearchResultPresenter;
import app.inject.searchresult.SearchResultPresenterFactory;
import app.inject.splash.SplashInjector;
import app.inject.splash.SplashPresenterFactory;
import app.inject.splash.SplashViewModelFactory;

import com.renbero.kashif.KashifApp;
import com.renbero.kashif.data.model.others.CallInfoTransferModel;
import com.renbero.kashif.data.model.others.User;
import com.renbero.kashif.receiver.KashifCallReceiver;
import com.renbero.kashif.ui.call_dialog.AfterCallDialogActivity;
import com.renbero.kashif.ui.call_logs.CallLogsActivity;
import com.renbero.kashif.ui.caller_id.CallerIdPopup;
import com.renbero.kashif.ui.callhistory.CallHistoryActivity;
import com.renbero.kashif.ui.main.MainActivity;
import com.renbero.kashif.ui.permission.PermissionActivity;
import com.renbero.kashif.ui.register.RegisterActivity;
import com.renbero.kashif.ui.searchhistory.SearchHistoryActivity;
import com.renbero.kashif.ui.searchresult.SearchResultActivity;
import com.renbero.kashif.ui.splash.SplashActivity;
import com.renbero.library.rest.services.ContactService;
import com.renbero.library.rest.services.IpAddressService;
import com.renbero.library.rest.services.UserService;

import com.google.gson.Gson;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component, created only through AppComponentBuilder.build, which supplies the three modules
 * and the application. All provider fields are assigned in initialize during construction and are
 * never reassigned, so inner subcomponents can read them directly.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Kept after construction because userSource() still needs the module when the application is
     * injected; the providers capture the module through their factories instead.
     */
    public final AppModule appModule;
    /**
     * Each of the ten builder providers returns a new builder on every get(), because a builder
     * holds the instance it was seeded with and cannot be reused for another activity.
     */
    public Provider<RegisterSubcomponent.RegisterSubcomponentBuilder> registerSubcomponentBuilderProvider;

    public Provider<SplashSubcomponent.SplashSubcomponentBuilder> splashSubcomponentBuilderProvider;

    public Provider<MainSubcomponent.MainSubcomponentBuilder> mainSubcomponentBuilderProvider;

    public Provider<SearchResultSubcomponent.SearchResultSubcomponentBuilder> searchResultSubcomponentBuilderProvider;

    public Provider<SearchHistorySubcomponent.SearchHistorySubcomponentBuilder> searchHistorySubcomponentBuilderProvider;

    public Provider<CallHistorySubcomponent.CallHistorySubcomponentBuilder> callHistorySubcomponentBuilderProvider;

    /**
     * Maps to the builder for the broadcast receiver, the only non-activity entry in the
     * application-level map.
     */
    public Provider<CallReceiverSubcomponent.CallReceiverSubcomponentBuilder> kashifCallReceiverSubcomponentBuilderProvider;

    public Provider<AfterCallDialogSubcomponent.AfterCallDialogSubcomponentBuilder> afterCallDialogSubcomponentBuilderProvider;

    public Provider<PermissionSubcomponent.PermissionSubcomponentBuilder> permissionSubcomponentBuilderProvider;

    public Provider<CallLogsSubcomponent.CallLogsSubcomponentBuilder> callLogsSubcomponentBuilderProvider;

    /**
     * Holds the application instance passed to the builder; the context provider below is derived
     * from it.
     */
    public Provider<KashifApp> kashifAppProvider;

    /**
     * Cached, so every consumer in the graph, including all subcomponents, shares one Context.
     */
    public Provider<Context> contextProvider;

    /**
     * Cached app-wide, so every receiver injection gets the same transfer model object.
     */
    public Provider<CallInfoTransferModel> callInfoTransferModelProvider;

    /**
     * Cached, so the receiver gets the same popup object on every broadcast.
     */
    public Provider<CallerIdPopup> callerIdPopupProvider;

    public Provider<CallHistoryRepository> callHistoryRepositoryProvider;

    public Provider<HistorySource> historySourceProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() goes straight to the factory; its only consumer
     * here is the user preferences provider.
     */
    public Provider<String> preferenceNameProvider;

    public Provider<Gson> gsonProvider;

    /**
     * Also uncached, but only the cached user store provider asks for it, so in practice it is
     * requested once.
     */
    public Provider<UserPreferences> userPreferencesProvider;

    public Provider<UserStore> userStoreProvider;

    public Provider<UserService.Version1> userVersion1Provider;

    public Provider<ContactService.Version1> contactVersion1Provider;

    public Provider<ContactService.Version2> contactVersion2Provider;

    public Provider<IpAddressService> ipAddressServiceProvider;

    /**
     * Typed as RemoteDataSource although built by ApiHelperFactory from the four cached REST
     * service providers.
     */
    public Provider<RemoteDataSource> apiHelperProvider;

    /**
     * The concrete data manager; userSource() reads this one, while presenters read the
     * interface-typed provider below.
     */
    public Provider<AppDataManager> appDataManagerProvider;

    /**
     * Interface view of the data manager, obtained by passing the cached AppDataManager through
     * the module; almost every presenter in the subcomponents takes it.
     */
    public Provider<DataManager> dataManagerProvider;

    /**
     * Typed as CallTransferViewModel although named for a presenter; it is cached, so the popup
     * always receives the same object.
     */
    public Provider<CallTransferViewModel> callPresenterProvider;

    public Provider<WindowManager> windowManagerProvider;

    /**
     * Cached resource-backed string source; the after-call dialog and call-log screens take it
     * directly.
     */
    public Provider<ResourceStringProvider> resourceStringProviderProvider;

    /**
     * Interface view built from the cached resource provider; the register, main, search-history,
     * call-history and permission presenters take this one.
     */
    public Provider<StringProvider> stringProviderProvider;

    public Provider<FirebaseConnectionReporter> firebaseConnectionReporterProvider;

    /**
     * Cached listener built from the Firebase reporter; one instance is shared by the receiver and
     * the presenters that log connection events.
     */
    public Provider<ConnectionEventListener> connectionEventListenerProvider;

    /**
     * Only AppComponentBuilder.build calls this, after it has filled in default modules and
     * checked that the application is set.
     */
    public DaggerAppComponent(AppModule appModuleParam, ServiceProvider serviceProviderParam,
                              PresenterModule presenterModuleParam, KashifApp appParam) {
        // Stored before initialize runs, although initialize itself uses the parameter and not
        // this field.
        this.appModule = appModuleParam;
        initialize(appModuleParam, serviceProviderParam, presenterModuleParam, appParam);
    }

    /**
     * Entry point for callers; the returned builder must have setApplication called before build.
     */
    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Hands the popup its presenter and window manager; both providers are cached, so repeated
     * calls inject the same two objects.
     */
    public final CallerIdPopup injectCallerIdPopupMembers(CallerIdPopup instance) {
        CallerIdPopupInjector.injectPresenter(instance, callPresenterProvider.get());
        CallerIdPopupInjector.injectWindowManager(instance, windowManagerProvider.get());
        return instance;
    }

    /**
     * Sets the three dispatching injectors first and the current-user value last; each injector is
     * a new object built over the same class map.
     */
    public final KashifApp injectAppMembers(KashifApp instance) {
        AppMembersInjector.injectReceiverInjector(instance, receiverInjector());
        AppMembersInjector.injectActivityInjector(instance, activityInjector());
        AppMembersInjector.injectServiceInjector(instance, serviceInjector());
        // Calling userSource() triggers appDataManagerProvider.get(), which on first use builds
        // the context, history source, user store and API helper chain.
        AppMembersInjector.injectUserSource(instance, userSource());
        return instance;
    }

    /**
     * Public entry the application calls on itself; the returned instance from injectAppMembers is
     * discarded.
     */
    @Override
    public void injectApplication(KashifApp app) {
        injectAppMembers(app);
    }

    @Override
    public void injectCallerIdPopup(CallerIdPopup callerIdPopup) {
        injectCallerIdPopupMembers(callerIdPopup);
    }

    /**
     * Looks up the runtime class of each activity in injectorFactories(); the empty second map
     * means no string-keyed factories are consulted.
     */
    public final DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
    }

    /**
     * Built from the same ten-entry map as the activity injector, so it can resolve the receiver
     * class as well as the activity classes.
     */
    public final DispatchingAndroidInjector<BroadcastReceiver> receiverInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
    }

    /**
     * Uses the same map, which holds no service classes, so a service has no entry to resolve.
     */
    public final DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
    }

    // Maps each injectable activity and receiver class to the builder of its subcomponent.
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // Raw Provider casts are needed because Provider<SomeBuilder> is not assignable to
        // Provider<AndroidInjector.Factory<?>> under Java's invariant generics; the map is rebuilt
        // on every call.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10).put(RegisterActivity.class, (Provider) registerSubcomponentBuilderProvider).put(SplashActivity.class, (Provider) splashSubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainSubcomponentBuilderProvider).put(SearchResultActivity.class, (Provider) searchResultSubcomponentBuilderProvider).put(SearchHistoryActivity.class, (Provider) searchHistorySubcomponentBuilderProvider).put(CallHistoryActivity.class, (Provider) callHistorySubcomponentBuilderProvider).put(KashifCallReceiver.class, (Provider) kashifCallReceiverSubcomponentBuilderProvider).put(AfterCallDialogActivity.class, (Provider) afterCallDialogSubcomponentBuilderProvider).put(PermissionActivity.class, (Provider) permissionSubcomponentBuilderProvider).put(CallLogsActivity.class, (Provider) callLogsSubcomponentBuilderProvider).build();
    }

    /**
     * Computed on each call rather than cached, from the module and the shared AppDataManager; the
     * Optional is whatever CurrentUserOptionalFactory returns for that manager at that moment.
     */
    public final java.util.Optional<User> userSource() {
        return CurrentUserOptionalFactory.provideCurrentUserOptional(appModule, appDataManagerProvider.get());
    }

    /**
     * Order matters: each factory receives the provider fields as they stand at that point, so a
     * provider must be assigned before any line that passes it on; moving a line above its
     * dependency would hand the factory a null provider.
     */
    public final void initialize(final AppModule appModuleParam, final ServiceProvider serviceProviderParam,
                                 final PresenterModule presenterModuleParam, final KashifApp appParam) {
        // Anonymous providers rather than factories, because each must build an inner class bound
        // to this component so the subcomponent can reach the parent's providers.
        this.registerSubcomponentBuilderProvider = new Provider<RegisterSubcomponent.RegisterSubcomponentBuilder>() {
            @Override
            public RegisterSubcomponent.RegisterSubcomponentBuilder get() {
                return new RegisterSubcomponentBuilderImpl();
            }
        };
        this.splashSubcomponentBuilderProvider = new Provider<SplashSubcomponent.SplashSubcomponentBuilder>() {
            @Override
            public SplashSubcomponent.SplashSubcomponentBuilder get() {
                return new SplashSubcomponentBuilderImpl();
            }
        };
        this.mainSubcomponentBuilderProvider = new Provider<MainSubcomponent.MainSubcomponentBuilder>() {
            @Override
            public MainSubcomponent.MainSubcomponentBuilder get() {
                return new MainSubcomponentBuilderImpl();
            }
        };
        this.searchResultSubcomponentBuilderProvider = new Provider<SearchResultSubcomponent.SearchResultSubcomponentBuilder>() {
            @Override
            public SearchResultSubcomponent.SearchResultSubcomponentBuilder get() {
                return new SearchResultSubcomponentBuilderImpl();
            }
        };
        this.searchHistorySubcomponentBuilderProvider = new Provider<SearchHistorySubcomponent.SearchHistorySubcomponentBuilder>() {
            @Override
            public SearchHistorySubcomponent.SearchHistorySubcomponentBuilder get() {
                return new SearchHistorySubcomponentBuilderImpl();
            }
        };
        this.callHistorySubcomponentBuilderProvider = new Provider<CallHistorySubcomponent.CallHistorySubcomponentBuilder>() {
            @Override
            public CallHistorySubcomponent.CallHistorySubcomponentBuilder get() {
                return new CallHistorySubcomponentBuilderImpl();
            }
        };
        this.kashifCallReceiverSubcomponentBuilderProvider = new Provider<CallReceiverSubcomponent.CallReceiverSubcomponentBuilder>() {
            @Override
            public CallReceiverSubcomponent.CallReceiverSubcomponentBuilder get() {
                return new KashifCallReceiverSubcomponentBuilder();
            }
        };
        this.afterCallDialogSubcomponentBuilderProvider = new Provider<AfterCallDialogSubcomponent.AfterCallDialogSubcomponentBuilder>() {
            @Override
            public AfterCallDialogSubcomponent.AfterCallDialogSubcomponentBuilder get() {
                return new AfterCallDialogSubcomponentBuilderImpl();
            }
        };
        this.permissionSubcomponentBuilderProvider = new Provider<PermissionSubcomponent.PermissionSubcomponentBuilder>() {
            @Override
            public PermissionSubcomponent.PermissionSubcomponentBuilder get() {
                return new PermissionSubcomponentBuilderImpl();
            }
        };
        this.callLogsSubcomponentBuilderProvider = new Provider<CallLogsSubcomponent.CallLogsSubcomponentBuilder>() {
            @Override
            public CallLogsSubcomponent.CallLogsSubcomponentBuilder get() {
                return new CallLogsSubcomponentBuilderImpl();
            }
        };
        // Wraps the already-built application so it can be passed to factories expecting a
        // Provider.
        this.kashifAppProvider = InstanceFactory.create(appParam);
        // DoubleCheck memoizes the first value the factory returns, so ContextFactory runs at most
        // once for this component.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam, kashifAppProvider));
        this.callInfoTransferModelProvider = DoubleCheck.provider(CallInfoTransferModelFactory.create(presenterModuleParam));
        this.callerIdPopupProvider = DoubleCheck.provider(CallerIdPopupFactory.create(presenterModuleParam, contextProvider));
        // Repository factory takes no module; the history source then wraps it through the
        // application module.
        this.callHistoryRepositoryProvider = DoubleCheck.provider(CallHistoryRepositoryFactory.create());
        this.historySourceProvider = DoubleCheck.provider(HistorySourceFactory.create(appModuleParam, callHistoryRepositoryProvider));
        // Left unwrapped, so the name is re-fetched from the module each time the preferences
        // factory asks.
        this.preferenceNameProvider = PreferenceNameFactory.create(appModuleParam);
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam));
        // Depends on three providers assigned just above: context, preference name and Gson.
        this.userPreferencesProvider = UserPreferencesFactory.create(contextProvider, preferenceNameProvider, gsonProvider);
        // Caching here is what keeps the uncached preferences provider from being asked more than
        // once.
        this.userStoreProvider = DoubleCheck.provider(UserStoreFactory.create(appModuleParam, userPreferencesProvider));
        this.userVersion1Provider = DoubleCheck.provider(UserVersion1Factory.create(serviceProviderParam));
        this.contactVersion1Provider = DoubleCheck.provider(ContactVersion1Factory.create(serviceProviderParam));
        this.contactVersion2Provider = DoubleCheck.provider(ContactVersion2Factory.create(serviceProviderParam));
        this.ipAddressServiceProvider = DoubleCheck.provider(IpAddressServiceFactory.create(serviceProviderParam));
        // Assembled from the four REST services above, all cached, so the helper and every later
        // consumer share the same service objects.
        this.apiHelperProvider = DoubleCheck.provider(ApiHelperFactory.create(appModuleParam, userVersion1Provider, contactVersion1Provider, contactVersion2Provider, ipAddressServiceProvider));
        this.appDataManagerProvider = DoubleCheck.provider(AppDataManagerFactory.create(contextProvider, historySourceProvider, userStoreProvider, apiHelperProvider));
        // Must follow the AppDataManager provider, and must precede the popup presenter on the
        // next line, which takes it.
        this.dataManagerProvider = DoubleCheck.provider(DataManagerFactory.create(appModuleParam, appDataManagerProvider));
        this.callPresenterProvider = DoubleCheck.provider(CallPresenterFactory.create(presenterModuleParam, dataManagerProvider));
        // Window manager comes from the shared context and is handed to the popup alongside the
        // presenter.
        this.windowManagerProvider = DoubleCheck.provider(WindowManagerFactory.create(presenterModuleParam, contextProvider));
        this.resourceStringProviderProvider = DoubleCheck.provider(ResourceStringProviderFactory.create(contextProvider));
        // Derived from the cached resource provider, so both string providers trace back to one
        // ResourceStringProvider.
        this.stringProviderProvider = DoubleCheck.provider(StringProviderFactory.create(appModuleParam, resourceStringProviderProvider));
        this.firebaseConnectionReporterProvider = DoubleCheck.provider(FirebaseConnectionReporterFactory.create(contextProvider));
        // The listener wraps the reporter built on the line above; reversing the two lines would
        // pass a null reporter provider.
        this.connectionEventListenerProvider = DoubleCheck.provider(ConnectionEventListenerFactory.create(appModuleParam, firebaseConnectionReporterProvider));
    }

    /**
     * Only the application has a setter; the three module fields are public and, if left null,
     * receive fresh default instances in build.
     */
    public static final class AppComponentBuilder implements AppComponent.Builder {
        public AppModule appModule;

        public ServiceProvider serviceProvider;

        public PresenterModule presenterModule;

        public KashifApp app;

        @Override
        public AppComponentBuilder setApplication(KashifApp app) {
            // Rejects a null application immediately with a NullPointerException rather than
            // waiting for build.
            this.app = Preconditions.checkNotNull(app);
            return this;
        }

        @Override
        public AppComponent build() {
            // Each module defaults to a no-argument instance only when the field is still null, so
            // a module assigned to the public field beforehand is kept.
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            if (this.serviceProvider == null) {
                this.serviceProvider = new ServiceProvider();
            }
            if (this.presenterModule == null) {
                this.presenterModule = new PresenterModule();
            }
            // Throws IllegalStateException if setApplication was never called, after the module
            // defaults are filled in.
            Preconditions.checkBuilderRequirement(app, KashifApp.class);
            return new DaggerAppComponent(appModule, serviceProvider, presenterModule, app);
        }
    }

    /**
     * Non-static inner class so the subcomponent it builds can read the parent's providers;
     * DispatchingAndroidInjector seeds it with the activity and then calls build.
     */
    public final class RegisterSubcomponentBuilderImpl extends RegisterSubcomponent.RegisterSubcomponentBuilder {
        public RegisterPresenterFactory registerPresenterFactory;

        public RegisterActivity activity;

        @Override
        public RegisterSubcomponent build() {
            // Like every builder here, it supplies a fresh module object when none was set.
            if (this.registerPresenterFactory == null) {
                this.registerPresenterFactory = new RegisterPresenterFactory();
            }
            // Fails with IllegalStateException if seedInstance was skipped, so an unseeded builder
            // cannot build a subcomponent.
            Preconditions.checkBuilderRequirement(activity, RegisterActivity.class);
            return new RegisterSubcomponentImpl(registerPresenterFactory, activity);
        }

        @Override
        public void seedInstance(RegisterActivity arg0) {
            // Null activity is rejected with a NullPointerException before it can reach build.
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }

    public final class RegisterSubcomponentImpl implements RegisterSubcomponent {
        public final RegisterPresenterFactory registerPresenterFactory;

        /**
         * The activity argument is accepted but not stored, since nothing in this subcomponent
         * needs it after construction.
         */
        public RegisterSubcomponentImpl(RegisterPresenterFactory registerPresenterFactoryParam,
                                        RegisterActivity arg1) {
            this.registerPresenterFactory = registerPresenterFactoryParam;
        }

        /**
         * Produces a new presenter per call from the module and three shared app-level objects;
         * nothing here caches it.
         */
        public final RegisterPresenter registerPresenter() {
            return RegisterPresenterProvider.providePresenter(registerPresenterFactory, dataManagerProvider.get(), stringProviderProvider.get(), connectionEventListenerProvider.get());
        }

        @Override
        public void inject(RegisterActivity arg0) {
            injectActivity(arg0);
        }

        /**
         * Injection only sets the presenter, which is built at this moment.
         */
        public final RegisterActivity injectActivity(RegisterActivity instance) {
            RegisterInjector.setPresenter(instance, registerPresenter());
            return instance;
        }
    }

    /**
     * Same seed-then-build pattern as the register builder, with a splash view-model module as the
     * default.
     */
    public final class SplashSubcomponentBuilderImpl extends SplashSubcomponent.SplashSubcomponentBuilder {
        public SplashViewModelFactory splashViewModelFactory;

        public SplashActivity activity;

        @Override
        public SplashSubcomponent build() {
            if (this.splashViewModelFactory == null) {
                this.splashViewModelFactory = new SplashViewModelFactory();
            }
            Preconditions.checkBuilderRequirement(activity, SplashActivity.class);
            return new SplashSubcomponentImpl(splashViewModelFactory, activity);
        }

        @Override
        public void seedInstance(SplashActivity arg0) {
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }

    public final class SplashSubcomponentImpl implements SplashSubcomponent {
        public final SplashViewModelFactory splashViewModelFactory;

        public SplashSubcomponentImpl(SplashViewModelFactory splashViewModelFactoryParam,
                                      SplashActivity arg1) {
            this.splashViewModelFactory = splashViewModelFactoryParam;
        }

        public final SplashActivity injectActivity(SplashActivity instance) {
            // Splash presenter needs only the module and the shared data manager.
            SplashInjector.setPresenter(instance, SplashPresenterFactory.providePresenter(splashViewModelFactory, dataManagerProvider.get()));
            return instance;
        }

        @Override
        public void inject(SplashActivity arg0) {
            injectActivity(arg0);
        }
    }

    /**
     * Builder for the main screen; it defaults the number-validation module when unset.
     */
    public final class MainSubcomponentBuilderImpl extends MainSubcomponent.MainSubcomponentBuilder {
        public NumberValidationFactory numberValidationFactory;

        public MainActivity activity;

        @Override
        public MainSubcomponent build() {
            if (this.numberValidationFactory == null) {
                this.numberValidationFactory = new NumberValidationFactory();
            }
            Preconditions.checkBuilderRequirement(activity, MainActivity.class);
            return new MainSubcomponentImpl(numberValidationFactory, activity);
        }

        @Override
        public void seedInstance(MainActivity arg0) {
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }

    public final class MainSubcomponentImpl implements MainSubcomponent {
        public final NumberValidationFactory numberValidationFactory;

        public MainSubcomponentImpl(NumberValidationFactory numberValidationFactoryParam,
                                    MainActivity arg1) {
            this.numberValidationFactory = numberValidationFactoryParam;
        }

        /**
         * A new presenter on each call, combining the data manager, string provider and connection
         * listener shared across the app.
         */
        public final NumberValidationPresenter numberValidationPresenter() {
            return MainPresenterFactory.providePresenter(numberValidationFactory, dataManagerProvider.get(), stringProviderProvider.get(), connectionEventListenerProvider.get());
        }

        @Override
        public void inject(MainActivity arg0) {
            injectActivity(arg0);
        }

        public final MainActivity injectActivity(MainActivity instance) {
            MainInjector.injectPresenter(instance, numberValidationPresenter());
            return instance;
        }
    }

    /**
     * Seeds the search-result activity; unlike the register builder, the resulting subcomponent
     * keeps the activity because the adapter needs it.
     */
    public final class SearchResultSubcomponentBuilderImpl extends SearchResultSubcomponent.SearchResultSubcomponentBuilder {
        public SearchResultModule searchResultModule;

        public SearchResultActivity activity;

        @Override
        public SearchResultSubcomponent build() {
            if (this.searchResultModule == null) {
                this.searchResultModule = new SearchResultModule();
            }
            Preconditions.checkBuilderRequirement(activity, SearchResultActivity.class);
            return new SearchResultSubcomponentImpl(searchResultModule, activity);
        }

        @Override
        public void seedInstance(SearchResultActivity arg0) {
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }

    public final class SearchResultSubcomponentImpl implements SearchResultSubcomponent {
        public final SearchResultModule searchResultModule;

        /**
         * Stored because searchResultAdapter() passes the activity to the adapter factory.
         */
        public final SearchResultActivity activity;

        public SearchResultSubcomponentImpl(SearchResultModule searchResultModuleParam,
                                            SearchResultActivity activityParam) {
            this.searchResultModule = searchResultModuleParam;
            this.activity = activityParam;
        }

        public final LinearLayoutManager layoutManager() {
            // Layout manager is built from the application context, not the activity.
            return SearchResultLayoutManagerFactory.provideLayoutManager(searchResultModule, contextProvider.get());
        }

        public final SearchResultAdapter searchResultAdapter() {
            // Adapter is given the seeded activity itself.
            return SearchResultAdapterFactory.provideAdapter(searchResultModule, activity);
        }

        public final SearchResultPresenter searchResultPresenter() {
            // A fresh presenter per call; it depends only on the module and the shared data
            // manager.
            return SearchResultPresenterFactory.providePresenter(searchResultModule, dataManagerProvider.get());
        }

        @Override
        public void inject(SearchResultActivity arg0) {
            injectActivity(arg0);
        }

        /**
         * Presenter, adapter and layout manager are each created at injection time, one call
         * apiece.
         */
        public final SearchResultActivity injectActivity(SearchResultActivity instance) {
            SearchResultInjector.setPresenter(instance, searchResultPresenter());
            SearchResultInjector.setAdapter(instance, searchResultAdapter());
            SearchResultInjector.setLayoutManager(instance, layoutManager());
            return instance;
        }
    }

    public final class SearchHistorySubcomponentBuilderImpl extends SearchHistorySubcomponent.SearchHistorySubcomponentBuilder {
        public SearchHistoryFactory searchHistoryFactory;

        public SearchHistoryActivity activity;

        @Override
        public SearchHistorySubcomponent build() {
            if (this.searchHistoryFactory == null) {
                this.searchHistoryFactory = new SearchHistoryFactory();
            }
            Preconditions.checkBuilderRequirement(activity, SearchHistoryActivity.class);
            return new SearchHistorySubcomponentImpl(searchHistoryFactory, activity);
        }

        @Override
        public void seedInstance(SearchHistoryActivity arg0) {
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Keeps the activity, because the adapter factory needs it.
     */
    public final class SearchHistorySubcomponentImpl implements SearchHistorySubcomponent {
        public final SearchHistoryFactory searchHistoryFactory;

        public final SearchHistoryActivity activity;

        public SearchHistorySubcomponentImpl(SearchHistoryFactory searchHistoryFactoryParam,
                                             SearchHistoryActivity activityParam) {
            this.searchHistoryFactory = searchHistoryFactoryParam;
            this.activity = activityParam;
        }

        public final LinearLayoutManager layoutManager() {
            return SearchHistoryLayoutManagerFactory.provideLayoutManager(searchHistoryFactory, contextProvider.get());
        }

        public final SearchHistoryAdapter searchHistoryAdapter() {
            // The adapter receives the activity seeded into the builder.
            return SearchHistoryAdapterFactory.provideAdapter(searchHistoryFactory, activity);
        }

        /**
         * Named as a view model but built by the presenter factory and set through setPresenter; a
         * new one is made per call.
         */
        public final SearchHistoryViewModel searchHistoryViewModel() {
            return SearchHistoryPresenterFactory.providePresenter(searchHistoryFactory, dataManagerProvider.get(), stringProviderProvider.get(), connectionEventListenerProvider.get());
        }

        @Override
        public void inject(SearchHistoryActivity arg0) {
            injectActivity(arg0);
        }

        /**
         * Three independent objects, so the order of the three setters has no data dependency.
         */
        public final SearchHistoryActivity injectActivity(SearchHistoryActivity instance) {
            SearchHistoryInjector.setPresenter(instance, searchHistoryViewModel());
            SearchHistoryInjector.setAdapter(instance, searchHistoryAdapter());
            SearchHistoryInjector.setLayoutManager(instance, layoutManager());
            return instance;
        }
    }

    public final class CallHistorySubcomponentBuilderImpl extends CallHistorySubcomponent.CallHistorySubcomponentBuilder {
        public CallHistoryProvider callHistoryProvider;

        public CallHistoryActivity activity;

        @Override
        public CallHistorySubcomponent build() {
            if (this.callHistoryProvider == null) {
                this.callHistoryProvider = new CallHistoryProvider();
            }
            Preconditions.checkBuilderRequirement(activity, CallHistoryActivity.class);
            return new CallHistorySubcomponentImpl(callHistoryProvider, activity);
        }

        @Override
        public void seedInstance(CallHistoryActivity arg0) {
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Keeps the activity for the adapter, which also takes a view model.
     */
    public final class CallHistorySubcomponentImpl implements CallHistorySubcomponent {
        public final CallHistoryProvider callHistoryProvider;

        public final CallHistoryActivity activity;

        public CallHistorySubcomponentImpl(CallHistoryProvider callHistoryProviderParam,
                                           CallHistoryActivity activityParam) {
            this.callHistoryProvider = callHistoryProviderParam;

            this.activity = activityParam;
        }

        public final CallHistoryViewModel callHistoryViewModel() {
            // Each call builds a new view model from the module and shared providers; nothing in
            // this class caches the result.
            return CallHistoryPresenterFactory.providePresenter(callHistoryProvider, dataManagerProvider.get(), stringProviderProvider.get(), connectionEventListenerProvider.get());
        }

        public final CallHistoryAdapter callHistoryAdapter() {
            // Calls callHistoryViewModel() itself, so the adapter gets the object that call
            // returns rather than a stored one.
            return CallHistoryAdapterFactory.provideAdapter(callHistoryProvider, activity, callHistoryViewModel());
        }

        public final LinearLayoutManager layoutManager() {
            return CallHistoryLayoutManagerFactory.provideLayoutManager(callHistoryProvider, contextProvider.get());
        }

        @Override
        public void inject(CallHistoryActivity arg0) {
            injectActivity(arg0);
        }

        /**
         * The view model passed to setPresenter and the one inside the adapter come from two
         * separate callHistoryViewModel() calls.
         */
        public final CallHistoryActivity injectActivity(CallHistoryActivity instance) {
            CallHistoryInjector.setPresenter(instance, callHistoryViewModel());
            CallHistoryInjector.setAdapter(instance, callHistoryAdapter());
            CallHistoryInjector.setLayoutManager(instance, layoutManager());
            return instance;
        }
    }

    /**
     * Builder for the broadcast receiver entry; it is seeded with the receiver instance and
     * defaults the call-model module.
     */
    public final class KashifCallReceiverSubcomponentBuilder extends CallReceiverSubcomponent.CallReceiverSubcomponentBuilder {
        public CallModelFactory callModelFactory;

        public KashifCallReceiver receiver;

        @Override
        public CallReceiverSubcomponent build() {
            if (this.callModelFactory == null) {
                this.callModelFactory = new CallModelFactory();
            }
            Preconditions.checkBuilderRequirement(receiver, KashifCallReceiver.class);
            return new KashifCallReceiverSubcomponent(callModelFactory, receiver);
        }

        @Override
        public void seedInstance(KashifCallReceiver arg0) {
            this.receiver = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Subcomponent for the receiver; it does not keep the receiver, only the call-model module.
     */
    public final class KashifCallReceiverSubcomponent implements CallReceiverSubcomponent {
        public final CallModelFactory callModelFactory;

        public KashifCallReceiverSubcomponent(CallModelFactory callModelFactoryParam,
                                              KashifCallReceiver arg1) {
            this.callModelFactory = callModelFactoryParam;
        }

        @Override
        public void inject(KashifCallReceiver arg0) {
            injectReceiver(arg0);
        }

        /**
         * Four of the five injected objects are app-wide cached instances; only the call model is
         * produced anew here from the module.
         */
        public final KashifCallReceiver injectReceiver(KashifCallReceiver instance) {
            CallReceiverInjector.injectCallerIdPopup(instance, callerIdPopupProvider.get());
            CallReceiverInjector.injectTransferModel(instance, callInfoTransferModelProvider.get());
            CallReceiverInjector.injectDataManager(instance, dataManagerProvider.get());
            // Not cached by this class, so each receiver injection gets whatever provideCallModel
            // returns on that call.
            CallReceiverInjector.injectCallModel(instance, CallModelProvider.provideCallModel(callModelFactory));
            // Receives the shared connection listener through a setter named for an analytics
            // helper.
            CallReceiverInjector.injectFirebaseAnalyticsHelper(instance, connectionEventListenerProvider.get());
            return instance;
        }
    }

    public final class AfterCallDialogSubcomponentBuilderImpl extends AfterCallDialogSubcomponent.AfterCallDialogSubcomponentBuilder {
        public CallInfoPresenterFactory callInfoPresenterFactory;

        public AfterCallDialogActivity activity;

        @Override
        public AfterCallDialogSubcomponent build() {
            if (this.callInfoPresenterFactory == null) {
                this.callInfoPresenterFactory = new CallInfoPresenterFactory();
            }
            Preconditions.checkBuilderRequirement(activity, AfterCallDialogActivity.class);
            return new AfterCallDialogSubcomponentImpl(callInfoPresenterFactory, activity);
        }

        @Override
        public void seedInstance(AfterCallDialogActivity arg0) {
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Does not keep the activity; its presenter uses the module and two shared providers.
     */
    public final class AfterCallDialogSubcomponentImpl implements AfterCallDialogSubcomponent {
        public final CallInfoPresenterFactory callInfoPresenterFactory;

        public AfterCallDialogSubcomponentImpl(CallInfoPresenterFactory callInfoPresenterFactoryParam,
                                               AfterCallDialogActivity arg1) {
            this.callInfoPresenterFactory = callInfoPresenterFactoryParam;
        }

        public final AfterCallDialogActivity injectActivity(AfterCallDialogActivity instance) {
            // Takes the resource-backed string provider directly, not the StringProvider interface
            // used by most other screens.
            AfterCallDialogActivityInjector.injectPresenter(instance, AfterCallDialogFactory.provideDialogPresenter(callInfoPresenterFactory, dataManagerProvider.get(), resourceStringProviderProvider.get()));
            return instance;
        }

        @Override
        public void inject(AfterCallDialogActivity arg0) {
            injectActivity(arg0);
        }
    }

    public final class PermissionSubcomponentBuilderImpl extends PermissionSubcomponent.PermissionSubcomponentBuilder {
        public PermissionPresenterFactory permissionPresenterFactory;

        public PermissionActivity activity;

        @Override
        public PermissionSubcomponent build() {
            if (this.permissionPresenterFactory == null) {
                this.permissionPresenterFactory = new PermissionPresenterFactory();
            }
            Preconditions.checkBuilderRequirement(activity, PermissionActivity.class);
            return new PermissionSubcomponentImpl(permissionPresenterFactory, activity);
        }

        @Override
        public void seedInstance(PermissionActivity arg0) {
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Like the register subcomponent, it stores only the module.
     */
    public final class PermissionSubcomponentImpl implements PermissionSubcomponent {
        public final PermissionPresenterFactory permissionPresenterFactory;

        public PermissionSubcomponentImpl(PermissionPresenterFactory permissionPresenterFactoryParam,
                                          PermissionActivity arg1) {
            this.permissionPresenterFactory = permissionPresenterFactoryParam;
        }

        public final PermissionPresenter permissionPresenter() {
            // New presenter per call from the module and the three shared app-level objects.
            return PermissionPresenterProvider.providePresenter(permissionPresenterFactory, dataManagerProvider.get(), stringProviderProvider.get(), connectionEventListenerProvider.get());
        }

        @Override
        public void inject(PermissionActivity arg0) {
            injectActivity(arg0);
        }

        public final PermissionActivity injectActivity(PermissionActivity instance) {
            PermissionInjector.setPresenter(instance, permissionPresenter());
            return instance;
        }
    }

    public final class CallLogsSubcomponentBuilderImpl extends CallLogsSubcomponent.CallLogsSubcomponentBuilder {
        public CallLogViewModelFactory callLogViewModelFactory;

        public CallLogsActivity activity;

        @Override
        public CallLogsSubcomponent build() {
            if (this.callLogViewModelFactory == null) {
                this.callLogViewModelFactory = new CallLogViewModelFactory();
            }
            Preconditions.checkBuilderRequirement(activity, CallLogsActivity.class);
            return new CallLogsSubcomponentImpl(callLogViewModelFactory, activity);
        }

        @Override
        public void seedInstance(CallLogsActivity arg0) {
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Unlike the other subcomponents it also builds its own fragment injector, so the two call-log
     * fragments can be injected with objects from this screen's scope.
     */
    public final class CallLogsSubcomponentImpl implements CallLogsSubcomponent {
        public final CallLogViewModelFactory callLogViewModelFactory;

        /**
         * Assigned in initialize during construction; each get() returns a new fragment builder
         * bound to this subcomponent.
         */
        public Provider<CallLogsFragmentBuilder.CallLogsFragmentBuilderBase> callLogsFragmentBuilderProvider;

        public Provider<FilterFragmentBuilder.FilterFragmentBuilderBase> filterFragmentBuilderProvider;

        public CallLogsSubcomponentImpl(CallLogViewModelFactory callLogViewModelFactoryParam,
                                        CallLogsActivity arg1) {
            this.callLogViewModelFactory = callLogViewModelFactoryParam;
            // Must run in the constructor so both fragment builder providers exist before
            // fragmentInjectorFactories() is first called during activity injection.
            initialize(callLogViewModelFactoryParam, arg1);
        }

        public final CallLogViewModel callLogViewModel() {
            // New view model per call; both fragments and the activity each trigger their own
            // call.
            return CallLogsFactory.provideCallLogsPresenter(callLogViewModelFactory, dataManagerProvider.get(), resourceStringProviderProvider.get(), connectionEventListenerProvider.get());
        }

        public final DispatchingAndroidInjector<Fragment> fragmentInjector() {
            // A new dispatching injector on each call, built over the twelve-entry map below.
            return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories(), Collections.emptyMap());
        }

        // Same entries as the application-level map plus the two fragments of the call log screen.
        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            // Twelve entries: the ten application-level builders read from the outer component,
            // plus the two fragment builder providers held by this subcomponent.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12).put(RegisterActivity.class, (Provider) registerSubcomponentBuilderProvider).put(SplashActivity.class, (Provider) splashSubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainSubcomponentBuilderProvider).put(SearchResultActivity.class, (Provider) searchResultSubcomponentBuilderProvider).put(SearchHistoryActivity.class, (Provider) searchHistorySubcomponentBuilderProvider).put(CallHistoryActivity.class, (Provider) callHistorySubcomponentBuilderProvider).put(KashifCallReceiver.class, (Provider) kashifCallReceiverSubcomponentBuilderProvider).put(AfterCallDialogActivity.class, (Provider) afterCallDialogSubcomponentBuilderProvider).put(PermissionActivity.class, (Provider) permissionSubcomponentBuilderProvider).put(CallLogsActivity.class, (Provider) callLogsSubcomponentBuilderProvider).put(CallLogsFragment.class, (Provider) callLogsFragmentBuilderProvider).put(CallFilterFragment.class, (Provider) filterFragmentBuilderProvider).build();
        }

        /**
         * Anonymous providers so each fragment builder is an inner class of this subcomponent and
         * can reach callLogViewModel().
         */
        public final void initialize(final CallLogViewModelFactory callLogViewModelFactoryParam,
                                     final CallLogsActivity arg1) {
            this.callLogsFragmentBuilderProvider = new Provider<CallLogsFragmentBuilder.CallLogsFragmentBuilderBase>() {
                @Override
                public CallLogsFragmentBuilder.CallLogsFragmentBuilderBase get() {
                    return new CallLogsFragmentSubcomponentBuilder();
                }
            };
            this.filterFragmentBuilderProvider = new Provider<FilterFragmentBuilder.FilterFragmentBuilderBase>() {
                @Override
                public FilterFragmentBuilder.FilterFragmentBuilderBase get() {
                    return new CallFilterFragmentSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(CallLogsActivity arg0) {
            injectCallLogsActivity(arg0);
        }

        /**
         * The presenter is set before the fragment injector, and fragments injected later each
         * obtain their own view model.
         */
        public final CallLogsActivity injectCallLogsActivity(CallLogsActivity instance) {
            CallLogsActivityInjector.injectPresenter(instance, callLogViewModel());
            CallLogsActivityInjector.injectFragmentInjector(instance, fragmentInjector());
            return instance;
        }

        /**
         * Fragment builder with no module: it only records the seeded fragment and checks it in
         * build.
         */
        public final class CallLogsFragmentSubcomponentBuilder extends CallLogsFragmentBuilder.CallLogsFragmentBuilderBase {
            public CallLogsFragment fragment;

            @Override
            public CallLogsFragmentBuilder build() {
                // Throws IllegalStateException if the fragment was never seeded.
                Preconditions.checkBuilderRequirement(fragment, CallLogsFragment.class);
                return new CallLogsFragmentSubcomponent(fragment);
            }

            @Override
            public void seedInstance(CallLogsFragment arg0) {
                this.fragment = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Implements the interface named CallLogsFragmentBuilder as the subcomponent; the
         * constructor ignores the fragment.
         */
        public final class CallLogsFragmentSubcomponent implements CallLogsFragmentBuilder {
            public CallLogsFragmentSubcomponent(CallLogsFragment fragment) {
            }

            @Override
            public void inject(CallLogsFragment arg0) {
                injectFragment(arg0);
            }

            public final CallLogsFragment injectFragment(CallLogsFragment instance) {
                // Calls callLogViewModel() on the enclosing subcomponent, which creates a new view
                // model for this fragment.
                CallLogsFragmentInjector.injectViewModel(instance, callLogViewModel());
                return instance;
            }
        }

        /**
         * Same pattern for the filter fragment: seed, check, build.
         */
        public final class CallFilterFragmentSubcomponentBuilder extends FilterFragmentBuilder.FilterFragmentBuilderBase {
            public CallFilterFragment fragment;

            @Override
            public FilterFragmentBuilder build() {
                Preconditions.checkBuilderRequirement(fragment, CallFilterFragment.class);
                return new CallFilterFragmentSubcomponent(fragment);
            }

            @Override
            public void seedInstance(CallFilterFragment arg0) {
                this.fragment = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Ignores the fragment passed in; injection depends only on the enclosing subcomponent.
         */
        public final class CallFilterFragmentSubcomponent implements FilterFragmentBuilder {
            public CallFilterFragmentSubcomponent(CallFilterFragment fragmentParam) {
            }

            @Override
            public void inject(CallFilterFragment arg0) {
                injectFragment(arg0);
            }

            public final CallFilterFragment injectFragment(CallFilterFragment instance) {
                // Each filter fragment injection also builds its own view model through the
                // enclosing callLogViewModel().
                FilterFragmentInjector.injectViewModel(instance, callLogViewModel());
                return instance;
            }
        }
    }
}
