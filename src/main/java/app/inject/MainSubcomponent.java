package app.inject;

import com.renbero.kashif.ui.main.MainActivity;

/**
 * Typed on MainActivity, like its nested builder class.
 */
public interface MainSubcomponent extends b.a.b_2<MainActivity> {
  abstract class MainSubcomponentBuilder extends b.a.b_2.a_2<MainActivity> {}
}
