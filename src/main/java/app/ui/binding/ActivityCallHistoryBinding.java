/*
 * An abstract data binding base exposes the call history screen's views as final fields, set once
 * by the constructor, plus the bindable viewModel. ActivityCallHistoryBindingImpl supplies the
 * views from mapBindings and does the rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.callhistory.list.CallHistoryViewModel;

/**
 * Abstract holder for the activity_call_history views and its CallHistoryViewModel.
 */
public abstract class ActivityCallHistoryBinding extends ViewDataBinding {
    @NonNull
    public final View adsLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageButton btnBackSettings;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtNoRecordInfo;
    @NonNull
    public final TextView txtTitleSettings;
    /**
     * Public and assignable, but only the subclass's setViewModel marks the binding dirty and
     * schedules a rebind.
     */
    @Bindable
    public CallHistoryViewModel viewModel;

    public ActivityCallHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, View adsLayout, AppBarLayout appBar,
                               ImageButton btnBackSettings, RecyclerView recyclerView, CoordinatorLayout coordinatorLayout,
                               Toolbar toolbar, TextView txtNoRecordInfo, TextView txtTitleSettings) {
        // The count reserves the observable slots ViewDataBinding tracks;
        // ActivityCallHistoryBindingImpl passes 1, for its call list.
        super(_bindingComponent, _root, _localFieldCount);
        this.adsLayout = adsLayout;
        this.appBar = appBar;
        this.btnBackSettings = btnBackSettings;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.txtNoRecordInfo = txtNoRecordInfo;
        this.txtTitleSettings = txtTitleSettings;
    }
}
