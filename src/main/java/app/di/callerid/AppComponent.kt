/*
 * A component interface injects members into the caller-ID popup and the application. Its Builder
 * takes the application, and build then returns the component.
 */
package app.di.callerid

import com.renbero.kashif.KashifApp
import com.renbero.kashif.ui.caller_id.CallerIdPopup

interface AppComponent {
    fun injectCallerIdPopup(callerIdPopup: CallerIdPopup)

    fun injectApplication(kashifApp: KashifApp)

    /**
     * setApplication returns the Builder so it can be chained before build.
     */
    interface Builder {
        fun build(): AppComponent

        fun setApplication(application: KashifApp): Builder

    }
}
