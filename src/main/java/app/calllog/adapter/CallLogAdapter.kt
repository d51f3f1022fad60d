/*
 * Shows call-log rows from a list it shares with its creator and edits in place. On bind, each
 * holder listens for property changes on its model. It then lets the view model, once set, fill in
 * that model's call-type icons and caller name for the position and filter. Finally it binds the
 * model, with itself as the row's click handler. A click sends the holder's current adapter
 * position to the view model.
 */
package app.calllog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import app.calllog.filter.CallLogFilter
import app.calllog.filter.Callback
import app.calls.main.CallLogViewModel
import app.ui.base.BaseViewHolder
import app.ui.binding.ItemCallLogsBinding
import com.renbero.kashif.data.model.db.CallLogModel

/**
 * Renders item_call_logs rows. callLogList mirrors the view model's list for filter (callLogList
 * for NONE, callFilterList otherwise), so a row's position indexes both.
 */
class CallLogAdapter(
    private val context: Context,
    private val callLogList: MutableList<CallLogModel>,
    private val filter: CallLogFilter
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Stays null until setCallLogViewModel is called; until then rows are bound without the
     * view model's updates and clicks do nothing.
     */
    private var viewModel: CallLogViewModel? = null

    fun setCallLogViewModel(callLogViewModel: CallLogViewModel) {
        viewModel = callLogViewModel
    }

    /**
     * Adds to the shared list itself, so the creator's list holds the new rows too; every row is
     * redrawn, not only the added range.
     */
    fun appendCallLogs(callLogs: List<CallLogModel>) {
        callLogList.addAll(callLogs)
        notifyDataSetChanged()
    }

    fun clearCallLogs() {
        callLogList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return callLogList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemCallLogsBinding.inflate(LayoutInflater.from(context), parent, false)
        return CallLogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CallLogViewHolder(private val binding: ItemCallLogsBinding) :
        BaseViewHolder(binding.root), Callback {

        /** The icons land after the row is bound: the row then reads its item again. */
        private val iconsChanged = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The callback stays on every model this holder ever bound, so the identity check
                // drops changes from a model now shown in another row.
                if (sender === binding.mCallLog) binding.setCallLog(binding.mCallLog)
            }
        }

        override fun onEvent() {
            // The view model's position event hands the row to the hosting activity.
            viewModel?.setSelectedPosition(adapterPosition)
        }

        override fun bind(position: Int) {
            val model = callLogList[position]
            // Added before the view model's updates, so values they set after the row is bound
            // still reach it through iconsChanged.
            model.addOnPropertyChangedCallback(iconsChanged)
            // Icons of the last calls and the name (local records or server) are filled in by
            // the view model for this position of the filter's list.
            viewModel?.updateCallTypes(model, position, filter)
            viewModel?.updateCallerName(model, position, filter)
            binding.setCallLog(model)
            binding.setViewModel(this)
            // Applies the row's bindings at once instead of on the next frame, so the row has its
            // content when it is measured.
            binding.executePendingBindings()
        }
    }
}
