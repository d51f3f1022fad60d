// Stands in for Firebase Remote Config (a service, not served anywhere reachable). There is no
// console: a value is published only by a test's own setRemoteValue call, fetchAndActivate() makes
// the published values active, and a key that is not active reads as 0.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, Long> published = new HashMap<>();
    private final Map<String, Long> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public synchronized void setRemoteValue(String key, long value) {
        published.put(key, value);
    }

    /**
     * Activates at once and returns nothing, where the library returns a Task that completes
     * later.
     */
    public synchronized void fetchAndActivate() {
        active.clear();
        active.putAll(published);
    }

    public synchronized long getLong(String key) {
        Long value = active.get(key);
        return value == null ? 0L : value;
    }
}
