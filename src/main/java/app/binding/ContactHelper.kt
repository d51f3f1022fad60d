/*
 * Looks up a device contact by phone number through the contacts PhoneLookup provider, but only
 * when READ_CONTACTS is granted. It returns the contact's display name and photo URI.
 * getContactByNumber checks the permission, then tries the national form of the number before the
 * international one. Each try goes through queryContactByNumber, which reads only the first
 * matching row.
 */
package app.binding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.renbero.kashif.data.model.others.ContactModel

class ContactHelper {

    companion object {
        fun getContactByNumber(
            context: Context,
            nationalNumber: String,
            internationalNumber: String
        ): ContactModel? {
            val contact: ContactModel?
            val hasReadContactPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            )

            // Without the permission no query runs and the result is null.
            return if (hasReadContactPermission == PackageManager.PERMISSION_GRANTED) {
                contact = queryContactByNumber(context, nationalNumber)
                if (contact == null) {
                    // Reached only when the national lookup found nothing; returns the
                    // international lookup's result, which may itself be null.
                    return queryContactByNumber(context, internationalNumber) ?: return null
                }
                contact
            } else null
        }

        private fun queryContactByNumber(context: Context, number: String): ContactModel? {
            var contact: ContactModel? = null
            val contactUri =
                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
            val cursor = context.contentResolver.query(
                contactUri,
                arrayOf(
                    ContactsContract.PhoneLookup._ID,
                    ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.PhoneLookup.PHOTO_URI
                ),
                null, null, null
            )
            try {
                if (cursor != null && cursor.count > 0) {
                    // Only the first row is read, so when several contacts match, the provider's
                    // first one wins.
                    cursor.moveToNext()
                    contact = ContactModel()
                    contact.name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                    // The photo column can be null for contacts without a picture.
                    contact.photo = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_URI))
                }
            } finally {
                // Closing in finally releases the cursor even if reading a column throws.
                cursor?.close()
            }
            return contact
        }
    }
}
