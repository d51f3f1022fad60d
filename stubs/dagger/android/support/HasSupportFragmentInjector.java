// Stand-in for dagger-android-support's HasSupportFragmentInjector in its androidx form: the served
// artifact is built against android.support.v4.app.Fragment, which this app does not use.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Provides the injector for the androidx fragments it hosts. */
public interface HasSupportFragmentInjector {
  AndroidInjector<Fragment> supportFragmentInjector();
}
