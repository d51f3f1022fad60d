package app.inject;

import com.renbero.kashif.ui.permission.PermissionActivity;

/**
 * Typed on PermissionActivity, like its nested builder class.
 */
public interface PermissionSubcomponent extends b.a.b_2<PermissionActivity> {
  abstract class PermissionSubcomponentBuilder extends b.a.b_2.a_2<PermissionActivity> {}
}
