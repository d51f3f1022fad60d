// View accessors for layout activity_open_url, as the Kotlin Android Extensions plugin (Gradle only)
// would generate them for 'import kotlinx.android.synthetic.main.activity_open_url.*'.
package kotlinx.android.synthetic.main.activity_open_url

import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.renbero.kashif.R

/**
 * Declared non-null, so reading it throws when the current layout has no view with this id.
 */
val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)

/**
 * Nullable, so callers get null where the layout lacks the web view.
 */
val Activity.wvContactUs: WebView?
    get() = findViewById(R.id.wvContactUs)
