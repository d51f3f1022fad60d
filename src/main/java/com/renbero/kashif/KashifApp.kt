/*
 * Runs the process-wide setup once in onCreate and then acts as the dagger.android entry point,
 * handing its three dispatching injectors to activities, broadcast receivers and services. The
 * injector fields are lateinit and nothing in this class assigns them, so they must be filled
 * during injectApplication before any getter is used, or reading one throws. The companion holds
 * one analytics helper for the whole process and the hook that asks the ad manager for an ad.
 */
package com.renbero.kashif

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import app.analytics.AnalyticsHelper
import app.binding.AdManager
import app.di.callerid.AppComponent
import app.di.callerid.DaggerAppComponent
import com.activeandroid.ActiveAndroid
import com.renbero.kashif.data.model.others.User
import com.renbero.library.CallerIdLibraryApp
import com.renbero.library.model.ApiModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.android.HasServiceInjector
import java.util.Optional

/**
 * The application: sets up local records, the caller-ID library (its server from the
 * server_base_url setting) and analytics, then builds the graph and injects itself.
 */
class KashifApp : Application(), HasActivityInjector, HasBroadcastReceiverInjector, HasServiceInjector {

    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    lateinit var receiverInjector: DispatchingAndroidInjector<BroadcastReceiver>

    lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    lateinit var userSource: Optional<User>

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        ActiveAndroid.initialize(this)
        val serverUrl = getString(R.string.server_base_url)
        // One URL fills all three roles, so API, user and upload requests all go to the same
        // server.
        CallerIdLibraryApp.setApiModel(ApiModel(serverUrl, serverUrl, serverUrl))
        CallerIdLibraryApp.init(this)
        helper.init(this)
        appComponent = DaggerAppComponent.builder().setApplication(this).build()
        // appComponent is assigned first, so the graph is reachable from the application while
        // injection runs.
        appComponent.injectApplication(this)
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> = receiverInjector

    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector

    companion object {
        val helper = AnalyticsHelper()

        /**
         * Each further page of search results is a chance to show an ad.
         */
        fun handlePageRequest(activity: Activity) {
            AdManager.getInstance().showAd()
        }
    }
}
