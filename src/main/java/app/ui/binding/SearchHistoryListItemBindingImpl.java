/*
 * Keeps a search history row in step with its SearchHistoryItemViewModel. During executeBindings,
 * each of the model's five observable string fields is registered in its own slot. A change in a
 * field comes back through onFieldChange to an onChange method that sets that slot's dirty bit,
 * while setViewModel and invalidateAll set wider bits. Each pass takes mDirtyFlags under the lock,
 * re-reads and re-registers only the affected fields, and then writes the values into the text
 * views and clearIcon. Clicks on subtitleView and deleteIcon reach onItemClick with ids 1 and 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renbero.kashif.R;

import app.binding.BindingAdapters;
import app.inject.searchhistory.SearchHistoryItemViewModel;
import app.ui.listener.ClickListener;
import app.ui.listener.ClickListener.ItemClickCallback;

/**
 * Binds five ObservableField<String> values of a SearchHistoryItemViewModel to text views and an
 * image. Clicks go to onItemClicked and onMoreClicked.
 */
public class SearchHistoryListItemBindingImpl extends SearchHistoryListItemBinding implements ItemClickCallback {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once by the static block. mapBindings uses it to place each view carrying one of
     * these ids at the given index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to indices 8 to 12. Indices 0 to 7 are found by tag, so the array size is 13.
        sViewsWithIds.put(R.id.itemView, 8);
        sViewsWithIds.put(R.id.layoutContainer, 9);
        sViewsWithIds.put(R.id.layoutImage, 10);
        sViewsWithIds.put(R.id.imageView, 11);
        sViewsWithIds.put(R.id.layoutName, 12);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The two listeners carry distinct ids, so a single onItemClick can tell deleteIcon clicks
     * from subtitleView clicks.
     */
    @Nullable
    public final View.OnClickListener deleteListener;
    @Nullable
    public final View.OnClickListener itemListener;
    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll replaces it with 64
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public SearchHistoryListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Every index the next constructor reads, 0 to 12, must exist in this array, or the reads
        // there throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public SearchHistoryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five local field slots, 0 to 4, one for each observable field registered in
        // executeBindings.
        super(bindingComponent, root, 5, (ImageView) bindings[11], (ImageView) bindings[1], (ImageView) bindings[7], (CardView) bindings[8], (RelativeLayout) bindings[9], (RelativeLayout) bindings[10], (RelativeLayout) bindings[12], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[6]);
        // Indexes 0 to 7 are the tagged views. Their tags are cleared so they are not read again
        // as binding markers.
        this.clearIcon.setTag((Object) null);
        this.deleteIcon.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.dateView.setTag((Object) null);
        this.durationView.setTag((Object) null);
        this.nameView.setTag((Object) null);

