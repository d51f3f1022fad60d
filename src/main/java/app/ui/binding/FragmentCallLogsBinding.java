/*
 * Declares the abstract binding for the call log list screen: it holds the list view and the
 * bindable view model that a concrete subclass observes and pushes into that list.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calls.main.CallLogViewModel;

/**
 * Abstract holder for the fragment_call_logs list and its CallLogViewModel.
 */
public abstract class FragmentCallLogsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listCallLogs;
    /**
     * Public and not final, so a subclass setter assigns it before raising its dirty bit.
     */
    @Bindable
    public CallLogViewModel viewModel;

    public FragmentCallLogsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listCallLogs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listCallLogs = listCallLogs;
    }
}
