/*
 * Runs RemoteRepository, built from the same ServiceProvider calls the app makes, against a
 * CallerIdServer started on a free loopback port from the stub data. setUp points the library's
 * ApiModel at that server and initializes the library before the services are provided. Each test
 * then registers a device and, where it looks names up, sets credentials first. The first test
 * covers registration, paged name lookup and the IP country. The second shows a refused token and
 * an HTTP 400 arriving as errors on the returned streams.
 */
package app.data.remote

import app.di.module.ServiceProvider
import com.renbero.library.CallerIdLibraryApp
import com.renbero.library.exceptions.TimeTokenException
import com.renbero.library.model.ApiModel
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import server.CallerIdServer

/**
 * The library, as RemoteRepository joins it, against the server replacement on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteRepositoryTest {

    private lateinit var server: HttpServer
    private lateinit var repository: RemoteRepository

    @Before
    fun setUp() {
        // A free port, so that a running README server does not collide with the test's own.
        server = CallerIdServer.start(0, "stubs/server/data.json")
        val url = "http://127.0.0.1:${server.address.port}/"
        // One URL for all three endpoints, so every service the repository gets talks to the same
        // server.
        CallerIdLibraryApp.setApiModel(ApiModel(url, url, url))
        CallerIdLibraryApp.init(RuntimeEnvironment.getApplication())
        val services = ServiceProvider()
        repository = RemoteRepository(
            services.provideUserVersion1(), services.provideContactVersion1(),
            services.provideContactVersion2(), services.provideIpAddressService()
        )
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun register(imei: String) =
        repository.registerUser(imei, "kashif", "device-key", "", "en", "420").blockingFirst()

    @Test
    fun registersThenLooksUpNamesPageByPageAndTheCountry() {
        val user = register("356938035643809")
        // Registering the same IMEI again returns the same user id.
        assertEquals(user.userId, register("356938035643809").userId)
        CallerIdLibraryApp.setCredentials(user.userId!!, user.password!!)

        val first = repository.fetchName("+966501234567", "s").blockingFirst()
        // The stub reports three pages for this number. Page one holds two names, and
        // loadMoreNames with page 2 returns the next two.
        assertEquals(3, first.pages)
        assertEquals(listOf("Ahmed Al-Harbi", "Abu Khalid"), first.personModels!!.map { it.name })
        assertEquals("+966501234567", first.personModels!![0].phone)
        val second = repository.loadMoreNames("+966501234567", 2, "s").blockingFirst()
        assertEquals(listOf("Ahmed Work", "Ahmed H."), second.personModels!!.map { it.name })

        assertEquals("SA", repository.getIpAddress().blockingFirst().countryCode)
    }

    @Test
    fun refusedTokenAndServerErrorReachTheCaller() {
        val user = register("490154203237518")
        CallerIdLibraryApp.setCredentials(user.userId!!, "not-the-password")
        // test() with awaitTerminalEvent blocks until the stream ends, since no rule replaces
        // RxJava's schedulers in this class.
        val refused = repository.fetchName("+966501234567", "s").test().apply { awaitTerminalEvent() }
        refused.assertError(TimeTokenException::class.java)
        val refusal = refused.errors()[0] as TimeTokenException
        assertEquals(401, refusal.code)
        assertEquals("http://127.0.0.1:${server.address.port}/v1/users/${user.userId}/token", refusal.url)

        // An empty IMEI makes the server answer 400, which reaches the caller as Retrofit's
        // HttpException.
        val failed = repository.registerUser("", "kashif", "device-key", "", "en", "420").test().apply { awaitTerminalEvent() }
        failed.assertError { it is HttpException && it.code() == 400 }
    }
}
