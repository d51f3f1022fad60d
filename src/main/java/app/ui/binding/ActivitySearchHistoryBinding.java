/*
 * Abstract base that keeps final references to eight views of the search history screen and to the
 * SearchHistoryViewModel they are bound to. A subclass finds the views in its layout and passes
 * them to the constructor. The subclass also does all the binding work; this class only stores
 * what it is given.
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

import app.inject.searchhistory.SearchHistoryViewModel;

/**
 * Base holding the views of a screen with an app bar, toolbar, menu button, two titles and a
 * RecyclerView inside a CoordinatorLayout, bound to a SearchHistoryViewModel.
 */
public abstract class ActivitySearchHistoryBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Assigning this field on its own does not request a rebind.
     */
    @Bindable
    public SearchHistoryViewModel mViewModel;

    /**
     * Takes the views the subclass has already found, in this fixed order, and stores each one in
     * its final field. It does no lookup or casting of its own, so passing the arguments in the
     * wrong order puts a view in the wrong field.
     */
    public ActivitySearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView, AppBarLayout appBar, ImageButton menuButton, RecyclerView recycler, CoordinatorLayout coordinator, Toolbar toolbar, TextView titleText, TextView subtitleText
        ) {
        // The local field count is the number of observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.appBar = appBar;
        this.menuButton = menuButton;
        this.recycler = recycler;
        this.coordinator = coordinator;
        this.toolbar = toolbar;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
