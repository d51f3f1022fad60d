/*
 * Feeds a RecyclerView with search results and, while pages remain, one trailing footer row that
 * asks for the next page. The caller appends results with addPersonModels, records the page count
 * with setTotalPages and advances the counter with nextPage. getItemCount and getItemViewType both
 * compare currentPage with totalPages to decide whether the footer exists. A footer tap reports
 * currentPage to the ResultAdapterListener, which must be set first. A tap on a result opens a
 * popup menu to save or share that contact.
 */
package app.inject.searchresult

import android.app.Activity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.binding.CallUtils
import app.ui.base.BaseViewHolder
import app.ui.binding.ListItemFooterBinding
import app.ui.binding.SearchResultListItemBinding
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.SearchModel

class SearchResultAdapter
(private val activity: Activity, private val personModelList: ArrayList<SearchModel>) : RecyclerView.Adapter<BaseViewHolder>(){

    private val footerViewType = 1
    private var totalPages: Int = 1
    // Starts at 2, the page the first footer tap requests, and the footer shows only while this is
    // no greater than totalPages.
    private var currentPage: Int = 2
    // This must be set through setListener before a footer is tapped, or the lateinit access
    // throws.
    private lateinit var listener: ResultAdapterListener

    fun addPersonModels(personModels: List<SearchModel>) {
        personModelList.addAll(personModels)
        notifyDataSetChanged()
    }

    fun clearItems() {
        personModelList.clear()
        notifyDataSetChanged()
    }

    fun setTotalPages(totalPages: Int) {
        this.totalPages = totalPages
    }

    fun nextPage() {
        currentPage++
    }

    fun setListener(listener: ResultAdapterListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // one extra row for the "load more" footer while pages remain
        return if (personModelList.size != 0) {
            // For example, 10 results with currentPage 2 and totalPages 3 give 11 rows. After
            // nextPage twice, currentPage is 4 and the count drops to 10. An empty list shows no
            // footer.
            if (currentPage <= totalPages) personModelList.size + 1 else personModelList.size
        } else 0

    }

    override fun getItemViewType(position: Int): Int {
        // The footer is the row just past the last result, and all other rows get the default type
        // 0 from super.
        return if (currentPage <= totalPages && position == personModelList.size)
            footerViewType
        else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // Each holder knows its own binding, so binding only passes the position through.
            holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == footerViewType) {
            val footerBinding = ListItemFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FooterViewHolder(footerBinding)
        } else {
            val itemBinding = SearchResultListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SearchResultViewHolder(itemBinding)
        }
    }

    interface ResultAdapterListener {
        fun onLoadMore(page: Int)
    }

    // An inner class, so it can read the adapter's currentPage and listener.
    inner class FooterViewHolder internal constructor(private val binding: ListItemFooterBinding) : BaseViewHolder(binding.root), FooterItemViewModel.FooterListener {

        private lateinit var viewModel: FooterItemViewModel

        override fun onFooterClick() {
            // Reports the counter as it is now, and moving to the following page is left to
            // nextPage.
            listener.onLoadMore(currentPage)
        }

        override fun bind(position: Int) {
            // Builds a new view model on each bind, with this holder as its click listener.
            viewModel = FooterItemViewModel(this)
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }

    inner class SearchResultViewHolder
    internal constructor(private val binding: SearchResultListItemBinding) : BaseViewHolder(binding.root), SearchItemViewModel.SearchItemListener, PopupMenu.OnMenuItemClickListener {

        private lateinit var viewModel: SearchItemViewModel
        private lateinit var personModel: SearchModel

        override fun onClick() {
            // The menu is anchored to the row's deleteView.
            val menu = PopupMenu(activity, binding.deleteView)
            menu.menuInflater.inflate(R.menu.search_result_menu, menu.menu)
            menu.setOnMenuItemClickListener(this)
            menu.show()
        }

        override fun bind(position: Int) {
            val model = personModelList[position]
            // Kept so the menu handler acts on the contact this holder currently shows, even after
            // rebinding.
            personModel = model
            viewModel = SearchItemViewModel(model, this)
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }

        override fun onMenuItemClick(item: MenuItem?): Boolean {
            // Returns true only for the save and share ids, marking the click as handled.
            return when (item?.itemId) {
                R.id.menuSave -> {
                    CallUtils.saveContact(activity, personModel.name, personModel.formattedPhone)
                    true
                }
                R.id.menuShare -> {
                    CallUtils.shareContact(activity, personModel.name, personModel.formattedPhone)
                    true
                }
                else -> false
            }
        }
    }
}
