package app.di

import com.renbero.kashif.R

/**
 * Ids of views that adapters and fragments look up outside their own bindings.
 */
object ViewIds {
    const val txtNoRecordInfo = R.id.txtNoRecordInfo
    const val txtNoRecordInfoSearch = R.id.txtNoRecordInfoSearch
    const val filteredToolbar = R.id.filteredToolbar
}
