/*
 * Shows four text values from a CallTransferViewModel's transfer fields and keeps them current.
 * Each field is observed in its own slot, so a change to one rewrites only its text view. Setting
 * a new view model or running a full rebind rewrites all four. The image view is found by id but
 * never bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renbero.kashif.R;

import app.calltransfer.CallTransferViewModel;
import app.ui.form.FormFields;

/**
 * Binds the caller ID popup to the transfer fields of a CallTransferViewModel: name, second name
 * (kept in email), country (kept in address) and phone.
 */
public class LayoutCallerIdBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 is the root and 1 to 4 the tagged texts, so the array size is 6.
        sViewsWithIds.put(R.id.callerImage, 5);
    }

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView secondNameText;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final ImageView callerImage;
    /**
     * Assign it through setViewModel. Writing the field directly raises no dirty bit and schedules
     * no pass.
     */
    @Bindable
    public CallTransferViewModel viewModel;
    // bits: 0x1 name, 0x2 second name, 0x4 country, 0x8 phone, 0x10 view model, 0x20 full rebind
    public long mDirtyFlags = -1L;

    public LayoutCallerIdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LayoutCallerIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, 0 to 3, one for each transfer field.
        super(bindingComponent, root, 4);
        this.rootView = (ConstraintLayout) bindings[0];
        // Tags are cleared after mapping. callerImage is found by id and has no tag, so it is not
        // cleared.
        this.rootView.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.secondNameText = (TextView) bindings[2];
        this.secondNameText.setTag(null);
        this.countryText = (TextView) bindings[3];
        this.countryText.setTag(null);
        this.phoneText = (TextView) bindings[4];
        this.phoneText.setTag(null);
        this.callerImage = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of all four masks in executeBindings, so the first pass fills every
            // text and registers every slot.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns inside the lock, so the check sees the latest value the setters wrote.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false.
        if (3 == variableId) {
            setViewModel((CallTransferViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CallTransferViewModel viewModel) {
        // Stored before raising 0x10, so the next pass reads the new fields and moves all four
        // registrations to them. A null model leaves every text with a null value.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n raises bit 1 << n, for whole-value changes (field id 0) only.
        if (localFieldId < 4 && fieldId == 0) {
            synchronized (this) {
                // Example: slot 2, the country field, raises 1 << 2 = 0x4, so only countryText is
                // rewritten.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Slots at 4 or above, and property-specific field ids, are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared in one locked step, so changes raised while binding trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // getTransferFields is called on every pass, even one that updates a single field, so each
        // read follows the view model's current fields object.
        FormFields fields = viewModel != null ? viewModel.getTransferFields() : null;
        // Each mask is one slot bit plus 0x30, so a field is re-read on its own change, a new view
        // model or a full rebind.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, read(0, fields != null ? fields.getName() : null));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.secondNameText, read(1, fields != null ? fields.getEmail() : null));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.countryText, read(2, fields != null ? fields.getAddress() : null));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, read(3, fields != null ? fields.getPhone() : null));
        }
    }

    /** Observes the field in its slot (null stops observing the previous one) and reads it. */
    private String read(int localFieldId, ObservableField<String> field) {
        // Registering before reading means a change between the two still raises the slot's bit
        // for another pass.
        updateRegistration(localFieldId, field);
        // A missing field yields null, which is passed straight to the text setter.
        return field != null ? field.get() : null;
    }
}
