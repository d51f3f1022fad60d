/*
 * Declares the views of the registration layout as public final fields, which the subclass fills
 * once from its mapped array. It also holds the mutable RegisterPresenter reference. The abstract
 * setViewModel lets code that holds this base type install a presenter without knowing the
 * subclass, and the subclass then raises its own dirty bit and schedules the rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the views of a layout bound to a RegisterPresenter: a save button, a checkbox, an
 * icon, two dividers and two text views.
 */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;

    /**
     * Set this through the subclass's setViewModel so the dirty bit is raised and a rebind is
     * requested as well.
     */
    @Bindable
    public app.inject.register.RegisterPresenter mViewModel;

    /**
     * Takes every view already found and cast. The subclass passes 2 as _localFieldCount for its
     * two observed fields.
     */
    public ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button saveButton
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView icon
        , android.widget.CheckBox checkBox
        , android.view.View divider1
        , android.view.View divider2
        , android.widget.TextView title
        , android.widget.TextView subtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.guideline = guideline;
        this.icon = icon;
        this.checkBox = checkBox;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Besides storing the presenter, the implementation announces property id 3 and requests a
     * rebind.
     */
    public abstract void setViewModel(app.inject.register.RegisterPresenter viewModel);
}
