/*
 * Keeps six row views in final fields and the row's view model in a protected field that only a
 * subclass's setViewModel writes. Callers read the view model back through getViewModel and create
 * instances through inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbero.kashif.R;

import app.callhistory.list.CallHistoryItemViewModel;

/**
 * Abstract holder for the call_history_list_item layout's views and its view model. The subclass
 * does the binding.
 */
public abstract class CallHistoryListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView moreButton;
    @Bindable
    protected CallHistoryItemViewModel mViewModel;

    /**
     * Stores the views the subclass passes, in constructor order. The local field count sets how
     * many observable slots the subclass will register.
     */
    public CallHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView nameText,
                       TextView phoneText, TextView countryText, TextView timeText, ImageView moreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.countryText = countryText;
        this.timeText = timeText;
        this.moreButton = moreButton;
    }

    @Nullable
    public CallHistoryItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CallHistoryItemViewModel viewModel);

    @NonNull
    public static CallHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.call_history_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
