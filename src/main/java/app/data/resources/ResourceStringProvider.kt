/*
 * Resolves string resource ids through the given Context; the formatted variant fills in one
 * format argument.
 */
package app.data.resources

import android.content.Context

/**
 * Exposes string resources.
 */
class ResourceStringProvider(private val mContext: Context) : StringProvider {

    override fun getString(resId: Int): String = mContext.getString(resId)

    override fun getFormattedString(resId: Int, value: String): String  = mContext.getString(resId, value)
}
