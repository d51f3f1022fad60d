/*
 * Saves the current user and reads it back; reading may yield null.
 */
package app.data.prefs

import com.renbero.kashif.data.model.others.User

interface UserStore {

    fun saveUser(user: User)

    fun getUser(): User?
}
