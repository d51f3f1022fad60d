/*
 * Each function builds one platform intent and starts it from the given context, and nothing is
 * kept between calls. Sharing and e-mail go through a chooser. Store links come from storePage,
 * which appends the running package name, so the listing always matches the installed app.
 */
package app.binding

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import com.renbero.kashif.R

/**
 * Hands calls, contacts, sharing, e-mail and rating on to the apps that do them, through the
 * platform's intents.
 */
object CallUtils {

    /**
     * Calls the number at once; needs CALL_PHONE, which the permission step asks for.
     */
    fun makeCall(context: Context, phone: String?) {
        // ACTION_CALL dials without asking the user, unlike ACTION_DIAL. Without the permission,
        // startActivity throws a SecurityException.
        context.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
    }

    /**
     * Opens the contacts app's new-contact form filled with the name and number.
     */
    fun saveContact(context: Context, name: String?, phone: String?) {
        val intent = Intent(ContactsContract.Intents.Insert.ACTION)
        // The raw-contact MIME type routes the insert action to a contacts app's editor.
        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
        context.startActivity(intent)
    }

    /**
     * Shares the name and number as plain text, one per line.
     */
    fun shareContact(context: Context, name: String?, phone: String?) {
        // listOfNotNull drops a missing value. A null name gives just the number with no blank
        // line, and a null name and phone together give empty text.
        shareText(context, listOfNotNull(name, phone).joinToString("\n"))
    }

    fun sendEmail(context: Context, email: String) {
        // SENDTO with a mailto URI limits the choice to mail apps. The subject is the app name.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        // A null title lets the platform show its default chooser heading.
        context.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Shares the app's store page.
     */
    fun shareApp(context: Context) {
        shareText(context, context.getString(R.string.app_name) + " " + storePage(context, "https://play.google.com/store/apps/"))
    }

    /**
     * Opens the app's page in the store app, or in the browser when no store app is there.
     */
    fun rateApp(context: Context) {
        try {
            // The market scheme resolves only when a store app is installed. Otherwise an
            // ActivityNotFoundException leads to the same listing opened on the web. The second
            // start is not inside the try.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storePage(context, "market://"))))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storePage(context, "https://play.google.com/store/apps/"))))
        }
    }

    /**
     * The package name goes after details?id=, so both bases open the same listing.
     */
    private fun storePage(context: Context, base: String) = base + "details?id=" + context.packageName

    private fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        // The plain-text type lets every app that accepts shared text appear in the chooser.
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
