/*
 * Provider methods that hand out the app's shared objects. Most return the implementation they are
 * given, typed as its interface, so consumers depend only on DataManager, HistorySource,
 * UserStore, StringProvider and the like. provideApiHelper and provideGson build new objects
 * instead. provideCurrentUserOptional reads through AppDataManager, so it depends on the stores
 * that manager is built from.
 */
package app.di.module

import java.util.Optional
import android.content.Context
import com.google.gson.Gson
import com.renbero.kashif.KashifApp
import com.renbero.kashif.data.model.others.User
import com.renbero.library.rest.services.ContactService
import com.renbero.library.rest.services.IpAddressService
import com.renbero.library.rest.services.UserService
import app.analytics.connection.ConnectionEventListener
import app.analytics.connection.FirebaseConnectionReporter
import app.data.AppDataManager
import app.data.DataManager
import app.data.history.CallHistoryRepository
import app.data.history.HistorySource
import app.data.prefs.UserPreferences
import app.data.prefs.UserStore
import app.data.remote.RemoteDataSource
import app.data.remote.RemoteRepository
import app.data.resources.ResourceStringProvider
import app.data.resources.StringProvider

class AppModule {
    fun provideApiHelper(
        userV1: UserService.Version1,
        contactV1: ContactService.Version1,
        contactV2: ContactService.Version2,
        ipAddressService: IpAddressService
    ): RemoteDataSource {
        // The four services are passed by position, so their order must match RemoteRepository's
        // constructor.
        return RemoteRepository(userV1, contactV1, contactV2, ipAddressService)
    }

    fun provideGson(): Gson {
        // Each call returns a new Gson with default settings.
        return Gson()
    }

    /**
     * Reads the stored user once, when this provider runs. A user saved later is not seen by the
     * value returned here. A null user takes the Optional.empty() branch, and any other user goes to Optional.of.
     */
    fun provideCurrentUserOptional(dataManager: AppDataManager): Optional<User> {
        val user = dataManager.getUser()
        return if (user == null) Optional.empty() else Optional.of(user)
    }

    fun provideContext(application: KashifApp): Context {
        // The application object itself is the Context, so it is not tied to any screen.
        return application
    }

    fun provideDataManager(dataManager: AppDataManager): DataManager {
        // This is the same object as the AppDataManager argument, now seen through the DataManager
        // interface.
        return dataManager
    }

    fun provideDbHelper(appDbHelper: CallHistoryRepository): HistorySource {
        return appDbHelper
    }

    fun provideFirebaseAnalyticsHelper(firebaseAnalyticsHelper: FirebaseConnectionReporter): ConnectionEventListener {
        return firebaseAnalyticsHelper
    }

    fun providePreferenceName(): String {
        // A fixed preference name; every call returns the same string.
        return "kashif_pref"
    }

    fun providePreferencesHelper(appPreferencesHelper: UserPreferences): UserStore {
        return appPreferencesHelper
    }

    fun provideResourceProvider(resourceProviderApp: ResourceStringProvider): StringProvider {
        return resourceProviderApp
    }
}
