/*
 * FirebaseConnectionReporter implements this and turns each call into one analytics event.
 */
package app.analytics.connection

/**
 * Told about failed server calls: the URL and HTTP code of a refused request, and the status.
 */
interface ConnectionEventListener {
    fun reportFailure(url: String, code: Int)

    fun reportStatus(status: Boolean)
}
