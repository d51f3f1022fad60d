/*
 * Navigation callbacks a splash screen implements: open home or open login.
 */
package app.inject.splash

interface SplashView {
    fun openHome()
    fun openLogin()
}
