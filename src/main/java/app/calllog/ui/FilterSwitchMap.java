/*
 * Gives each CallLogFilter constant a case number, indexed by its ordinal: ONLY_INCOMING 1,
 * ONLY_OUTGOING 2, ONLY_MISSED 3.
 */
package app.calllog.ui;

import app.calllog.filter.CallLogFilter;

public final class FilterSwitchMap
{
    /**
     * The array is sized to the constant count, so any filter without an entry keeps 0.
     */
    public static final int[] $SwitchMap$app$calllog$filter$CallLogFilter = new int[CallLogFilter.values().length];

    static
    {
        $SwitchMap$app$calllog$filter$CallLogFilter[CallLogFilter.ONLY_INCOMING.ordinal()] = 1;
        $SwitchMap$app$calllog$filter$CallLogFilter[CallLogFilter.ONLY_OUTGOING.ordinal()] = 2;
        $SwitchMap$app$calllog$filter$CallLogFilter[CallLogFilter.ONLY_MISSED.ordinal()] = 3;
    }
}
