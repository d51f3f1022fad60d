// Stands in for ActiveAndroid's Select (not served anywhere reachable): starts a query of a Model's rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }
}
