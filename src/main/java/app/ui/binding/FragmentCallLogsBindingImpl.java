/*
 * Connects the call log screen's list to its view model. Setting the view model or a change to the
 * observed list raises dirty bits, and requestRebind schedules a pass. executeBindings then
 * re-reads the list, moves the observer registration to it and hands it to the adapter helper. The
 * constructors map the root's tagged views once, and invalidateAll forces the first full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.calls.main.CallLogViewModel;

import com.renbero.kashif.data.model.db.CallLogModel;

/**
 * Binds the call log screen's RecyclerView to the view model's observable call log list, which is
 * observed as local field 0. Dirty bits are swapped out under the lock and applied in
 * executeBindings.
 */
public class FragmentCallLogsBindingImpl extends FragmentCallLogsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    // dirty bits: 0x1 call log list, 0x2 viewModel, 0x4 rebind all
    public long dirtyFlags = -1L;

    public FragmentCallLogsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts and no id map, only the tagged RecyclerView is mapped, into
        // bindings[0].
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1,
                        includedLayouts, viewIdMap));
    }

    /**
     * Expects the array from mapBindings with the RecyclerView at index 0. The count 1 passed up
     * is the number of observable slots, which matches the single slot 0 used in
     * updateRegistration.
     */
    public FragmentCallLogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[0]
        );
        // Clears the tag that mapBindings used to find the view. setRootTag links the root back to
        // this binding, and invalidateAll then schedules the first pass.
        this.listCallLogs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 4 lies inside the 7 mask, so the next
            // pass redoes everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is still owed. The read takes the same lock the setters
            // use.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false so the caller knows it was
        // not handled.
        if (3 == variableId) {
            setViewModel((CallLogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model before raising 0x2, so the next executeBindings sees it.
     * notifyPropertyChanged(3) uses the same id that setVariable accepts.
     */
    public void setViewModel(@Nullable CallLogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeList((ObservableArrayList<CallLogModel>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeList(ObservableArrayList<CallLogModel> List, int fieldId) {
        // Only field id 0 marks the list dirty. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so changes raised while binding are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableArrayList<CallLogModel> viewModelGetCallLogList = null;
        CallLogViewModel viewModel = this.viewModel;

        // Any of the three bits re-reads the list and re-registers field 0, so a new view model
        // swaps the observed list. A null view model unregisters it and hands null to the adapter.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                // read viewModel.callLogList
                viewModelGetCallLogList = viewModel.getCallLogList();
            }
            updateRegistration(0, viewModelGetCallLogList);
        }
        if ((dirtyFlags & 7L) != 0) {
            // Runs whenever any bit is set, so a change to the list's contents also reaches the
            // adapter helper, not just a new list.
            BindingAdapters.bindLogAdapter(this.listCallLogs, viewModelGetCallLogList);
        }
    }
}
