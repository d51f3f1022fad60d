package app.binding

/**
 * Each constant carries its own name as the analytics item id.
 */
enum class ContentType(private val value: String) {
    EVENT("EVENT"),
    SCREEN("SCREEN");

    fun getValue(): String {
        return value
    }
}
