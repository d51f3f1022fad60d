/*
 * Declares the two buttons of the permission screen as public final fields, which the subclass
 * fills once. It also holds the mutable presenter reference that the subclass's callbacks and
 * binding pass read.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with a negative and a positive button bound to a PermissionPresenter.
 * Subclasses set mViewModel through setViewModel.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button negativeButton;
    @NonNull
    public final android.widget.Button positiveButton;

    /**
     * Stays null until the subclass's setViewModel runs, and every reader checks for null first.
     */
    @Bindable
    public app.inject.permission.PermissionPresenter mViewModel;

    public ActivityPermissionBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button negativeButton
        , android.widget.Button positiveButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;

    }
}
