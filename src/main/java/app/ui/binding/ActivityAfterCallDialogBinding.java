/*
 * Maps the dialog layout's views into fields and keeps a dirty-flag word. Setting the presenter or
 * changing an observed field sets bits, and executeBindings clears the word under the lock and
 * rewrites only the views whose bits are set. Each observed ObservableField sits in a numbered
 * local slot. Refreshing a view moves that slot's observation to the current field. The three
 * button listeners route through onItemClick to whatever presenter is set when the click happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renbero.kashif.R;

import app.binding.BindingAdapters;
import app.callinfo.presenter.CallInfoPresenter;
import app.ui.form.FormFields;
import app.ui.listener.ClickListener;

/**
 * Binds the after-call dialog to a CallInfoPresenter: name, phone, operator (kept in city),
 * country (kept in address), photo (kept in zipCode), the call status and duration. The three buttons call
 * makeCall, save and close.
 */
public class ActivityAfterCallDialogBinding extends ViewDataBinding implements ClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the ad container is looked up by id; mapBindings finds the other views through their
     * binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 is the root and 1 to 10 the tagged views, so the array size is 12.
        sViewsWithIds.put(R.id.afterCallDialogAdLayout, 11);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView operatorText;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final Button callButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final FrameLayout afterCallDialogAdLayout;
    /**
     * The three listeners are built once in the constructor and attached on the first full rebind.
     */
    @Nullable
    public final View.OnClickListener callListener;
    @Nullable
    public final View.OnClickListener saveListener;
    @Nullable
    public final View.OnClickListener closeListener;
    /**
     * Assigning the field directly schedules nothing; setViewModel also raises the 0x80 bit and
     * requests a rebind.
     */
    @Bindable
    public CallInfoPresenter viewModel;
    // bits: 0x1 name, 0x2 phone, 0x4 city, 0x8 address, 0x10 zipCode, 0x20 call status,
    // 0x40 duration, 0x80 view model, 0x100 full rebind
    public long mDirtyFlags = -1L;

    public ActivityAfterCallDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the ten tagged views and the ad container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityAfterCallDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots, 0 to 6.
        super(bindingComponent, root, 7);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding tag mapBindings used to find the view; the ad
        // container, found by id, keeps its tag.
        this.rootLayout.setTag(null);
        this.photoImage = (ImageView) bindings[1];
        this.photoImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.operatorText = (TextView) bindings[4];
        this.operatorText.setTag(null);
        this.countryText = (TextView) bindings[5];
        this.countryText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.callButton = (Button) bindings[7];
        this.callButton.setTag(null);
        this.saveButton = (Button) bindings[8];
        this.saveButton.setTag(null);
        this.closeButton = (Button) bindings[9];
        this.closeButton.setTag(null);
        this.durationText = (TextView) bindings[10];
        this.durationText.setTag(null);
        this.afterCallDialogAdLayout = (FrameLayout) bindings[11];
        setRootTag(root);
        // Ids 1 to 3 match the cases in onItemClick.
        callListener = new ClickListener(this, 1);
        saveListener = new ClickListener(this, 2);
        closeListener = new ClickListener(this, 3);
        // Queues the first full bind, which fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: every mask in executeBindings includes 0x100, so this
            // bit alone rereads all views.
            mDirtyFlags = 0x100L;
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
        // 3 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setViewModel((CallInfoPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CallInfoPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 lies in every field mask, so a new presenter rereads every field and moves each
            // slot's observation to it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n raises bit 1 << n, for whole-value changes (field id 0) only.
        if (localFieldId < 7 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // True tells ViewDataBinding to schedule a rebind. Example: a change in slot 4 sets
            // 0x10, and only the photo is loaded again.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A local copy keeps the whole pass on one presenter, even if setViewModel runs meanwhile.
        CallInfoPresenter viewModel = this.viewModel;
        FormFields fields = viewModel != null ? viewModel.getFields() : null;
        // Each mask is one slot bit plus 0x180, so a field is re-read on its own change, a new view
        // model or a full rebind.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, read(0, fields != null ? fields.getName() : null));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, read(1, fields != null ? fields.getPhone() : null));
        }
        // Example: a city change sets 0x4. 0x4 & 0x184 is nonzero, so operatorText is rewritten,
        // while 0x4 & 0x181 is zero, so nameText is left alone.
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.operatorText, read(2, fields != null ? fields.getCity() : null));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.countryText, read(3, fields != null ? fields.getAddress() : null));
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The photo field goes to BindingAdapters.bindImageUrl rather than being set as text;
            // with no presenter, it receives null.
            BindingAdapters.bindImageUrl(this.photoImage, read(4, fields != null ? fields.getZipCode() : null));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Call status is a Spanned field, which read does not take, so slot 5 is registered
            // and read inline.
            ObservableField<android.text.Spanned> callStatus = viewModel != null ? viewModel.getCallStatus() : null;
            updateRegistration(5, callStatus);
            TextViewBindingAdapter.setText(this.statusText, callStatus != null ? callStatus.get() : null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Duration comes from the presenter itself, not from its form fields.
            TextViewBindingAdapter.setText(this.durationText, read(6, viewModel != null ? viewModel.getDuration() : null));
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.callButton.setOnClickListener(callListener);
            this.saveButton.setOnClickListener(saveListener);
            this.closeButton.setOnClickListener(closeListener);
        }
    }

    /** Observes the field in its slot (null stops observing the previous one) and reads it. */
    private String read(int localFieldId, ObservableField<String> field) {
        // Registering on a slot replaces whatever that slot observed, so one slot follows one
        // field at a time.
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // The presenter is read at click time; with none set the click is dropped.
        CallInfoPresenter viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // Ids other than 1 to 3 fall through and do nothing.
        switch (callbackId) {
            case 1:
                viewModel.makeCall();
                break;
            case 2:
                viewModel.save();
                break;
            case 3:
                viewModel.close();
                break;
        }
    }
}
