/*
 * Finds the call-log layout's views through mapBindings, hands them to the parent's fields and
 * schedules a binding pass at once. The only state is the dirty mask. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero, each under the instance lock. No observable is tracked, so onFieldChange never has work
 * and no pass touches a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renbero.kashif.R;

import app.calls.main.CallLogViewModel;

/**
 * Binds the logs layout into ActivityCallLogsBinding's fields. No data is bound, and executeBindings
 * only clears the flags.
 */
public class ActivityCallLogsBindingImpl extends ActivityCallLogsBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to indices 1 to 3 and the root is index 0, so the array size is 4.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.layoutLogs, 3);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Starts at -1 so that every bit is set. A pending binding is therefore reported from creation
     * until the first pass clears the mask.
     */
    public long mDirtyFlags = -1L;


    public ActivityCallLogsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of length 4 using the indices in
        // sViewsWithIds, with the root at 0. The length must be at least one more than the largest
        // index put there, which is 3.
        this(bindingComponent, root, (Object[]) ViewDataBinding.mapBindings(bindingComponent, root,
                4, sIncludes, sViewsWithIds));
    }

    public ActivityCallLogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local field slots. The layoutLogs view (index 3) becomes frameContainer.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (FrameLayout) bindings[3],
                (Toolbar) bindings[2]);
        // Index 0 is the layout's root, which mapBindings finds by its binding tag. Clearing the
        // tag afterwards leaves the view with no binding marker.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        // Stores this binding on the root view so that the binding can later be retrieved from
        // that view.
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only marks one pending pass, which executeBindings clears without changing any
            // view.
            this.mDirtyFlags = 2L;
        }

        // requestRebind only schedules executeBindings, so the flag set above is read on a later
        // pass, not here.
        this.requestRebind();
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 reports success even though setViewModel keeps nothing.
        if (3 == variableId) {
            this.setViewModel((CallLogViewModel) variable);
        } else {
            // Any id other than 3 returns false, which tells a generic caller that the variable
            // does not belong to this layout.
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable CallLogViewModel viewModel) {

    }

    /**
     * Nothing is registered, so no change is ever handled.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
