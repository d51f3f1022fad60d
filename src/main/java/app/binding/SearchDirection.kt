/*
 * Direction of a lookup, with the short codes "o", "i" and "s" returned by getValue.
 */
package app.binding

enum class SearchDirection(private val value: String) {
    OUTGOING("o"),
    INCOMING("i"),
    SEARCH("s");

    fun getValue(): String {
        return value
    }
}
