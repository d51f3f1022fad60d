/*
 * Builds the call history screen's adapter, view model and linear layout manager, so the activity
 * does not construct them itself.
 */
package app.callhistory.list

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.connection.ConnectionEventListener
import app.data.DataManager
import app.data.resources.StringProvider
import com.renbero.kashif.ui.callhistory.CallHistoryActivity

class CallHistoryProvider {

    fun createAdapter(
        activity: CallHistoryActivity,
        callHistoryViewModel: CallHistoryViewModel
    ): CallHistoryAdapter {
        // The adapter starts with an empty list. The view model argument is not passed on, so
        // callers must still call setCallHistoryViewModel for call taps to reach it.
        return CallHistoryAdapter(activity, ArrayList())
    }

    fun createViewModel(
        dataManager: DataManager,
        resourceProvider: StringProvider,
        analyticsHelper: ConnectionEventListener
    ): CallHistoryViewModel {
        return CallHistoryViewModel(dataManager, resourceProvider, analyticsHelper)
    }

    fun createLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

}
