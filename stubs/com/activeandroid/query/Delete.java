// Stands in for ActiveAndroid's Delete (not served anywhere reachable): starts a delete of a Model's rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> type) {
        return new From(type, true);
    }
}
