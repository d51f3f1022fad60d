/*
 * Holds the ten views of a search result row and the SearchItemViewModel they show, for a subclass
 * that implements setViewModel and performs the binding. The constructor stores the views it is
 * given in parameter order, which the subclass fills by casting indexes of its bindings array. The
 * static inflate methods build the concrete binding from the row layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbero.kashif.R;

import app.inject.searchresult.SearchItemViewModel;

/**
 * Abstract holder for the search_result_list_item layout's views and its view model. The subclass
 * implements setViewModel.
 */
public abstract class SearchResultListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView deleteView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final RelativeLayout imageLayout;
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView dateView;
    /**
     * Set through the subclass's setViewModel, which also marks it dirty. Assigning the public
     * field directly schedules no rebind.
     */
    @Bindable
    public SearchItemViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass may register, and the subclass
     * passes 4. The view arguments must arrive in exactly this order.
     */
    public SearchResultListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ImageView iconView, ImageView deleteView, CardView cardView, RelativeLayout containerLayout, RelativeLayout imageLayout, RelativeLayout actionLayout, TextView titleView, TextView subtitleView, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.iconView = iconView;
        this.deleteView = deleteView;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.imageLayout = imageLayout;
        this.actionLayout = actionLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
    }

    @NonNull
    public static SearchResultListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, using the default DataBindingComponent.
        return SearchResultListItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null and is handed to inflateInternal unchanged.
     */
    @Deprecated
    @NonNull
    public static SearchResultListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates search_result_list_item. attachToRoot has the same meaning as in
        // LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.search_result_list_item, root, attachToRoot, component);
    }

    @Nullable
    public SearchItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation stores the model, sets its dirty bit and schedules a rebind. Null is
     * allowed and leaves every bound value null.
     */
    public abstract void setViewModel(@Nullable SearchItemViewModel viewModel);
}
