/*
 * Shows a web page in a WebView, taking the page and its toolbar title from intent extras built by
 * createIntent. onCreate sets the title, then stops early with a blank page if the URL does not
 * start with "http" or there is no connection. Otherwise it turns on JavaScript and zoom and shows
 * a progress dialog. The WebViewClient dismisses that dialog when the page finishes or fails.
 */
package com.renbero.kashif.ui.openurl

import android.annotation.TargetApi
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.kashif.core.utils.NetworkUtils
import com.renbero.kashif.R
import kotlinx.android.synthetic.main.activity_open_url.*

class OpenURLActivity : AppCompatActivity() {
    // Stays null unless loading actually starts, and only the WebViewClient callbacks read it.
    var progressDialog: ProgressDialog? = null
    companion object {
        const val KEY_URL="KEY_URL"
        const val KEY_TITLE="KEY_TITLE"
        @JvmStatic
        fun createIntent(context: Context, title: String, url: String): Intent {
            return Intent(context, OpenURLActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_URL, url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_url)
        setSupportActionBar(toolbar)

        // A missing or empty title falls back to the app name. It is set through the action bar,
        // since the activity's own title would replace a title set on the toolbar itself.
        val title = intent.getStringExtra(OpenURLActivity.KEY_TITLE)
        if (!TextUtils.isEmpty(title)) {
            supportActionBar!!.title = title
        } else {
            supportActionBar!!.title = getString(R.string.app_name)
        }
        val url = intent.getStringExtra(KEY_URL)

        // The "http" prefix also accepts "https". Any other scheme, or a missing URL, leaves the
        // page empty with no message.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            //Invalid url
            return
        }

        //Check internet connection
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_LONG).show()
            return
        }

        //Start loading

        wvContactUs!!.settings.javaScriptEnabled = true
        wvContactUs!!.settings.setSupportZoom(true)
        wvContactUs!!.settings.defaultTextEncodingName = "utf-8"
        wvContactUs!!.settings.builtInZoomControls = true
        // Shown before loadUrl so it covers the whole load. It is dismissed from whichever
        // callback fires first.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage(getString(R.string.loading))
        progressDialog!!.show()
        wvContactUs!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The isShowing check lets several callbacks each try to dismiss without
                // dismissing twice.
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                // When the activity is finishing, no toast is shown and the dialog is left as is.
                if(isFinishing) {return}
                Toast.makeText(this@OpenURLActivity, description, Toast.LENGTH_SHORT).show()
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                onReceivedError(view, rerr.errorCode, rerr.description.toString(), req.url.toString())

                // This runs even when the forwarded call returned early because the activity is
                // finishing, so on newer APIs the dialog is still dismissed in that case.
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }

            }
        }
        wvContactUs!!.loadUrl(url)
    }
}
