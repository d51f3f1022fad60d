package app.calllog.ui;

import app.main.core.calls.logs.list.CallLogFilterType;

public final class FilterSwitchMap
{
    /**
     * Sized from values(), so indexing by ordinal never overflows.
     */
    public static final int[] $SwitchMap$app$main$core$calls$logs$list$CallLogFilterType = new int[CallLogFilterType.values().length];

    static
    {
        $SwitchMap$app$main$core$calls$logs$list$CallLogFilterType[CallLogFilterType.ONLY_INCOMING.ordinal()] = 1;
        $SwitchMap$app$main$core$calls$logs$list$CallLogFilterType[CallLogFilterType.ONLY_OUTGOING.ordinal()] = 2;
        // Filter constants not listed keep 0, matching no case.
        $SwitchMap$app$main$core$calls$logs$list$CallLogFilterType[CallLogFilterType.ONLY_MISSED.ordinal()] = 3;
    }
}
