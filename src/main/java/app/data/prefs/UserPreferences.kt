/*
 * Persists a single user as a JSON string in a private SharedPreferences file, written and parsed
 * with Gson under one fixed key.
 */
package app.data.prefs

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.renbero.kashif.data.model.others.User

/**
 * Stores the current user as JSON in 'SharedPreferences'.
 */
class UserPreferences(context: Context, prefFileName: String, private val mGson: Gson) : UserStore {

    private val prefs: SharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)

    /**
     * apply() writes in the background, and each save replaces the previously stored user.
     */
    override fun saveUser(user: User) = prefs.edit()
                                            .putString(LOGGED_IN_MODE_KEY, mGson.toJson(user))
                                            .apply()

	override fun getUser(): User? {
		val json = prefs.getString(LOGGED_IN_MODE_KEY, null)
		// A missing or empty stored string yields null without attempting to parse it.
		return if (!json.isNullOrEmpty()) mGson.fromJson(json, User::class.java) else null
	}

	companion object {

        private const val LOGGED_IN_MODE_KEY = "PREF_KEY_USER_LOGGED_IN_MODE"
    }
}
