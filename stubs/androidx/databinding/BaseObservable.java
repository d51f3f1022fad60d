// Stands in for the data-binding runtime's BaseObservable (the runtime is not served anywhere
// reachable): keeps its property callbacks in databinding-common's CallbackRegistry and notifies them.
package androidx.databinding;

public class BaseObservable implements Observable {

    private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int propertyId, Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            };

    /**
     * Made with each instance; the library's BaseObservable creates its registry only on the first
     * added callback, under a lock.
     */
    private final CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks = new CallbackRegistry<>(NOTIFIER);

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** Tells the callbacks that the whole value changed (property id 0). */
    public void notifyChange() {
        callbacks.notifyCallbacks(this, 0, null);
    }

    public void notifyPropertyChanged(int fieldId) {
        callbacks.notifyCallbacks(this, fieldId, null);
    }
}
