/*
 * Dagger Android injector for SplashActivity, whose abstract builder is seeded with the activity
 * by AndroidInjector.Builder.
 */
package app.inject;

import com.renbero.kashif.ui.splash.SplashActivity;

public interface SplashSubcomponent extends dagger.android.AndroidInjector<SplashActivity> {
  abstract class SplashSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<SplashActivity> {}
}
