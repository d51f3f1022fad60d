/*
 * One shared java.util.Observable, reachable through the companion's instance property.
 */
package app.di.receiver

import java.util.Observable

/**
 * Application-wide observable.
 */
class EventBus : Observable() {

	companion object {

		val instance = EventBus()
	}

}
