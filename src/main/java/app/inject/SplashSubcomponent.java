package app.inject;

import com.renbero.kashif.ui.splash.SplashActivity;

/**
 * Typed on SplashActivity, like its nested builder class.
 */
public interface SplashSubcomponent extends b.a.b_2<SplashActivity> {
  abstract class SplashSubcomponentBuilder extends b.a.b_2.a_2<SplashActivity> {}
}
