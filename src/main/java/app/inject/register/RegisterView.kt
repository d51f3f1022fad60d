/*
 * Screen callbacks the register presenter uses to start registration and report its outcome.
 */
package app.inject.register

interface RegisterView {
    fun onRegistrationSuccess()
    fun showError(throwable: Throwable)
    fun registerDevice()
}
