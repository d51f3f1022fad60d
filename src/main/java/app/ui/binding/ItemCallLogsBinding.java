/*
 * Declares the row binding for one call log entry: the views reached by id, the two bindable
 * variables, and static inflate helpers that build a binding from the item_call_logs layout.
 * Callers set the item and the click callback through the abstract setters, and the subclass turns
 * each of those into a scheduled rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.calllog.filter.Callback;

import com.renbero.kashif.R;
import com.renbero.kashif.data.model.db.CallLogModel;

/**
 * Base binding for item_call_logs. It exposes the id'd views and the two bindable variables,
 * callLog and viewModel, which subclasses must store and rebind.
 */
public abstract class ItemCallLogsBinding extends ViewDataBinding {

    /**
     * Holds the row's current item. It is public and not final so the subclass setter can replace
     * it when the row shows another entry.
     */
    @Bindable
    public CallLogModel mCallLog;
    /**
     * Receives row click events. It may be null, and the subclass then ignores clicks.
     */
    @Bindable
    public Callback mViewModel;
    @NonNull
    public final CardView cardView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final TextView serverBadge;

    @NonNull
    public final ImageView profileImage;

    /**
     * Parameter order differs from field order: layoutRoot becomes rootLayout and ivProfile
     * becomes profileImage. Callers pass views by these positions, so reordering breaks the casts.
     */
    public ItemCallLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout layoutRoot,
                              ImageView ivProfile,
                              CardView cardView,
                              ConstraintLayout itemLayout,
                              TextView serverBadge,
                              TextView nameText) {
        // The superclass keeps the component, the root and the observable slot count. The view
        // fields are final, so they are never reassigned after this.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = layoutRoot;
        this.profileImage = ivProfile;
        this.cardView = cardView;
        this.itemLayout = itemLayout;
        this.serverBadge = serverBadge;
        this.nameText = nameText;
    }

    /**
     * Implementations store the item and schedule a rebind. A null item is allowed, and the row
     * then shows empty and zero values.
     */
    public abstract void setCallLog(@Nullable CallLogModel item);

    /**
     * Implementations store the callback for later clicks and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable Callback viewModel);

    @NonNull
    public static ItemCallLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet the three-argument overload still goes through it. The component is
     * handed unchanged to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ItemCallLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal casts unchecked, so this holds only while item_call_logs inflates to an
        // ItemCallLogsBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_call_logs, root, attachToRoot, component);
    }
}
