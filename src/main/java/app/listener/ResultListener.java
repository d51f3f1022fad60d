package app.listener;

/**
 * Single-method callback, so callers can implement it with a lambda.
 */
public interface ResultListener {
    void onResult(String number, String name, String photo, int type);
}
