/*
 * Binds one call history row. Each of the five ObservableField<String> values of a
 * CallHistoryItemViewModel has its own slot and dirty bit, so a change in one field rewrites only
 * its own view; a new view model or a full rebind rewrites all five. Clicks on the row and on the
 * more button go through two ClickListener instances to onItemClick, which reads the current view
 * model at click time. The constructor maps the seven views, clears their tags, creates the
 * listeners and then calls invalidateAll, so the first pass also installs the listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.callhistory.list.CallHistoryItemViewModel;
import app.ui.listener.ClickListener;
import app.ui.listener.ClickListener.ItemClickCallback;

/**
 * Binds one call history row: five ObservableField<String> values of a CallHistoryItemViewModel
 * go to the texts and the image. Row clicks go to onCallClick, the more button to onMoreClick.
 */
public class CallHistoryListItemBindingImpl extends CallHistoryListItemBinding implements ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener callListener;
    @Nullable
    public final View.OnClickListener moreListener;
    // bits: 0x1 name, 0x2 country, 0x4 phone, 0x8 image, 0x10 time, 0x20 view model, 0x40 full rebind
    public long mDirtyFlags = -1L;

    public CallHistoryListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers the root and the six row views, all found by tag because there is no id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CallHistoryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, 0 to 4, one for each observable field.
        super(bindingComponent, root, 5, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.countryText.setTag(null);
        this.timeText.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        // Listener ids 1 and 2 match the cases in onItemClick.
        this.callListener = new ClickListener(this, 1);
        this.moreListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the only bit that installs the click listeners, and of the methods here only
            // this one sets it.
            mDirtyFlags = 0x40L;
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
            setViewModel((CallHistoryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CallHistoryItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Raises 0x20, which passes all five field masks but not 0x40, so the listeners are
            // left in place. They need no change because they read mViewModel at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n raises bit 1 << n, for whole-value changes (field id 0) only.
        if (localFieldId < 5 && fieldId == 0) {
            synchronized (this) {
                // For example, a change in the time field arrives as slot 4 and raises 1 << 4 =
                // 0x10. That matches only the 0x70 mask, so only timeText is rewritten on the next
                // pass.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and zeroed under the lock but the binding work is done outside it,
        // so a bit raised mid-pass is kept for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CallHistoryItemViewModel viewModel = mViewModel;
        String name = null;
        String country = null;
        String phone = null;
        String image = null;
        String time = null;
        // Each mask is one slot bit plus 0x60, so a field is re-read on its own change, a new view
        // model or a full rebind; registering null stops observing the previous view model.
        if ((dirtyFlags & 0x61L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getName() : null;
            updateRegistration(0, field);
            name = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getCountry() : null;
            updateRegistration(1, field);
            country = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getPhone() : null;
            updateRegistration(2, field);
            phone = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getImage() : null;
            updateRegistration(3, field);
            image = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.getTime() : null;
            updateRegistration(4, field);
            time = field != null ? field.get() : null;
        }
        // Listeners are installed only on a full rebind: the row root gets the call listener and
        // moreButton gets the more listener.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(callListener);
            this.moreButton.setOnClickListener(moreListener);
        }
        // Views are written only after all fields are read, each under the same mask as its read.
        // A field not read this pass therefore leaves its view untouched.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.countryText, country);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, phone);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The image value is a string and goes to BindingAdapters.bindImageUrl rather than
            // being set on the view directly.
            BindingAdapters.bindImageUrl(this.imageView, image);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, time);
        }
    }

    /**
     * Receives the clicks from both listeners. position is compared with the ids given to the two
     * ClickListener instances in the constructor: 1 for the row and 2 for the more button. Any
     * other value is ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // The view model is read at click time; with none set the click does nothing.
        CallHistoryItemViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        if (position == 1) {
            viewModel.onCallClick();
        } else if (position == 2) {
            viewModel.onMoreClick();
        }
    }
}
