package app.di.receiver

import com.renbero.kashif.data.model.db.CallModel

/**
 * Creates new 'CallModel' instances.
 */
class CallModelFactory {

	/**
	 * Returns a new CallModel on every call; nothing is shared.
	 */
	fun createCall(): CallModel {
		return CallModel()
	}

}
