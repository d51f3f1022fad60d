/*
 * Maps each CallType, by ordinal, to a small case number: INCOMING to 1, OUTGOING to 2, and any
 * other constant to 0.
 */
package app.callinfo.presenter;

import app.binding.CallType;

public final class CallTypeMapping
{
    public static final int[] $SwitchMap$app$binding$CallType = new int[CallType.values().length];

    static
    {
        $SwitchMap$app$binding$CallType[CallType.INCOMING.ordinal()] = 1;
        $SwitchMap$app$binding$CallType[CallType.OUTGOING.ordinal()] = 2;
    }
}
