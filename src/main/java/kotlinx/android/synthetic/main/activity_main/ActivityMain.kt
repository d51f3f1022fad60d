// View accessors for layout activity_main, as the Kotlin Android Extensions plugin (Gradle only)
// would generate them for 'import kotlinx.android.synthetic.main.activity_main.*'.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.renbero.kashif.R

/**
 * Each read calls findViewById on the activity's current content, so it only works after
 * setContentView; nothing is cached.
 */
val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)

/**
 * Same uncached lookup, by R.id.drawer_layout.
 */
val Activity.drawer_layout: DrawerLayout
    get() = findViewById(R.id.drawer_layout)

/**
 * Same uncached lookup, by R.id.nav_view.
 */
val Activity.nav_view: NavigationView
    get() = findViewById(R.id.nav_view)
