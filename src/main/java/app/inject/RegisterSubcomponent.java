package app.inject;

import com.renbero.kashif.ui.register.RegisterActivity;

/**
 * Typed on RegisterActivity, like its nested builder class.
 */
public interface RegisterSubcomponent extends b.a.b_2<RegisterActivity> {
    abstract class RegisterSubcomponentBuilder extends b.a.b_2.a_2<RegisterActivity> {
    }
}
