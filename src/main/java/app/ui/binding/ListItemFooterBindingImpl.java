/*
 * Connects a FooterItemViewModel to the footer row. The constructor collects the two tagged views,
 * builds one click listener and schedules a full refresh. mDirtyFlags is the shared state:
 * invalidateAll and setItem set bits under the object lock and request a rebind, and
 * executeBindings takes the bits and clears them. The only visible effect of a pass is attaching
 * the listener to textView, and a click ends in onItemClick, which calls the current item's
 * onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.inject.searchresult.FooterItemViewModel;
import app.ui.listener.ClickListener;
import app.ui.listener.ClickListener.ItemClickCallback;

/**
 * Binds a FooterItemViewModel to a layout with a ConstraintLayout root and one TextView. Its only
 * behavior is sending clicks on the text view to item.onClick().
 */
public class ListItemFooterBindingImpl extends ListItemFooterBinding implements ItemClickCallback {
/**
 * ListItemFooterBindingImpl
 * This class provides binding for view model and view in layout
 */
    
    /**
     * sIncludes
     *
     * This is typically used when including one layout into another.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * sViewsWithIds
     *
     * Map of ids within a view to their associated binding indices.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    
    /**
     * constraintLayout
     * ConstraintLayout object
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    
    /**
     * textView
     * TextView object
     */
    @NonNull
    public final TextView textView;
    
    /**
     * clickListener
     * View.OnClickListener object
     */
    @Nullable
    public final View.OnClickListener clickListener;
    
    // Dirty flags of the pending bindings
    public long mDirtyFlags = -1l;
    
    /**
     * ListItemFooterBindingImpl
     * Constructor
     *
     * @param bindingComponent DataBindingComponent object
     * @param root         View object
     */
    public ListItemFooterBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                             @NonNull final View root) {
        // The array size is 2 because the bindings hold index 0 (constraintLayout) and index 1
        // (textView). With no includes and no id map, only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                                                 sViewsWithIds));
    }
    
    /**
     * ListItemFooterBindingImpl
     * Constructor
     *
     * @param bindingComponent DataBindingComponent object
     * @param root         View object
     * @param bindings         Object array
     */
    public ListItemFooterBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The local field count is 0, so no observable is ever registered. That is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        
        // Objects init
        constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view, so the tag is not read again as a
        // binding marker.
        constraintLayout.setTag(null);
        // bindings[1] is the second tagged view that mapBindings found; the cast throws
        // ClassCastException if that view is not a TextView.
        textView = (TextView) bindings[1];
        textView.setTag(null);
        
        // Records this binding on the root view, which lets DataBindingUtil.getBinding return it
        // from that view later.
        setRootTag(root);
        
        // Listeners
        clickListener = new ClickListener(this, 1);
        
        // Invalidate and refresh
        invalidateAll();
    }
    
    /**
     * invalidateAll
     * Invalidates all the properties associated with this binding object.
     * That is, it sets the dirty flags so that all bindings run again.
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings. The assignment replaces any earlier bits,
        // including the initial -1, because bit 2 alone already makes executeBindings do all its
        // work.
        synchronized (this) {
            // Bit 2 marks a full refresh, which is the only bit executeBindings acts on. Bit 1
            // comes from setItem.
            mDirtyFlags = 2;
        }
        // requestRebind only schedules executeBindings, so the listener is attached on a later
        // pass, not inside this call.
        requestRebind();
    }
    
    /**
     * hasPendingBindings
     * Property indicates whether this binding has pending changes to be processed.
     *
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction, when invalidateAll sets bit 2, until a pass clears
            // the flags. A later setItem makes it true again, even though a pass with only bit 1
            // changes nothing on screen.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }
    
    /**
     * setVariable
     * Sets the variable value.
     *
     * @param variableId int value variableId
     * @param variable   Object variable
     *
     * @return true if the variable was set, false otherwise
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        
        // Only the item variable is bound
        if (3 == variableId) {
            // A value of another type makes this cast throw ClassCastException. Null is accepted
            // and clears the item.
            setItem((FooterItemViewModel) variable);
        } else {
            // Any other id is left alone and reported as false, so the caller can tell that the
            // variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * setItem
     * This method will get called to bind the item view model.
     *
     * @param item to be set for binding
     */
    @Override
    public void setItem(@Nullable FooterItemViewModel item) {
        
        // Assigning the item
        this.item = item;
        // The flag is set under the same lock executeBindings uses to read and clear it, so the
        // update cannot be lost between the read and the reset.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Property 3 is the same id that setVariable accepts, so anything observing the item
        // property on this binding is told about the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    /**
     * executeBindings
     * Binds the data to be represented in the UI when any changes
     * have been done to the binding.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        
        // Taking and clearing the pending flags
        synchronized (this) {
            // Reading and clearing in one lock means a change that arrives during this pass sets a
            // flag again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        // The listener is attached only on a full refresh, which is once after construction.
        // setItem never re-attaches it because the click handler reads the current item when the
        // click happens.
        if ((dirtyFlags & 2) != 0) {
            // For example, the pass after construction sees dirtyFlags 2 and attaches the
            // listener. A pass after setItem alone sees 1, and 1 & 2 is 0, so the view is left
            // alone.
            this.textView.setOnClickListener(this.clickListener);
        }
    }
    
    /**
     * onFieldChange
     * Called when change in local object field reference
     *
     * @param localFieldId      int value binding id
     * @param object            Object observable field
     * @param fieldId           int value field id
     *
     * @return false, as no observable field is bound
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * onItemClick
     * Handler for on item click.
     *
     * @param position id of the click listener that fired
     * @param view          View object
     */
    @Override
    public final void onItemClick(int position, View view) {
        // Uses a local copy so the null check and the call see the same item even if setItem runs
        // at the same time.
        FooterItemViewModel item = this.item;
        
        // Applying on click for item, if any
        if (item != null) item.onClick();
    }
    
}
