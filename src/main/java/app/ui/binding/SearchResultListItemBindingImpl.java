/*
 * Keeps a search result row in step with a SearchItemViewModel. executeBindings registers the
 * model's photo, phone, country and name observable fields in slots 0 to 3. When one of them
 * changes, onFieldChange routes to an onChangeField method that sets the matching bit in the
 * shared dirtyFlags, while setViewModel and invalidateAll set broader bits. Each pass takes the
 * flags under the lock, re-reads the flagged fields and updates only the views that depend on
 * them. The single click listener sits on deleteView and ends in the model's onClick.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.renbero.kashif.R;

import app.binding.BindingAdapters;
import app.ui.listener.ClickListener;

/**
 * Binds one search result row to a SearchItemViewModel. Only views whose dirty bit is set are
 * redrawn, and the row's single click listener forwards to the view model.
 */
public class SearchResultListItemBindingImpl extends SearchResultListItemBinding implements app.ui.listener.ClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The key is a view id and the value is the index at which mapBindings stores that view.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Views found by id take indexes 6 to 10 of the bindings array. Indexes 0 to 5 are the
        // tagged views.
        viewIds.put(R.id.itemView, 6);
        viewIds.put(R.id.layoutContainer, 7);
        viewIds.put(R.id.layoutImage, 8);
        viewIds.put(R.id.imageView, 9);
        viewIds.put(R.id.layoutName, 10);
    }

    // bits: 0x1 photo, 0x2 phone, 0x4 country, 0x8 name, 0x10 view model, 0x20 full rebind
    public long dirtyFlags = -1;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public SearchResultListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array length 11 must cover every index the constructor reads, 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the binding id of the view model variable
        if (3 == variableId) {
            // A value of another type makes this cast throw ClassCastException. Null clears the
            // model.
            setViewModel((app.inject.searchresult.SearchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot passed to updateRegistration in executeBindings: 0 photo, 1
        // phone, 2 country, 3 name. Each handler sets that field's dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeField1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeField2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeField4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeField8((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slots with no case report no change, so the runtime schedules no rebind for them.
        return false;
    }
    public final boolean onChangeField1(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoto, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField sends from set(). Any other id
        // marks nothing and returns false.
        if (fieldId == 0) {
            // The lock matches the one executeBindings takes, so the bit cannot fall between that
            // method's read and its reset.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeField1, with bit 0x2 for slot 1, the phone field.
     */
    public final boolean onChangeField2(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, for slot 2, the country field.
     */
    public final boolean onChangeField4(androidx.databinding.ObservableField<java.lang.String> ViewModelCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, for slot 3, the name field.
     */
    public final boolean onChangeField8(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, and binding runs outside it. A change
        // arriving mid-pass sets fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The string locals stay null unless their block runs. Each one reaches a view only under
        // the same mask that filled it.
        java.lang.String viewModelCountry1 = null;
        java.lang.String viewModelPhone1 = null;
        java.lang.String viewModelPhoto1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelName1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountry = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoto = null;
        // Read once, after the flags are taken, so all fields in one pass come from the same
        // model.
        app.inject.searchresult.SearchItemViewModel viewModel = mViewModel;

        // Each mask joins a field bit with the view-model bit and the full-rebind bit, e.g. 0x31 =
        // 0x20 | 0x10 | 0x1. A new view model therefore refreshes every field.
        if ((dirtyFlags & 0x31L) != 0) {

                // With no view model every value stays null, and null is what reaches the views.
                if (viewModel != null) {
                    // read viewModel.photo
                    viewModelPhoto = viewModel.getPhoto();
                }
                // This runs even when the field is null, so slot 0 stops observing a field of the
                // previous view model.
                updateRegistration(0, viewModelPhoto);

                if (viewModelPhoto != null) {
                    // read viewModel.photo.get()
                    viewModelPhoto1 = viewModelPhoto.get();
                }
        }
        // For example, if only the phone field changed, dirtyFlags is 0x2. Here 0x2 & 0x32 is
        // nonzero, while 0x31, 0x34 and 0x38 all give 0, so only phone is re-read and only
        // dateView is updated.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                // Slot 1 matches case 1 in onFieldChange. Passing null drops the observer on the
                // previous model's phone field.
                updateRegistration(1, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhone1 = viewModelPhone.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.country
                    viewModelCountry = viewModel.getCountry();
                }
                // Slot 2 matches case 2, the country field.
                updateRegistration(2, viewModelCountry);

                if (viewModelCountry != null) {
                    // read viewModel.country.get()
                    viewModelCountry1 = viewModelCountry.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Slot 3 matches case 3, the name field.
                updateRegistration(3, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelName1 = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // iconView receives null when there is no model or its photo field is null.
            BindingAdapters.bindImageUrl(this.iconView, viewModelPhoto1);
        }
        // The click listener never changes after construction, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.deleteView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Country goes to titleView, name to subtitleView and phone to dateView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelCountry1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelName1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, viewModelPhone1);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // mViewModel is read at click time, so a replaced view model gets the click and a missing
        // one drops it. callbackId is ignored because this row creates only listener id 1.
        app.inject.searchresult.SearchItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone already passes every mask in
                // executeBindings.
                dirtyFlags = 0x20L;
        }
        // Only schedules the pass, so executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.inject.searchresult.SearchItemViewModel ViewModel) {
        // Assigned before the bit is set, so the scheduled pass sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every field mask, so the next pass re-reads and re-registers all
            // four fields from the new model.
            dirtyFlags |= 0x10L;
        }
        // The rebind is only scheduled here. The views change on the next executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Each bindings index must hold the view type it is cast to, and the order follows the base
     * constructor's parameters.
     */
    public SearchResultListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches registration slots 0 to 3.
        super(bindingComponent, root, 4, (ImageView) bindings[9], (ImageView) bindings[1], (ImageView) bindings[5],
                (CardView) bindings[6], (RelativeLayout) bindings[7], (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[10], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        // Clears the binding tags mapBindings used to locate these views.
        this.iconView.setTag(null);
        this.deleteView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        // Records this binding on the root view so DataBindingUtil can return it from that view.
        setRootTag(root);
        // Listener id 1 is the callbackId handed back to onItemClick.
        clickListener = new ClickListener(this, 1);
        // This runs last, so the first pass finds every view and the listener in place.
        invalidateAll();
    }
}
