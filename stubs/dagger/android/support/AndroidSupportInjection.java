// Stand-in for dagger-android-support's AndroidSupportInjection in its androidx form: the served
// artifact is built against android.support.v4.app.Fragment, which this app does not use.
package dagger.android.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Injects a fragment through the nearest parent fragment, activity or application that hosts an injector. */
public final class AndroidSupportInjection {

  public static void inject(Fragment fragment) {
    HasSupportFragmentInjector host = findHost(fragment);
    // A null injector fails here without dagger-android's message naming the host class.
    host.supportFragmentInjector().inject(fragment);
  }

  private static HasSupportFragmentInjector findHost(Fragment fragment) {
    for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
      if (parent instanceof HasSupportFragmentInjector) {
        return (HasSupportFragmentInjector) parent;
      }
    }
    Activity activity = fragment.getActivity();
    if (activity instanceof HasSupportFragmentInjector) {
      return (HasSupportFragmentInjector) activity;
    }
    if (activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
      return (HasSupportFragmentInjector) activity.getApplication();
    }
    throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
  }

  private AndroidSupportInjection() {}
}
