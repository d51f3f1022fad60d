package app.ui.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A base ViewHolder described the item view and metadata about its place within the RecyclerView.
 */
abstract class BaseViewHolder(itemView: View) :
		RecyclerView.ViewHolder(itemView) {

    /**
     * Binds the item at the given position to this holder.
     */
    abstract fun bind(position: Int)
}
