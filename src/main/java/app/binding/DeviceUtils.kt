/*
 * Device-level helpers: country detection from the network's mobile country code, localized
 * country names and the Android ID. It also builds a styled, blocking progress dialog and checks
 * user input for punctuation characters.
 */
package app.binding

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import com.renbero.kashif.R
import java.util.Locale
import java.util.regex.Pattern

object DeviceUtils {

    /**
     * The "sa" fallback is used when no MCC can be read or when MccTable yields null.
     */
    fun getCountryCode(context: Context): String = PhoneNumberHelper.getNetworkMcc(context)?.let {
        MccTable.countryCodeForMcc(it)
    } ?: "sa"

    fun getCountryName(countryCode: String): String {
        val language = Locale.getDefault()
            .language
        // Locale uppercases the country, so "de" with English as the default language gives
        // "Germany".
        val locale = Locale(language, countryCode)
        return locale.displayCountry
    }

    @SuppressLint("all")
    fun getAndroidId(context: Context): String = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )

    fun showProgressDialog(context: Context): ProgressDialog {
        val progressDialog = ProgressDialog(context)
        // show() comes first so the dialog's own layout is already built, and setContentView then
        // replaces it with the custom layout. The transparent window background leaves only that
        // layout visible.
        progressDialog.show()
        if (progressDialog.window != null) {
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        progressDialog.setContentView(R.layout.progress_dialog)
        progressDialog.isIndeterminate = true
        // Neither the back key nor an outside touch dismisses it; the caller must dismiss the
        // returned dialog.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)

        return progressDialog
    }

    fun hasSpecialCharacters(string: String): Boolean {
        val pattern = "[/,:<>!~@#\$%^&()=?()\"|!\\[#$-]"
        val regex = Pattern.compile(pattern)
        val matcher = regex.matcher(string)
        // find() succeeds on the first character from the set found anywhere in the string, so
        // "a-b" matches on "-".
        return matcher.find()
    }
}
