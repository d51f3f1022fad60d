/*
 * Forwards a compound button's checked-state change to a callback, along with the fixed position
 * the listener was built with. One callback can serve many list rows and still tell which row
 * changed.
 */
package app.ui.listener;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final CheckedChangeCallback mCheckedChangeCallback;
    public final int mPosition;

    public CheckedChangeListener(CheckedChangeCallback callback, int position) {
        mCheckedChangeCallback = callback;
        mPosition = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Passes the stored position first, then the button and its new state.
        mCheckedChangeCallback.onItemCheckedChanged(mPosition, compoundButton, isChecked);
    }

    public interface CheckedChangeCallback {
        void onItemCheckedChanged(int position, CompoundButton compoundButton, boolean isChecked);
    }
}
