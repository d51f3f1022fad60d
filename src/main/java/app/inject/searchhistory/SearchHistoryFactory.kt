/*
 * Builds the search-history screen's parts: an adapter over a fresh empty list, a
 * LinearLayoutManager with the default vertical orientation, and the view model. Adapter and view
 * model are made separately, so the caller links them with setViewModel.
 */
package app.inject.searchhistory

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.connection.ConnectionEventListener
import app.data.DataManager
import app.data.resources.StringProvider
import com.renbero.kashif.ui.searchhistory.SearchHistoryActivity

class SearchHistoryFactory {

    fun createAdapter(activity: SearchHistoryActivity): SearchHistoryAdapter {
        return SearchHistoryAdapter(activity, ArrayList())
    }

    fun createLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    fun createViewModel(
        dataManager: DataManager,
        resourceProvider: StringProvider,
        analyticsHelper: ConnectionEventListener
    ) = SearchHistoryViewModel(dataManager, resourceProvider, analyticsHelper)
}
