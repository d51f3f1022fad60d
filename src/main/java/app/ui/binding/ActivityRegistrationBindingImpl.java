/*
 * Connects the welcome screen to a RegisterPresenter in both directions. executeBindings reads the
 * termsAccepted and termsText fields and registers them in slots 0 and 1. It then enables the save
 * button from the flag and puts the text on the checkbox. User input flows back through two
 * listener objects: a click calls onRegisterClicked, and a checkbox change calls setTermsAccepted
 * with the new state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.renbero.kashif.R;

import app.binding.BindingAdapters;
import app.ui.listener.CheckedChangeListener;
import app.ui.listener.ClickListener;

/**
 * Binds the welcome screen. The checkbox shows the terms text and drives the accepted flag, and
 * the save button is enabled only while the terms are accepted.
 */
public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding implements app.ui.listener.ClickListener.ItemClickCallback, app.ui.listener.CheckedChangeListener.CheckedChangeCallback {

    /**
     * There are no included layouts, so views are found only through binding tags and the id
     * table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Views found by id take indexes 3 to 8. Indexes 0 to 2 are the tagged root, save button
        // and checkbox.
        viewIds.put(R.id.imageView1, 3);
        viewIds.put(R.id.welcomeTitle, 4);
        viewIds.put(R.id.view1, 5);
        viewIds.put(R.id.welcomeMessage, 6);
        viewIds.put(R.id.view2, 7);
        viewIds.put(R.id.guideline, 8);
    }

    // bits: 0x1 terms accepted, 0x2 terms text, 0x4 view model, 0x8 full rebind
    public long dirtyFlags = -1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Both listener fields are created once in the constructor and reused on every full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener checkedListener;

    public ActivityRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Length 9 covers indexes 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the binding id of the view model variable
        if (3 == variableId) {
            setViewModel((app.inject.register.RegisterPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is termsAccepted (bit 0x1) and slot 1 is termsText (0x2).
        switch (localFieldId) {
            case 0 :
                // Each cast matches the type that executeBindings registers in that slot.
                return onChangeField1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeField2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slot ids other than 0 and 1 are never registered, so they report no change.
        return false;
    }
    public final boolean onChangeField1(androidx.databinding.ObservableBoolean ViewModelTermsAccepted, int fieldId) {
        // fieldId 0 is the whole-value change sent by set(). Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeField2(androidx.databinding.ObservableField<java.lang.String> ViewModelTermsText, int fieldId) {
        // Returning true makes the base class schedule a pass. For example, a new terms text sets
        // 0x2. The next pass matches 0xe but not 0xd, so only the checkbox text and link are
        // rewritten, and the save button is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so changes during the pass land in the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when the presenter or a field is missing: the checkbox gets null
        // text and accepted stays false.
        java.lang.String viewModelTermsText = null;
        boolean viewModelTermsAccepted = false;
        // Read once, so the whole pass uses one presenter.
        app.inject.register.RegisterPresenter viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTermsText1 = null;
        androidx.databinding.ObservableBoolean viewModelTermsAccepted1 = null;

        // 0xf is the union of the four bits, and with none set no field is read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x8 | 0x4 | 0x1, so the accepted flag is re-read on a full rebind, a new view
            // model or its own change.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.termsAccepted
                    viewModelTermsAccepted1 = viewModel.getTermsAccepted();
                }
                // This runs even with null, so a previous view model's field stops being observed.
                updateRegistration(0, viewModelTermsAccepted1);

                if (viewModelTermsAccepted1 != null) {
                    // read viewModel.termsAccepted.get()
                    viewModelTermsAccepted = viewModelTermsAccepted1.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelTermsAccepted) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // 0xe = 0x8 | 0x4 | 0x2 covers the terms text.
            if ((dirtyFlags & 0xeL) != 0) {

                // Skipped when there is no presenter, so the slot below is registered with null.
                if (viewModel != null) {
                    // read viewModel.termsText
                    viewModelTermsText1 = viewModel.getTermsText();
                }
                // Slot 1 now follows this presenter's termsText, or nothing when there is none. A
                // change to that field arrives as onFieldChange(1, ...).
                updateRegistration(1, viewModelTermsText1);

                if (viewModelTermsText1 != null) {
                    // read viewModel.termsText.get()
                    viewModelTermsText = viewModelTermsText1.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model or field leaves accepted false, so the save button stays disabled.
            this.saveButton.setEnabled(viewModelTermsAccepted);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These listeners never change, so they are attached only on a full rebind. The null
            // argument sets no attribute-change listener.
            this.saveButton.setOnClickListener(clickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, checkedListener, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The text is set before bindLinkText, so the link adapter works on the current terms
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, viewModelTermsText);
            BindingAdapters.bindLinkText(this.checkBox, viewModelTermsText);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // The presenter is read at click time, and a missing one drops the click. Only listener id
        // 1 exists, so callbackId is ignored.
        app.inject.register.RegisterPresenter viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRegisterClicked();
        }
    }
    @Override
    public final void onItemCheckedChanged(int callbackId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // callbackArg_1 is the new checked state. Nothing happens when no presenter is set.
        app.inject.register.RegisterPresenter viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The checked state goes only to the presenter. The save button changes on a later
            // pass, and only if the observed termsAccepted field sends its change notification.
            viewModel.setTermsAccepted(callbackArg_1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings.
                dirtyFlags = 0x8L;
        }
        // Only schedules the pass, and executeBindings consumes the flag when it swaps the mask
        // out.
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

    @Override
    public void setViewModel(@Nullable app.inject.register.RegisterPresenter ViewModel) {
        // Stored before 0x4 is raised, so the scheduled pass reads the new presenter and moves
        // both slots to its fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Announces property id 3, the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public ActivityRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches registration slots 0 and 1.
        super(bindingComponent, root, 2, (Button) bindings[1], (Guideline) bindings[8], (ImageView) bindings[3],
                (CheckBox) bindings[2], (View) bindings[5], (View) bindings[7], (TextView) bindings[6],
                (TextView) bindings[4]);
        // The save button (index 1), root (0) and checkbox (2) are the tagged views, and their
        // binding tags are cleared once they are found.
        this.saveButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        // Stores this binding on the root view so that it can be retrieved from that view.
        setRootTag(root);
        // Ids 1 and 2 identify the two callbacks. Each callback here ignores the id.
        clickListener = new ClickListener(this, 1);
        checkedListener = new CheckedChangeListener(this, 2);
        // This runs last, so the first pass sees all views and listeners in place.
        invalidateAll();
    }
}
