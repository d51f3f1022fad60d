/*
 * Turns a view click into a callback call that carries the position fixed at construction, so one
 * ItemClickCallback can handle clicks from many rows.
 */
package app.ui.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final ItemClickCallback mItemClickCallback;
    public final int mPosition;

    public ClickListener(ItemClickCallback callback, int position) {
        mItemClickCallback = callback;
        mPosition = position;
    }

    @Override
    public void onClick(View view) {
        mItemClickCallback.onItemClick(mPosition, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
