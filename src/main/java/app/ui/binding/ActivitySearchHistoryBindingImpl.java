/*
 * Connects the RecyclerView to the stored searches of a SearchHistoryViewModel. Setting the view
 * model, a list change reported to onFieldChange, and invalidateAll each raise a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and, if any bit
 * is set, reads the list again, registers it in slot 0 and passes it to
 * BindingAdapters.bindSearchAdapter. The constructor ends with invalidateAll, so the first pass
 * always runs.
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
import com.renbero.kashif.data.model.db.SearchModel;

import app.binding.BindingAdapters;
import app.inject.searchhistory.SearchHistoryViewModel;

/**
 * Passes the stored searches of a SearchHistoryViewModel to the RecyclerView through
 * BindingAdapters.bindSearchAdapter, and rebinds when the list reports a change.
 */
public class ActivitySearchHistoryBindingImpl extends ActivitySearchHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to indices 3 to 8. Indices 0 to 2 are found by tag, so the array size is 9.
        sViewsWithIds.put(R.id.backgroundView, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.btnBackSettings, 6);
        sViewsWithIds.put(R.id.txtTitleSettings, 7);
        sViewsWithIds.put(R.id.txtNoRecordInfoSearch, 8);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    // bits: 0x1 search list, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ActivitySearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * In the mapped array, index 0 is the CoordinatorLayout, 1 is the RelativeLayout kept as
     * rootLayout and 2 is the RecyclerView. Indices 3 to 8 come from the id table, so the view
     * with id btnBackSettings becomes menuButton, and txtTitleSettings and txtNoRecordInfoSearch
     * become titleText and subtitleText.
     */
    public ActivitySearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field slot, index 0, holds the observed search list.
        super(bindingComponent, root, 1, (View) bindings[3], (AppBarLayout) bindings[4], (ImageButton) bindings[6],
                (RecyclerView) bindings[2], (CoordinatorLayout) bindings[0], (Toolbar) bindings[5],
                (TextView) bindings[7], (TextView) bindings[8]);
        // Only the three views found by tag have their tags cleared; the views found by id are
        // left as they are.
        this.recycler.setTag(null);
        this.coordinator.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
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
        // Id 3 is the only variable this binding accepts, and the same id is sent to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (3 == variableId) {
            setViewModel((SearchHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        SearchHistoryViewModel viewModel = this.mViewModel;
        ObservableArrayList<SearchModel> searchResults = null;
        // Mask 7 covers all three bits, so the list is read again on a list change, a new view
        // model or a full rebind. For example, a view model set on a fresh binding gives flags 4 |
        // 2 = 6, and both are handled in one pass. With no view model the list is null:
        // registering null stops observing the old list, and the adapter receives null.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                searchResults = viewModel.getSearchResults();
            }
            updateRegistration(0, searchResults);
            BindingAdapters.bindSearchAdapter(this.recycler, searchResults);
        }
    }
}
