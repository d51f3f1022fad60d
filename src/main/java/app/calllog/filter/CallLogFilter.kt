/*
 * Lists the ways the call log can be filtered, each with a number that fromValue turns back into
 * the matching filter.
 */
package app.calllog.filter

enum class CallLogFilter(val value: Int) {
    NONE(1),
    ONLY_INCOMING(2),
    ONLY_OUTGOING(3),
    ONLY_MISSED(4);

    companion object Converter {

        /**
         * Any number outside 1 to 4, such as 0, maps to NONE.
         */
        internal fun fromValue(value: Int): CallLogFilter {
            return when (value) {
                1 -> NONE
                2 -> ONLY_INCOMING
                3 -> ONLY_OUTGOING
                4 -> ONLY_MISSED
                else -> NONE
            }
        }
    }
}
