/*
 * Shows a list of call records in a RecyclerView. Each row binds a CallHistoryItemViewModel, which
 * passes its taps back to the row's holder. A tap on the call area sends the record's formatted
 * phone and country code to the CallHistoryViewModel given through setCallHistoryViewModel. The
 * more button opens a popup with save, share and delete actions. The adapter changes the list it
 * was given in place: deleting, adding and clearing all edit it and then redraw every row.
 */
package app.callhistory.list

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import app.ui.binding.CallHistoryListItemBinding
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.CallModel
import app.binding.CallUtils

class CallHistoryAdapter(
    private val activity: Activity,
    private val callHistoryList: ArrayList<CallModel>
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Stays null until setCallHistoryViewModel is called, and the safe call in onCallClick makes
     * call taps do nothing until then.
     */
    private var viewModel: CallHistoryViewModel? = null

    inner class ItemViewHolder(private val binding: CallHistoryListItemBinding) :
        BaseViewHolder(binding.root), CallHistoryItemViewModel.ItemListener,
        PopupMenu.OnMenuItemClickListener {
        /**
         * Set in bind and read by the popup actions, so a row must be bound before its menu can be
         * used.
         */
        private lateinit var callModel: CallModel
        private var itemViewModel: CallHistoryItemViewModel? = null

        override fun onMoreClick() {
            // Anchors the popup to this row's more button, and this holder receives the item
            // clicks.
            val popup = PopupMenu(activity, binding.moreButton)
            popup.menuInflater.inflate(R.menu.search_list_menu, popup.menu)
            popup.setOnMenuItemClickListener(this)
            popup.show()
        }

        override fun onCallClick() {
            // Reads the list at the holder's current adapter position rather than the cached
            // callModel.
            val model = callHistoryList[adapterPosition]
            Log.v("TAG", model.formattedPhone)
            // The non-null assertion throws if the record has no country code.
            viewModel?.searchByPhone(model.formattedPhone, model.country_code!!)
        }

        /**
         * A new item view model is built for every bind, so a recycled row never keeps the
         * previous record's fields. executePendingBindings applies the values now, not on the next
         * frame.
         */
        override fun bind(position: Int) {
            val callModel = callHistoryList[position]
            this.callModel = callModel
            val viewModel = CallHistoryItemViewModel(callModel, this)
            itemViewModel = viewModel
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }

        /**
         * Returns true for the three handled items and false for any other, which leaves other ids
         * unhandled.
         */
        override fun onMenuItemClick(item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.menuSave -> {
                    CallUtils.saveContact(activity, callModel.name, callModel.displayPhone)
                    return true
                }
                R.id.menuShare -> {
                    CallUtils.shareContact(activity, callModel.name, callModel.displayPhone)
                    return true
                }
                R.id.menuDelete -> {
                    // The record is deleted only when the positive button is pressed, and the
                    // negative button just closes the dialog.
                    AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.app_name))
                        .setMessage(activity.getString(R.string.confirm_delete))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(android.R.string.yes) { _,
                                                                   _ ->
                            callModel.delete()
                            callHistoryList.removeAt(position)
                            toggleEmptyState()
                            // Redraws every row after the removal.
                            notifyDataSetChanged()
                        }
                        .setNegativeButton(android.R.string.no, null).show()
                    return true
                }
                else -> {
                    return false
                }
            }
        }
    }

    /**
     * Appends to the end of the list without updating the empty-state text.
     */
    fun addCallModels(callModels: List<CallModel>) {
        callHistoryList.addAll(callModels)
        notifyDataSetChanged()
    }

    /**
     * Empties the list without updating the empty-state text.
     */
    fun clearCallModels() {
        callHistoryList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Binding is left to the holder, which reads the list at that position.
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return callHistoryList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding =
            CallHistoryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    fun setCallHistoryViewModel(callHistoryViewModel: CallHistoryViewModel) {
        viewModel = callHistoryViewModel
    }

    /**
     * Finds txtNoRecordInfo in the hosting activity, hides it when the list has entries and shows
     * it when empty. It is called only after a delete.
     */
    private fun toggleEmptyState() {
        if (callHistoryList.size > 0) {
            val itemView = activity.findViewById<TextView>(R.id.txtNoRecordInfo)
            itemView.visibility = View.GONE
        } else {
            val itemView = activity.findViewById<TextView>(R.id.txtNoRecordInfo)
            itemView.visibility = View.VISIBLE
        }
    }
}
