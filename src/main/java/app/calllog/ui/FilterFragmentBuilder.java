/*
 * Declares an AndroidInjector for CallFilterFragment and an abstract Builder base type that
 * produces it.
 */
package app.calllog.ui;

import dagger.android.AndroidInjector;

public abstract interface FilterFragmentBuilder
  extends AndroidInjector<CallFilterFragment>
{
  public static abstract class FilterFragmentBuilderBase
    extends AndroidInjector.Builder<CallFilterFragment>
  {}
}
