/*
 * Dagger Android injector for MainActivity, whose abstract builder is seeded with the activity
 * instance.
 */
package app.inject;

import com.renbero.kashif.ui.main.MainActivity;

public interface MainSubcomponent extends dagger.android.AndroidInjector<MainActivity> {
  abstract class MainSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<MainActivity> {}
}
