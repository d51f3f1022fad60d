/*
 * Holds the three views of the call-log screen as public final fields. The subclass fills them
 * once at construction, so screen code reaches the app bar, toolbar and container without looking
 * them up again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract holder for an app bar, a toolbar and a frame container. It declares no variables, and
 * ActivityCallLogsBindingImpl supplies the views.
 */
public abstract class ActivityCallLogsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The subclass passes views it has already found and cast. _localFieldCount goes straight to
     * ViewDataBinding and sizes its table of observed fields, and the subclass passes 0 here.
     */
    public ActivityCallLogsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FrameLayout frameContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }
}
