/*
 * Dagger Android injector for RegisterActivity, whose abstract builder is seeded with the activity
 * by AndroidInjector.Builder.
 */
package app.inject;

import com.renbero.kashif.ui.register.RegisterActivity;

public interface RegisterSubcomponent extends dagger.android.AndroidInjector<RegisterActivity> {
    abstract class RegisterSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<RegisterActivity> {
    }
}