        // Records this binding on the root view so DataBindingUtil can look it up from that view.
        setRootTag(root);
        // Listener ids 1 and 2 match the cases handled in onItemClick.
        this.deleteListener = new ClickListener(this, 2);
        this.itemListener = new ClickListener(this, 1);
        // Runs last, after both listeners exist, so the first pass with bit 64 finds them ready to
        // attach.
        this.invalidateAll();
    }

    /**
     * Assigns rather than ORs, because bit 64 alone passes every mask in executeBindings and
     * earlier bits would add nothing.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Flag bits 1, 2, 4, 8 and 16 belong to slots 0 to 4. Bit 32 marks a new view model
            // and bit 64 a full refresh. All seven bits together make 127.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // A value of another type makes this cast throw ClassCastException. Null is accepted
            // and clears the model.
            this.setViewModel((SearchHistoryItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchHistoryItemViewModel viewModel) {

        // Stored before the flag is set, so the pass requested below reads the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is 32, the view-model bit.
            this.mDirtyFlags |= 0x20L;
        }

        // Property 3 is the same id that setVariable accepts.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that was passed to updateRegistration.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every case assigns result, and unknown slots give false. A true result makes the data
        // binding runtime schedule a rebind.
        boolean result = true;
        switch (localFieldId) {
            case 0:
                // Slot numbers follow the updateRegistration calls in executeBindings: slot 0 is
                // getTime(), 1 is getCountry(), 2 is getPhoto(), 3 is getPhone() and 4 is
                // getName().
                result = this.onChangeTitle((ObservableField) object, fieldId);
                break;
            case 1:
                result = this.onChangeSubtitle((ObservableField) object, fieldId);
                break;
            case 2:
                result = this.onChangeDate((ObservableField) object, fieldId);
                break;
            case 3:
                result = this.onChangeDuration((ObservableField) object, fieldId);
                break;
            case 4:
                result = this.onChangeLabel((ObservableField) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    public final boolean onChangeTitle(ObservableField<String> viewModelTitle, int fieldId) {

        // fieldId 0 is the whole-value change an ObservableField reports from set(). The bit is
        // set under the same lock that executeBindings reads it with. Any other id marks nothing
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 2 belongs to slot 1, which executeBindings fills from getCountry().
     */
    public final boolean onChangeSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 4 belongs to slot 2, which executeBindings fills from getPhoto().
     */
    public final boolean onChangeDate(ObservableField<String> viewModelDate, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 8 belongs to slot 3, which executeBindings fills from getPhone().
     */
    public final boolean onChangeDuration(ObservableField<String> viewModelDuration, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 16 belongs to slot 4, which executeBindings fills from getName().
     */
    public final boolean onChangeLabel(ObservableField<String> viewModelLabel, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        // These locals stay null unless their field is re-read in this pass. Each one is written
        // to a view only under the same mask that read it, so an unread null never reaches a view.
        String viewModelImgPath = null;
        String viewModelLabelGet = null;
        String viewModelSubtitleGet = null;
        String viewModelDateGet = null;
        String viewModelDurationGet = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, after the flags are taken, so every field in this pass comes from the same
        // model. A setViewModel arriving meanwhile sets bit 32 again for a later pass.
        SearchHistoryItemViewModel viewModel = this.mViewModel;
        // Each inner mask is one slot bit plus 96 (32 + 64). For example, 97 = 64 + 32 + 1. A
        // field is re-read when its own observable fires, when the view model changes, or on a
        // full refresh.
        if ((127 & dirtyFlags) != 0) {
            // For example, after setViewModel alone dirtyFlags is 32, and 32 & 97 is 32, so this
            // block and the other four all run.
            if ((97 & dirtyFlags) != 0) {
                // Slot 0 holds getTime(). It is registered even when null so that the previous
                // field stops reporting changes.
                ObservableField<String> ViewModelLabel = viewModel != null ? viewModel.getTime() : null;
                this.updateRegistration(0, ViewModelLabel);
                if (ViewModelLabel != null) {
                    viewModelLabelGet = ViewModelLabel.get();
                }
            }

            // Slot 1 reads getCountry(). If only bit 2 is set, 2 & 98 is 2 here while the other
            // four masks give 0, so only this field is re-read.
            if ((98 & dirtyFlags) != 0) {
                ObservableField<String> ViewModelSubtitle = viewModel != null ? viewModel.getCountry() : null;
                this.updateRegistration(1, ViewModelSubtitle);
                if (ViewModelSubtitle != null) {
                    viewModelSubtitleGet = ViewModelSubtitle.get();
                }
            }

            // Slot 2 reads getPhoto(), and its value goes to clearIcon below.
            if ((100 & dirtyFlags) != 0) {
                ObservableField<String> ViewModelImgPath = viewModel != null ? viewModel.getPhoto() : null;
                this.updateRegistration(2, ViewModelImgPath);
                if (ViewModelImgPath != null) {
                    viewModelImgPath = ViewModelImgPath.get();
                }
            }

            // Slot 3 reads getPhone().
            if ((104 & dirtyFlags) != 0) {
                ObservableField<String> ViewModelDuration = viewModel != null ? viewModel.getPhone() : null;
                this.updateRegistration(3, ViewModelDuration);
                if (ViewModelDuration != null) {
                    viewModelDurationGet = ViewModelDuration.get();
                }
            }

            // Slot 4 reads getName().
            if ((112 & dirtyFlags) != 0) {
                ObservableField<String> ViewModelDate = viewModel != null ? viewModel.getName() : null;
                this.updateRegistration(4, ViewModelDate);
                if (ViewModelDate != null) {
                    viewModelDateGet = ViewModelDate.get();
                }
            }
        }

        // bindImageUrl receives null when there is no model or its photo field is null.
        if ((100 & dirtyFlags) != 0) {
            // The photo value from slot 2 is passed to clearIcon.
            BindingAdapters.bindImageUrl(this.clearIcon, viewModelImgPath);
        }

        // Listeners are attached only on a full refresh. Replacing the view model does not touch
        // them because the clicks read this.viewModel at click time.
        if ((64 & dirtyFlags) != 0) {
            this.deleteIcon.setOnClickListener(this.deleteListener);
            this.subtitleView.setOnClickListener(this.itemListener);
        }

        if ((dirtyFlags & 98) != 0) {
            // titleView shows the slot 1 value from getCountry().
            TextViewBindingAdapter.setText(this.titleView, viewModelSubtitleGet);
            // bindEmptyVisibility gets the same value that was just set as the text.
            BindingAdapters.bindEmptyVisibility(this.titleView, viewModelSubtitleGet);
        }

        if ((112 & dirtyFlags) != 0) {
            // dateView shows the slot 4 value from getName().
            TextViewBindingAdapter.setText(this.dateView, viewModelDateGet);
        }

        if ((104 & dirtyFlags) != 0) {
            // durationView shows the slot 3 value from getPhone().
            TextViewBindingAdapter.setText(this.durationView, viewModelDurationGet);
        }

        if ((97 & dirtyFlags) != 0) {
            // nameView shows the slot 0 value from getTime().
            TextViewBindingAdapter.setText(this.nameView, viewModelLabelGet);
            BindingAdapters.bindEmptyVisibility(this.nameView, viewModelLabelGet);
        }

    }

    @Override
    public final void onItemClick(int position, View view) {
        SearchHistoryItemViewModel viewModel;
        // Id 1 comes from subtitleView and id 2 from deleteIcon. With no view model, or with any
        // other id, the click does nothing.
        switch (position) {
            case 1:
                viewModel = this.mViewModel;
                boolean canOpenItem = viewModel != null;
                if (canOpenItem) {
                    viewModel.onItemClicked();
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                boolean canOpenMore = viewModel != null;
                if (canOpenMore) {
                    viewModel.onMoreClicked();
                }
        }

    }
}
