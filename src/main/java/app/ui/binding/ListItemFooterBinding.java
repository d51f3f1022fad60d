/*
 * Declares the binding base for the footer row. It keeps the bindable item field and exposes it
 * through getViewModel and setViewModel, which both go through the abstract setItem. The static
 * inflate builds the concrete binding from the footer layout through the data binding runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbero.kashif.R;

import app.inject.searchresult.FooterItemViewModel;

/**
 * Abstract holder for the list_item_footer layout's item. The subclass does the binding; the
 * adapter sets the item as its view model.
 */
public abstract class ListItemFooterBinding extends ViewDataBinding {
    @Bindable
    protected FooterItemViewModel item;

    public ListItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable FooterItemViewModel item);

    @Nullable
    public FooterItemViewModel getViewModel() {
        return item;
    }

    /**
     * Only forwards to setItem, so the subclass's dirty flag and rebind run whichever setter a
     * caller uses.
     */
    public void setViewModel(@Nullable FooterItemViewModel viewModel) {
        setItem(viewModel);
    }

    @NonNull
    public static ListItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
