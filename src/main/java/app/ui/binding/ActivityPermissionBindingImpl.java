/*
 * Keeps the permission screen in step with a PermissionPresenter. setViewModel stores the
 * presenter and raises a flag. executeBindings then reads the presenter's three observable fields,
 * registers each in a local slot so later changes return through onFieldChange, and writes only
 * the views whose bits are set. A field change raises its own bit, and the base class schedules
 * another pass. Both buttons use the same ClickListener type, and onItemClick turns the callback
 * id into a presenter call, reading the presenter at click time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.BindingAdapters;
import app.ui.listener.ClickListener;

/**
 * Binds the permission overlay. The icon, message and positive button's visibility follow three
 * observable fields of a PermissionPresenter.
 */
public class ActivityPermissionBindingImpl extends ActivityPermissionBinding implements app.ui.listener.ClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * No views are looked up by id. All five bound views carry binding tags, at indexes 0 to 4.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIds = null;

    // bits: 0x1 permission type, 0x2 message, 0x4 drawable id, 0x8 view model, 0x10 full rebind
    public long dirtyFlags = -1;

    /**
     * The root, icon and label are held only here, while the buttons live in the parent.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;

    @Nullable
    public final android.view.View.OnClickListener firstClickListener;

    @Nullable
    public final android.view.View.OnClickListener secondClickListener;

    public ActivityPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Length 5 covers the tagged indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the binding id of the view model variable
        if (3 == variableId) {
            setViewModel((app.inject.permission.PermissionPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 is permission type (bit 0x1), 1 is message (0x2), 2 is drawable id (0x4).
        switch (localFieldId) {
            // Each cast matches the type that executeBindings registers in that slot, so
            // registering a different type in a slot would make the cast fail.
            case 0 :
                return onChangeField1((androidx.databinding.ObservableField<app.inject.permission.PermissionType>) object, fieldId);
            case 1 :
                return onChangeField3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeField5((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Slot ids outside 0 to 2 are never registered, so they report no change.
        return false;
    }
    /**
     * fieldId 0 is the whole-value change sent when the observable is set. Other ids return false.
     */
    public final boolean onChangeField5(androidx.databinding.ObservableInt ViewModelDrawableId, int fieldId) {
        // Returning true makes the base class schedule a rebind. For example, when the drawable
        // field fires, this sets 0x4. In the next pass, 0x4 matches the mask 0x1c but not 0x19 or
        // 0x1a, so only the icon is re-read and rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The message field follows the same pattern. Bit 0x2 makes the next pass re-read only the
     * message and update the label.
     */
    public final boolean onChangeField3(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The permission type follows the same pattern. Bit 0x1 makes the next pass recompute only the
     * positive button's visibility.
     */
    public final boolean onChangeField1(androidx.databinding.ObservableField<app.inject.permission.PermissionType> ViewModelPermissionType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock, so changes arriving during the pass land in the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when the presenter or a field is missing: the label gets null text
        // and the icon gets drawable id 0.
        java.lang.String viewModelMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage1 = null;
        androidx.databinding.ObservableInt viewModelDrawableId = null;
        androidx.databinding.ObservableField<app.inject.permission.PermissionType> viewModelPermissionType1 = null;
        boolean viewModelPermissionTypeOverlayViewModelPermissionTypeAndroidAppInjectPermissionPermissionTypeOVERLAY = false;
        int viewModelDrawableId1 = 0;
        int viewModelPermissionTypeOverlayViewVISIBLEViewGONE = 0;
        app.inject.permission.PermissionType viewModelPermissionType = null;
        // Read once, so every part of the pass works from the same presenter.
        app.inject.permission.PermissionPresenter viewModel = mViewModel;

        // 0x1f is the union of all five bits. With none set, nothing below is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x10 | 0x8 | 0x1, so the permission type is re-read on a full rebind, a new
            // view model or its own change.
            if ((dirtyFlags & 0x19L) != 0) {

                // Skipped when no presenter is set, which leaves the field reference null.
                if (viewModel != null) {
                    // read viewModel.permissionType
                    viewModelPermissionType1 = viewModel.getPermissionType();
                }
                // This is called even with null, so the slot stops observing a field of a previous
                // view model.
                updateRegistration(0, viewModelPermissionType1);

                if (viewModelPermissionType1 != null) {
                    // read viewModel.permissionType.get()
                    viewModelPermissionType = viewModelPermissionType1.get();
                }

                // read viewModel.permissionType == PermissionType.OVERLAY
                viewModelPermissionTypeOverlayViewModelPermissionTypeAndroidAppInjectPermissionPermissionTypeOVERLAY = (viewModelPermissionType) == (app.inject.permission.PermissionType.OVERLAY);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelPermissionTypeOverlayViewModelPermissionTypeAndroidAppInjectPermissionPermissionTypeOVERLAY) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.permissionType == PermissionType.OVERLAY ? View.VISIBLE : View.GONE
                viewModelPermissionTypeOverlayViewVISIBLEViewGONE = ((viewModelPermissionTypeOverlayViewModelPermissionTypeAndroidAppInjectPermissionPermissionTypeOVERLAY) ? (android.view.View.VISIBLE) : (View.GONE));
            }
            // 0x1a = 0x10 | 0x8 | 0x2 covers the message.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage1 = viewModel.getMessage();
                }
                // Slot 1 now follows this presenter's message field, or nothing when the presenter
                // is null. A change to that field arrives as onFieldChange(1, ...).
                updateRegistration(1, viewModelMessage1);

                if (viewModelMessage1 != null) {
                    // read viewModel.message.get()
                    viewModelMessage = viewModelMessage1.get();
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4 covers the drawable id.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.drawableId
                    viewModelDrawableId = viewModel.getDrawableId();
                }
                // Slot 2 likewise follows the presenter's drawable field, or nothing when there is
                // no presenter.
                updateRegistration(2, viewModelDrawableId);

                if (viewModelDrawableId != null) {
                    // read viewModel.drawableId.get()
                    viewModelDrawableId1 = viewModelDrawableId.get();
                }
            }
        }
        // The button listeners are fixed at construction, so only a full rebind attaches them.
        if ((dirtyFlags & 0x10L) != 0) {
            // negativeButton gets callback id 2 (onAllowClicked) and positiveButton gets id 1
            // (onContinueClicked).
            this.negativeButton.setOnClickListener(secondClickListener);
            this.positiveButton.setOnClickListener(firstClickListener);
        }
        // The positive button shows only for PermissionType.OVERLAY. A null view model, field or
        // value compares unequal and gives GONE, which also frees its space.
        if ((dirtyFlags & 0x19L) != 0) {
            // Written only when the type may have changed, so a message or icon change leaves the
            // visibility alone.
            this.positiveButton.setVisibility(viewModelPermissionTypeOverlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Without a view model or field the drawable id stays 0, and 0 is what imageFromResource
            // receives.
            BindingAdapters.imageFromResource(this.icon, viewModelDrawableId1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs on a full rebind, a new presenter or a message change. With no presenter, the
            // text passed is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelMessage);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // The presenter is read at click time, and with none set the click is dropped.
        switch(callbackId) {
            case 1: {
                // Copied into a local once, so the null check and the call see the same presenter.
                app.inject.permission.PermissionPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onContinueClicked();
                }
                break;
            }
            case 2: {
                app.inject.permission.PermissionPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAllowClicked();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings, so the whole layout refreshes.
                dirtyFlags = 0x10L;
        }
        // Only schedules the pass. The flag is consumed when executeBindings swaps it out.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction (-1) until the first pass, and again whenever a change flag
            // is raised.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable app.inject.permission.PermissionPresenter ViewModel) {
        // Stored before 0x8 is raised, so the scheduled pass reads the new presenter and
        // re-registers all three slots against its fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // This only marks bit 0x8 and schedules the rebind. The views change on the next pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches slots 0 to 2. The positive button is at index 3 and the
        // negative at index 4.
        super(bindingComponent, root, 3, (Button) bindings[4], (Button) bindings[3]);
        // Clears the binding tags mapBindings used to find these views.
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        // The root at index 0, the icon at 1 and the label at 2 are tagged views, and their tags
        // are cleared the same way.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        // Stores this binding on the root view so that it can be retrieved from that view.
        setRootTag(root);
        // Ids 1 and 2 must match the cases in onItemClick.
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        // This runs last, so the first pass sees every view and listener set.
        invalidateAll();
    }
}
