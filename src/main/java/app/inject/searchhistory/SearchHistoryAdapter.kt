/*
 * Feeds a RecyclerView with saved search entries held in a mutable list owned by the adapter,
 * binding each row through a per-row item view model whose clicks call back into that row's
 * holder. A row tap reruns the search through the screen view model given to setViewModel, which
 * must be called before any tap. The overflow icon opens a popup offering save, share or delete.
 * Deleting asks for confirmation, removes the stored record and the list entry, then toggles the
 * activity's empty-state text and redraws the whole list.
 */
package app.inject.searchhistory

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
import app.binding.CallUtils
import app.ui.base.BaseViewHolder
import app.ui.binding.SearchHistoryListItemBinding
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.SearchModel

class SearchHistoryAdapter(private val activity: Activity, private val mSearchHistoryList: ArrayList<SearchModel>) :
    RecyclerView.Adapter<BaseViewHolder>() {

    private lateinit var mSearchHistoryViewModel: SearchHistoryViewModel

    /**
     * Appends without dropping earlier rows, so call clear first to replace the contents;
     * notifyDataSetChanged rebinds every visible row.
     */
    fun addItems(personModelList: List<SearchModel>) {
        mSearchHistoryList.addAll(personModelList)
        notifyDataSetChanged()
    }

    fun clear() {
        mSearchHistoryList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return SearchHistoryViewHolder(
            SearchHistoryListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() : Int {
        return mSearchHistoryList.size
    }

    fun setViewModel(viewModel: SearchHistoryViewModel) {
        this.mSearchHistoryViewModel = viewModel
    }

    inner class SearchHistoryViewHolder(
        private val binding: SearchHistoryListItemBinding
    ) : BaseViewHolder(binding.root), SearchHistoryItemViewModel.Listener,
        PopupMenu.OnMenuItemClickListener {

        private var viewModel: SearchHistoryItemViewModel? = null
        /**
         * Reassigned on every bind, so it always matches the entry this recycled holder currently
         * shows; the menu actions act on it.
         */
        private lateinit var personModel: SearchModel

        override fun onMoreClicked() {
            val popupMenu = PopupMenu(activity, binding.deleteIcon)
            popupMenu.menuInflater.inflate(R.menu.search_list_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener(this)
            popupMenu.show()
        }

        override fun onItemClicked() {
            // adapterPosition is read at click time, so the entry still matches the list after
            // earlier removals shifted rows.
            val searchModel: SearchModel = mSearchHistoryList[adapterPosition]
            Log.v("TAG", searchModel.formattedPhone)
            // The formatted phone and country code form the new query; this throws if country_code
            // is null.
            mSearchHistoryViewModel.let { presenter ->
                presenter.searchByPhone(
                    searchModel.formattedPhone,
                    searchModel.country_code!!
                )
            }
        }

        override fun bind(position: Int) {
            personModel = mSearchHistoryList[position]
            viewModel = SearchHistoryItemViewModel(
                personModel,
                this
            )
            // executePendingBindings applies the values at once so a recycled row does not briefly
            // show the previous entry.
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }

        // Shows the "no records" hint only when the history list is empty
        private fun updateEmptyState() {
            if (mSearchHistoryList.size > 0) {
                activity.findViewById<TextView>(R.id.txtNoRecordInfoSearch).visibility = View.GONE
            } else {
                activity.findViewById<TextView>(R.id.txtNoRecordInfoSearch).visibility = View.VISIBLE
            }
        }

        override fun onMenuItemClick(item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.menuSave -> {
                    CallUtils.saveContact(activity, personModel.name, personModel.displayPhone)
                    return true
                }
                R.id.menuShare -> {
                    CallUtils.shareContact(activity, personModel.name, personModel.displayPhone)
                    return true
                }
                R.id.menuDelete -> {
                    // The record is removed only from the positive button; pressing no or
                    // dismissing leaves both the stored data and the list untouched.
                    AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.app_name))
                        .setMessage(activity.getString(R.string.confirm_delete))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(android.R.string.yes) { _, _ ->
                            personModel.delete()
                            mSearchHistoryList.removeAt(position)
                            // Runs after removal so the hint appears when the last entry goes,
                            // e.g. size 1 drops to 0 and the text turns visible.
                            updateEmptyState()
                            notifyDataSetChanged()
                        }
                        .setNegativeButton(android.R.string.no, null)
                        .show()
                    return true
                }
                else -> return false
            }
        }

    }
}
