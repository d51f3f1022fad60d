/*
 * Finds the root LinearLayout, the result RecyclerView and a back button, and feeds the
 * SearchResultPresenter's result list to the RecyclerView. Setting the presenter, a change in the
 * observed list and invalidateAll each raise a bit in mDirtyFlags and request a rebind.
 * executeBindings handles all raised bits in a single pass. The constructor ends with
 * invalidateAll, so the list is bound once even if no presenter is ever set; in that case the
 * adapter receives null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbero.kashif.R;
import com.renbero.kashif.data.model.db.SearchModel;

import app.binding.BindingAdapters;
import app.inject.searchresult.SearchResultPresenter;

/**
 * Passes the search results of a SearchResultPresenter to the RecyclerView through
 * BindingAdapters.bindResultAdapter, and rebinds when the list reports a change.
 */
public class ActivitySearchResultBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 is the root and 1 the tagged list, so the array size is 3.
        sViewsWithIds.put(R.id.btnBackSettings, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView listSearchResultItems;
    @NonNull
    public final ImageButton btnBackSettings;
    @Bindable
    public SearchResultPresenter viewModel;
    // bits: 0x1 result list, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ActivitySearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The back button is cast from index 2, but it keeps its tag and this class gives it no
     * listener.
     */
    public ActivitySearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field slot, index 0, holds the observed result list.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listSearchResultItems = (RecyclerView) bindings[1];
        this.listSearchResultItems.setTag(null);
        this.btnBackSettings = (ImageButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit and drops any others. That is enough, because bit 4 alone
     * passes the mask in executeBindings.
     */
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
        if (3 == variableId) {
            setViewModel((SearchResultPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the bit is raised, so a pass that sees bit 2 always reads the
     * new presenter. notifyPropertyChanged then tells observers of this binding that variable 3
     * changed.
     */
    public void setViewModel(@Nullable SearchResultPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the result list; only whole-list changes (field id 0) mark it dirty.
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
        // The flags are read and zeroed under the lock but the binding work is done outside it. A
        // bit raised during the pass is therefore kept for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchResultPresenter viewModel = this.viewModel;
        ObservableArrayList<SearchModel> searchResults = null;
        // Any of the three bits re-reads the list and re-registers slot 0.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                searchResults = viewModel.getSearchResults();
            }
            // Registering a new list in slot 0 stops observing the previous one, so a later change
            // in the old list no longer reaches onFieldChange.
            updateRegistration(0, searchResults);
            BindingAdapters.bindResultAdapter(this.listSearchResultItems, searchResults);
        }
    }
}
