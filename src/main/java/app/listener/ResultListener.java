/*
 * Single-method callback that delivers a name, code, dial code and flag resource id together.
 */
package app.listener;

public interface ResultListener {
    void onResult(String name, String code, String dialCode, int flagResId);
}
