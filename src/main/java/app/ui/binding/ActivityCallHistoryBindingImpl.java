/*
 * The constructor maps views by tag and by id into an array of nine, hands them to the base class,
 * clears the tags and queues a full bind. Replacing the view model, or a change event on the
 * observed list, sets dirty bits under the instance lock. executeBindings then clears those bits,
 * re-registers slot 0 on the current list and passes that list to the RecyclerView's binding
 * adapter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renbero.kashif.R;
import com.renbero.kashif.data.model.db.CallModel;

import app.binding.BindingAdapters;
import app.callhistory.list.CallHistoryViewModel;

/**
 * Passes the call list of a CallHistoryViewModel to the RecyclerView through
 * BindingAdapters.bindCallAdapter, and rebinds when the list reports a change.
 */
public class ActivityCallHistoryBindingImpl extends ActivityCallHistoryBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to binding indices 3 to 8. Indices 0 to 2 are found by tag, so mapBindings needs
        // an array of 9.
        sViewsWithIds.put(R.id.adsLayout, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.btnBackSettings, 6);
        sViewsWithIds.put(R.id.txtTitleSettings, 7);
        sViewsWithIds.put(R.id.txtNoRecordInfo, 8);
    }

    /**
     * Found by tag at index 1 and kept only in this class; the base class has no field for it.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1L;

    public ActivityCallHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (Object[]) ViewDataBinding.mapBindings(bindingComponent, root,
                9, sIncludes, sViewsWithIds));
    }

    public ActivityCallHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field slot, index 0, holds the observed call list.
        super(bindingComponent, root, 1, (View) bindings[3], (AppBarLayout) bindings[4],
                (ImageButton) bindings[6], (RecyclerView) bindings[2],
                (CoordinatorLayout) bindings[0], (Toolbar) bindings[5],
                (TextView) bindings[8], (TextView) bindings[7]);

        // Only the three tagged views have binding tags to clear; the views found by id keep
        // theirs.
        this.recyclerView.setTag((Object) null);
        this.coordinatorLayout.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag((Object) null);

        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag bits are 1 when the list changes, 2 when the view model is replaced, and 4 for
            // a full refresh.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the only variable id accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((CallHistoryViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable CallHistoryViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 alone reaches the mask of 7 in executeBindings, so a new view model rebinds
            // the list.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean result = true;
        switch (localFieldId) {
            case 0:
                // Slot 0 is the list registered in executeBindings. Other slots are not used and
                // return false.
                result = onListChanged((ObservableArrayList<CallModel>) object, fieldId);
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    public final boolean onListChanged(ObservableArrayList<CallModel> list, int fieldId) {

        // Only fieldId 0 marks the list dirty. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps any bits already pending. Returning true makes the base class request a
                // rebind.
                mDirtyFlags |= 1;
                return true;
            }
        } else {
            return false;
        }
    }

    public void executeBindings() {

        long value;

        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            value = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CallHistoryViewModel viewModel = this.viewModel;

        // A mask of 7 covers all three bits, so any change re-reads and rebinds the list.
        long valueA = value & 7L;
        ObservableArrayList<CallModel> callList = null;

        if (valueA != 0) {
            // A null view model leaves callList null. Registering null drops the observer on the
            // previous list, and the adapter then receives null.
            if (viewModel != null) {
                callList = viewModel.getCallModels();
            }
            // Registering slot 0 replaces the list it observed before, so only the current view
            // model's list triggers onListChanged.
            this.updateRegistration(0, callList);
        }

        // Example: an add to the list sets bit 1, and 1 & 7 is nonzero, so the same list is handed
        // to bindCallAdapter again, not only when the list object changes.
        if (valueA != 0) {
            BindingAdapters.bindCallAdapter(this.recyclerView, callList);
        }

    }

}
