/*
 * Maps the root LinearLayout, a RecyclerView and a toolbar, and passes the CallLogViewModel's
 * filtered call log list to BindingAdapters.bindFilterLogAdapter. setViewModel, a change in the
 * observed list and invalidateAll each raise one bit of mDirtyFlags and request a rebind.
 * executeBindings handles them in one pass that reads the list again and registers it again. The
 * constructor's invalidateAll ensures one pass even with no view model, and that pass binds a null
 * list.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbero.kashif.R;
import com.renbero.kashif.data.model.db.CallLogModel;

import app.binding.BindingAdapters;
import app.calls.main.CallLogViewModel;

/**
 * Binds the filtered call log list of a CallLogViewModel to the RecyclerView through
 * BindingAdapters.bindFilterLogAdapter, and rebinds when the list reports a change.
 */
public class FragmentCallFiltersBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar is the only view found by id, at index 2; index 0 is the root and index 1 is
        // the tagged list, which gives the array size 3.
        sViewsWithIds.put(R.id.filteredToolbar, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView listCallFilters;
    @NonNull
    public final Toolbar filteredToolbar;
    @Bindable
    public CallLogViewModel viewModel;
    // bits: 0x1 filtered list, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public FragmentCallFiltersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentCallFiltersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the filtered list.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listCallFilters = (RecyclerView) bindings[1];
        this.listCallFilters.setTag(null);
        this.filteredToolbar = (Toolbar) bindings[2];
        // The toolbar keeps its tag; only the two views found by tag were cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((CallLogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CallLogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a report for slot 0 with field id 0 marks the list dirty; any other report returns
        // false and raises no bit.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CallLogViewModel viewModel = this.viewModel;
        ObservableArrayList<CallLogModel> callFilterList = null;
        // Mask 7 covers the list, view model and full-rebind bits. For example, if the list
        // changes after a bind, the flags are 1 and 1 & 7 = 1, so the list is read again from the
        // view model, registered again and passed to the adapter anew.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                callFilterList = viewModel.getCallFilterList();
            }
            updateRegistration(0, callFilterList);
            BindingAdapters.bindFilterLogAdapter(this.listCallFilters, callFilterList);
        }
    }
}
