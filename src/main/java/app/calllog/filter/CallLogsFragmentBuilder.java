/*
 * Declares an AndroidInjector for CallLogsFragment, with a nested abstract Builder base type for
 * creating it.
 */
package app.calllog.filter;

import dagger.android.AndroidInjector;

public abstract interface CallLogsFragmentBuilder
  extends AndroidInjector<CallLogsFragment>
{
  public static abstract class CallLogsFragmentBuilderBase
    extends AndroidInjector.Builder<CallLogsFragment>
  {}
}
