/*
 * An ExternalResource. Before each test it starts the stub server, points the library at it,
 * registers Picasso's provider and swaps every RxJava and RxAndroid scheduler for the trampoline.
 * After each test it resets both plugin sets and stops the server. signIn is optional and works
 * only after before, since it sends a registration to the started server.
 */
package app.testing

import com.renbero.library.CallerIdLibraryApp
import com.renbero.library.model.ApiModel
import com.renbero.library.rest.services.UserService
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import server.CallerIdServer

/**
 * What the host gives a test: the caller-ID server replacement on a free loopback port (the
 * library pointed at it, as the setting points the app at it), the content provider Picasso
 * starts from, and RxJava's schedulers run in place so the work ends before the test reads it.
 */
class HostRule : ExternalResource() {

    lateinit var server: HttpServer

    override fun before() {
        server = CallerIdServer.start(0, "stubs/server/data.json")
        val url = "http://127.0.0.1:${server.address.port}/"
        CallerIdLibraryApp.setApiModel(ApiModel(url, url, url))
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The trampoline runs each task on the calling thread, queued behind any task already
        // running there, so subscriptions finish before the call that made them returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    /** Registers this device with the server and hands the credentials to the library, as a stored user's are. */
    fun signIn() {
        // A fixed IMEI, so repeated sign-ins register the same device.
        val user = UserService().Version1().registerUser("356938035643809", "kashif", "device-key", "", "en", "420").blockingFirst()
        CallerIdLibraryApp.setCredentials(user.userId!!, user.password!!)
    }

    override fun after() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.stop(0)
    }
}
