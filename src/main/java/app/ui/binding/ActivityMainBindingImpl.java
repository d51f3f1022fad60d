/*
 * Connects the main screen's views to a NumberValidationPresenter through two click listeners. The
 * constructor maps the layout into an 11-slot array, passes the views to the parent, creates both
 * listeners and calls invalidateAll. executeBindings then attaches the listeners, and each click
 * returns to onItemClick, which picks the presenter method by callback id. setViewModel only
 * stores the presenter and raises a flag, so a presenter set after the first pass is still used by
 * the next click.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.renbero.kashif.R;

import app.ui.listener.ClickListener;

/**
 * Binds the navigation drawer to a NumberValidationPresenter. It observes no fields and only
 * attaches two click listeners.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements app.ui.listener.ClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings relies only on binding tags and the id table
     * below.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Views found by id take indexes 3 to 10. Indexes 0 to 2 are the tagged drawer, title and
        // menu button.
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.searchTxt, 4);
        viewIds.put(R.id.separator, 5);
        viewIds.put(R.id.imgCall, 6);
        viewIds.put(R.id.imgEmail, 7);
        viewIds.put(R.id.guideline3, 8);
        viewIds.put(R.id.nativeAdvAdsLayout, 9);
        viewIds.put(R.id.nav_view, 10);
    }

    // bits: 0x1 view model, 0x2 full rebind
    public long dirtyFlags = -1;

    /**
     * Created once in the constructor and reused on every full rebind, so the views always receive
     * the same listener objects.
     */
    @Nullable
    public final android.view.View.OnClickListener openListener;

    @Nullable
    public final android.view.View.OnClickListener searchListener;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Length 11 covers indexes 0 to 10 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the binding id of the view model variable
        if (3 == variableId) {
            setViewModel((app.inject.main.NumberValidationPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered (local field count 0), so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // This local copy is a snapshot of the mask. The field is cleared under the lock, and the
        // rest of the pass works from this copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit 0x2 is checked. Setting the view model (0x1) binds nothing,
        // because the listeners read mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            // menuButton gets callback id 2, which calls onSearchClicked. titleView gets id 1,
            // which calls onCountryCodeClicked.
            this.menuButton.setOnClickListener(searchListener);
            this.titleView.setOnClickListener(openListener);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // The presenter is read at click time, and with none set the click is dropped.
        switch(callbackId) {
            case 1: {
                // The field is copied into a local once, so the null check and the call use the
                // same presenter even if setViewModel runs between them.
                app.inject.main.NumberValidationPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCountryCodeClicked();
                }
                break;
            }
            case 2: {
                app.inject.main.NumberValidationPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSearchClicked();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to reattach both listeners.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the -1 set at construction and the 0x1 raised by
            // setViewModel.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable app.inject.main.NumberValidationPresenter ViewModel) {
        // Stored before the flag is raised, so the pass triggered by the rebind request sees the
        // new presenter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 3, the same id that setVariable accepts, to callbacks registered
        // on this binding.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the one given by the id table or by a binding tag. For
        // example, slot 3 is cast to Toolbar and slot 10 to NavigationView, and a different layout
        // order would fail these casts.
        super(bindingComponent, root, 0, (DrawerLayout) bindings[0], (Guideline) bindings[8], (EditText) bindings[6],
                (EditText) bindings[7], (FrameLayout) bindings[9], (NavigationView) bindings[10],
                (ImageButton) bindings[2], (EditText) bindings[4], (View) bindings[5], (Toolbar) bindings[3],
                (TextView) bindings[1]);
        // Clears the binding tags that mapBindings used to locate these three views.
        this.drawerLayout.setTag(null);
        this.menuButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 must match the cases in onItemClick.
        openListener = new ClickListener(this, 1);
        searchListener = new ClickListener(this, 2);
        // Called after both listeners exist, because the pass it schedules attaches them and would
        // otherwise attach null.
        invalidateAll();
    }
}
