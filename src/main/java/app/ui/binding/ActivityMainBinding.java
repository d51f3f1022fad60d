/*
 * Declares the fields of the main screen's drawer layout. The subclass finds each view by index
 * and passes it to the constructor, which stores it once in a public final field. mViewModel is
 * the only mutable state. It is marked @Bindable so that changes to it can be announced by
 * property id, and the subclass's click callbacks read it when a click arrives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.inject.main.NumberValidationPresenter;

/**
 * Abstract holder for the drawer, toolbar and input views, plus a NumberValidationPresenter. It
 * declares no inflate helpers and no setter.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final EditText filterInput;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final EditText searchTxt;
    @NonNull
    public final View divider;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleView;
    /**
     * Stays null until the subclass's setViewModel runs. The click callbacks check for null before
     * they use it.
     */
    @Bindable
    public NumberValidationPresenter mViewModel;

    /**
     * Views must arrive in the order of the parameters. The value passed as queryInput is stored
     * in searchTxt.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, Guideline guideline, EditText searchInput, EditText filterInput, FrameLayout contentFrame, NavigationView navigationView, ImageButton menuButton, EditText queryInput, View divider, Toolbar toolbar, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.guideline = guideline;
        this.searchInput = searchInput;
        this.filterInput = filterInput;
        this.contentFrame = contentFrame;
        this.navigationView = navigationView;
        this.menuButton = menuButton;
        this.searchTxt = queryInput;
        this.divider = divider;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
