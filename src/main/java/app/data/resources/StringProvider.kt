/*
 * Lets callers get resource strings without holding an Android Context.
 */
package app.data.resources

/**
 * Exposes string resources.
 */
interface StringProvider {

    fun getString(resId: Int): String

    fun getFormattedString(resId: Int, value: String): String
}
