// View accessors for layout activity_search_result, as the Kotlin Android Extensions plugin (Gradle
// only) would generate them for 'import kotlinx.android.synthetic.main.activity_search_result.*'.
package kotlinx.android.synthetic.main.activity_search_result

import android.app.Activity
import android.widget.ImageButton
import com.renbero.kashif.R

/**
 * Declared non-null, so reading it on an activity whose layout lacks this button throws rather
 * than yielding null.
 */
val Activity.btnBackSettings: ImageButton
    get() = findViewById(R.id.btnBackSettings)
