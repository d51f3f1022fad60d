/*
 * Drives one call log row. Setting the item or the click callback raises dirty bits, and each of
 * the item's four live observables reports changes through onFieldChange. executeBindings groups
 * the bits so that only views tied to a changed source are rewritten. The item's own fields are
 * read only when the item changes or on a full rebind. Blocked, name, image and server state are
 * re-read and re-registered on their own bits. The clickListener is built with this binding as its
 * callback, and onItemClick forwards clicks to whichever view model is current.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.calllog.filter.Callback;
import app.ui.listener.ClickListener;

import com.renbero.kashif.R;
import com.renbero.kashif.data.model.db.CallLogModel;

/**
 * Binds one call log row. It observes four fields of the item's live items: 0 blocked, 1 name, 2
 * image, 3 fromServer. Clicks on the row container go to the view model's onEvent.
 */
public class ItemCallLogsBindingImpl extends ItemCallLogsBinding implements ClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings collects only the tagged views and the ids
     * listed in viewIdMap.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // These views have ids but no expressions. They fill slots 11 to 13 of the 14-slot
        // bindings array; slots 0 to 10 come from tagged views.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.itemView, 11);
        viewIdMap.put(R.id.layoutContainer, 12);
        viewIdMap.put(R.id.callTypeLayout, 13);
    }

    // views
    @NonNull
    public final RelativeLayout itemContainer;
    /**
     * Like the other views here, this one is taken from a fixed index of the bindings array, so
     * that index must match the layout's tag numbering.
     */
    @NonNull
    public final TextView recentCallTimeText;
    @NonNull
    public final ImageView blockedIcon;
    @NonNull
    public final TextView numberText;
    /**
     * Each of the three call-type icons takes a resource value from the item and is hidden when
     * that value is 0.
     */
    @NonNull
    public final ImageView callType1Icon;
    @NonNull
    public final ImageView callType2Icon;
    @NonNull
    public final ImageView callType3Icon;
    /**
     * Shows the formatted recent-call count, and is hidden when the count is not positive.
     */
    @NonNull
    public final TextView recentCallsCountText;

    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    // dirty bits: 0x1 blocked, 0x2 name, 0x4 image, 0x8 fromServer,
    // 0x10 viewModel, 0x20 callLog, 0x40 rebind all
    public long dirtyFlags = -1L;

    /**
     * The count 14 must equal the highest index used, 13, plus one, or the casts in the other
     * constructor fail.
     */
    public ItemCallLogsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14,
                        includedLayouts, viewIdMap));
    }

    public ItemCallLogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 4 must match the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[1]
                , (CardView) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Tags are cleared only on views that carried a binding tag. The id-mapped views
        // (rootLayout, cardView, itemLayout) are left as they are.
        this.profileImage.setTag(null);
        // itemContainer, at slot 0, is the only view that receives the click listener.
        this.itemContainer = (RelativeLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.recentCallTimeText = (TextView) bindings[10];
        this.recentCallTimeText.setTag(null);
        this.blockedIcon = (ImageView) bindings[4];
        this.blockedIcon.setTag(null);
        this.numberText = (TextView) bindings[5];
        this.numberText.setTag(null);
        this.callType1Icon = (ImageView) bindings[6];
        this.callType1Icon.setTag(null);
        this.callType2Icon = (ImageView) bindings[7];
        this.callType2Icon.setTag(null);
        this.callType3Icon = (ImageView) bindings[8];
        this.callType3Icon.setTag(null);
        this.recentCallsCountText = (TextView) bindings[9];
        this.recentCallsCountText.setTag(null);
        // serverBadge and nameText were stored by the super constructor, so only their tags are
        // cleared here.
        this.serverBadge.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Called last, once clickListener exists, because the full pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is inside every mask in executeBindings, so the first pass sets every view and
            // attaches the click listener.
            dirtyFlags = 64L;
        }
        // Schedules the pass. Until executeBindings clears the bits, hasPendingBindings returns
        // true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The 0x80-and-up branch bits never show up here, because executeBindings sets them
            // only on its local copy.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is viewModel and 1 is callLog. Any other id returns false.
        if (2 == variableId) {
            setViewModel((Callback) variable);
        } else if (1 == variableId) {
            setCallLog((CallLogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Callback ViewModel) {
        // Stored before the bit is raised. onItemClick reads this field directly, so a click after
        // this call reaches the new callback even before the pass runs.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // No mask in executeBindings includes 0x10, so a new view model changes no view. It is
            // read only when a click arrives.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        // The rebind is still requested even though 0x10 alone changes no view. The scheduled pass
        // then only clears the bit.
        super.requestRebind();
    }

    @Override
    public void setCallLog(@Nullable CallLogModel callLog) {
        // Stored first, so the pass that requestRebind triggers reads the new item.
        this.mCallLog = callLog;
        synchronized (this) {
            // 0x20 is inside every mask, so a new item re-reads its live items and re-registers
            // all four observables. A recycled row then stops following the previous item.
            dirtyFlags |= 32L;
        }
        // Property id 1 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The unchecked casts hold only while each slot is registered with an observable of the
        // matching type in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeBlocked((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeImage((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeFromServer((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 raises the bit. Any other id returns false.
     */
    public final boolean onChangeBlocked(ObservableBoolean ViewModelCallLogLiveItemsBlocked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule as onChangeBlocked, for slot 1. Raising 0x2 refreshes only nameText.
     */
    public final boolean onChangeName(ObservableField<String> ViewModelCallLogLiveItemsName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2. Raising 0x4 triggers only the image reload.
     */
    public final boolean onChangeImage(ObservableField<String> ViewModelCallLogLiveItemsImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3. Raising 0x8 refreshes only the server badge.
     */
    public final boolean onChangeFromServer(ObservableBoolean ViewModelCallLogLiveItemsFromServer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock means flags raised while binding land in the cleared field and
        // cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass works on one item even if setCallLog runs in the meantime.
        CallLogModel callLog = this.mCallLog;
        // non-zero while the live name is null, so the number stands in for it
        int useNumberAsName = 0;
        String callLogNumber;
        boolean callType2Visible;
        String liveImage;
        boolean fromServer;
        int numberColor;
        boolean callType1Visible;
        String recentCallTime;
        int callType1;
        int callType2;
        int recentCallsCountVisibility;
        boolean numberVisible;
        int blockedVisibility;
        String liveName;
        int callType3;
        String recentCallsCountString;
        boolean callType3Visible;

        // 0x6f covers every bit except viewModel (0x10).
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x60 means the item changed or everything is being rebound.
            long callLogDirty = dirtyFlags & 0x60L;
            // Starts by assuming the number stands in for the name. Cleared once a live name is
            // found, or when the name is not rebound.
            useNumberAsName = 1;
            // The item's own fields are read only here, so a change to a live observable alone
            // never reloads the number, the times or the call types.
            if (callLogDirty != 0) {
                int callType1ForVisibility;
                int callType3ForVisibility;
                int recentCallsCount;
                int callType2ForVisibility;
                // A null item yields nulls and zeros, which make every visibility flag false and
                // the count 0.
                if (callLog != null) {
                    // Each type is read into two locals, one for the icon resource and one for
                    // visibility. A type of 0 hides its icon.
                    numberVisible = callLog.isNumberVisible();
                    callType1ForVisibility = callLog.getCallType1();
                    callType3ForVisibility = callLog.getCallType3();
                    // The count is read once, and both its string and its visibility come from
                    // this value.
                    recentCallsCount = callLog.getRecentCallsCount();
                    recentCallTime = callLog.getRecentCallTime();
                    callLogNumber = callLog.getNumber();
                    callType3 = callLog.getCallType3();
                    callType1 = callLog.getCallType1();
                    callType2ForVisibility = callLog.getCallType2();
                    callType2 = callLog.getCallType2();
                } else {
                    recentCallTime = null;
                    callLogNumber = null;
                    numberVisible = false;
                    callType1ForVisibility = 0;
                    callType3ForVisibility = 0;
                    recentCallsCount = 0;
                    callType3 = 0;
                    callType1 = 0;
                    callType2ForVisibility = 0;
                    callType2 = 0;
                }
                // Example: call types 5, 0 and 2 make icons one and three visible and hide icon
                // two.
                callType1Visible = callType1ForVisibility != 0;
                callType3Visible = callType3ForVisibility != 0;
                // Example: 1 is the smallest count that shows the count text.
                boolean hasRecentCalls = recentCallsCount > 0;
                // Formatted even for a count of 0. Example: 3 fills the string and shows it; 0
                // still formats but sets the text GONE.
                recentCallsCountString = recentCallsCountText.getResources().getString(R.string.recent_calls_count, recentCallsCount);
                callType2Visible = callType2ForVisibility != 0;
                if (callLogDirty != 0) {
                    // Bits from 0x80 upward record which side of each condition was taken. Only
                    // 0x1000 is read back, when picking shownNumber.
                    dirtyFlags |= callType1Visible ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= callType3Visible ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= hasRecentCalls ? 256L : 128L;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= callType2Visible ? 1024L : 512L;
                }
                // A negative count falls to GONE, the same as 0.
                recentCallsCountVisibility = hasRecentCalls ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied, because the 0x60 block below is skipped.
                recentCallsCountString = null;
                recentCallTime = null;
                callLogNumber = null;
                recentCallsCountVisibility = 0;
                callType2Visible = false;
                numberVisible = false;
                callType1Visible = false;
                callType3Visible = false;
                callType3 = 0;
                callType1 = 0;
                callType2 = 0;
            }

            CallLogModel.LiveItems liveItems;
            // The live items are fetched whenever any 0x6f bit is set, because each of the four
            // observable blocks below needs them.
            if (callLog != null) {
                // read callLog.liveItems
                liveItems = callLog.getLiveItems();
            } else {
                liveItems = null;
            }

            // 0x61 means blocked, item or rebind all.
            long blockedDirty = dirtyFlags & 0x61L;
            if (blockedDirty != 0) {
                ObservableBoolean blocked;
                if (liveItems != null) {
                    // Fetched on every pass rather than cached, so the registration always follows
                    // the observable the current item returns.
                    blocked = liveItems.isBlocked();
                } else {
                    blocked = null;
                }
                // Registering null drops the listener on the previous item's observable.
                updateRegistration(0, blocked);
                boolean isBlocked;
                if (blocked != null) {
                    // Reading after registering means a change that lands between the two still
                    // raises 0x1 and causes another pass.
                    isBlocked = blocked.get();
                } else {
                    isBlocked = false;
                }
                if (blockedDirty != 0) {
                    if (isBlocked) {
                        dirtyFlags |= 0x4000L | 262144L;
                    } else {
                        dirtyFlags |= 0x2000L | 131072L;
                    }
                }
                // Example: blocked true shows blockedIcon. False hides it with GONE, which also
                // frees its layout space.
                blockedVisibility = isBlocked ? View.VISIBLE : View.GONE;
                // Blocked numbers are red and others gray. A null observable counts as not
                // blocked.
                numberColor = ViewDataBinding.getColorFromResource(numberText, isBlocked ? R.color.red : R.color.gray);
            } else {
                numberColor = 0;
                blockedVisibility = 0;
            }

            // 0x62 means the name changed, the item changed, or a full rebind is running.
            long nameDirty = dirtyFlags & 0x62L;
            if (nameDirty != 0) {
                ObservableField<String> nameField;
                if (liveItems != null) {
                    nameField = liveItems.getName();
                } else {
                    nameField = null;
                }
                // Slot 1 now follows the new item's name field, or nothing when the item or its
                // live items are null.
                updateRegistration(1, nameField);
                if (nameField != null) {
                    liveName = nameField.get();
                } else {
                    liveName = null;
                }
                // Any non-null name wins over the number, including an empty one. Only null falls
                // back.
                if (liveName != null) {
                    useNumberAsName = 0;
                }
                if (nameDirty != 0) {
                    if (useNumberAsName != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        // 0x800 only records this branch. The name is then taken from liveName.
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                // nameText is not touched when 0x62 is clear, so these values go unused.
                liveName = null;
                useNumberAsName = 0;
            }

            // 0x64 means the image changed, the item changed, or a full rebind is running. The
            // image is read again and its observable re-registered in slot 2.
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> imageField;
                if (liveItems != null) {
                    imageField = liveItems.getImage();
                } else {
                    imageField = null;
                }
                // Registering before reading means later changes to this URL raise 0x4.
                updateRegistration(2, imageField);
                if (imageField != null) {
                    liveImage = imageField.get();
                } else {
                    liveImage = null;
                }
            } else {
                liveImage = null;
            }

            // 0x68 does the same for the server flag in slot 3, and a missing observable reads as
            // false.
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean fromServerField;
                if (liveItems != null) {
                    fromServerField = liveItems.isFromServer();
                } else {
                    fromServerField = null;
                }
                updateRegistration(3, fromServerField);
                if (fromServerField != null) {
                    fromServer = fromServerField.get();
                } else {
                    fromServer = false;
                }
            } else {
                fromServer = false;
            }
        } else {
            // Only viewModel (0x10) changed. Nothing is read and every view block below is
            // skipped, so these defaults go unused.
            liveImage = null;
            recentCallTime = null;
            liveName = null;
            recentCallsCountString = null;
            callLogNumber = null;
            numberVisible = false;
            callType1 = 0;
            callType1Visible = false;
            callType2 = 0;
            callType3 = 0;
            callType3Visible = false;
            callType2Visible = false;
            blockedVisibility = 0;
            recentCallsCountVisibility = 0;
            numberColor = 0;
            fromServer = false;
        }

        // Under 0x1000 the number is read again from callLog. This is needed when only the name
        // changed, because callLogNumber is null then. Example: name flips to null with the item
        // unchanged, so nameText gets callLog.getNumber().
        String shownNumber = (dirtyFlags & 0x1000L) != 0 && callLog != null ? callLog.getNumber() : callLogNumber;
        // Same mask as the earlier nameDirty, taken again because that one was scoped inside the
        // 0x6f block.
        long nameDirty = dirtyFlags & 0x62L;
        // Null when the name is not dirty, but then nameText is not set.
        String shownName = nameDirty != 0 ? (useNumberAsName != 0 ? shownNumber : liveName) : null;

        // The image helper is called again for any new item, even when the URL is the same.
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.bindImageUrl(this.profileImage, liveImage);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener depends on no variable, so it is attached only on a full rebind.
            this.itemContainer.setOnClickListener(clickListener);
        }
        // All of the item's own fields are rewritten together under 0x60, so none of these views
        // can be refreshed on its own.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.recentCallTimeText, recentCallTime);
            // numberText always shows the number, whether or not it also stands in for the name.
            TextViewBindingAdapter.setText(this.numberText, shownNumber);
            // The number's visibility comes from the item's own flag, not from whether the number
            // also stands in for the name.
            BindingAdapters.isVisible(this.numberText, numberVisible);
            BindingAdapters.imageFromResource(this.callType1Icon, callType1);
            BindingAdapters.isVisible(this.callType1Icon, callType1Visible);
            BindingAdapters.imageFromResource(this.callType2Icon, callType2);
            BindingAdapters.isVisible(this.callType2Icon, callType2Visible);
            BindingAdapters.imageFromResource(this.callType3Icon, callType3);
            BindingAdapters.isVisible(this.callType3Icon, callType3Visible);
            TextViewBindingAdapter.setText(this.recentCallsCountText, recentCallsCountString);
            this.recentCallsCountText.setVisibility(recentCallsCountVisibility);
        }
        // Runs on blocked changes as well as item changes, so the color and the icon follow the
        // live flag without touching the rest of the row.
        if ((dirtyFlags & 0x61L) != 0) {
            this.blockedIcon.setVisibility(blockedVisibility);
            // Color and icon always come from the same isBlocked value.
            this.numberText.setTextColor(numberColor);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A missing observable passes false to the visibility helper.
            BindingAdapters.isVisible(this.serverBadge, fromServer);
        }
        // Uses the value chosen earlier: the live name, or the number when the name is null.
        if (nameDirty != 0) {
            TextViewBindingAdapter.setText(this.nameText, shownName);
        }
    }

    /**
     * Position and view are ignored. A null view model makes the click a no-op.
     */
    @Override
    public final void onItemClick(int position, View clickedView) {
        // localize variables for thread safety
        Callback viewModel = mViewModel;
        // The field is read once into a local, so the null check and the call see the same object
        // even if setViewModel runs in between.
        if (viewModel != null) {
            viewModel.onEvent();
        }
    }
}
