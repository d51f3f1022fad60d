package app.calllog.ui;

import app.calllog.filter.CallLogFilter;

public final class FilterSwitchMap
{
    /**
     * Sized from values(), so indexing by ordinal never overflows.
     */
    public static final int[] $SwitchMap$app$main$core$calls$logs$list$CallLogFilterType = new int[CallLogFilter.values().length];

    static
    {
        $SwitchMap$app$main$core$calls$logs$list$CallLogFilterType[CallLogFilter.ONLY_INCOMING.ordinal()] = 1;
        $SwitchMap$app$main$core$calls$logs$list$CallLogFilterType[CallLogFilter.ONLY_OUTGOING.ordinal()] = 2;
        // Filter constants not listed keep 0, matching no case.
        $SwitchMap$app$main$core$calls$logs$list$CallLogFilterType[CallLogFilter.ONLY_MISSED.ordinal()] = 3;
    }
}
