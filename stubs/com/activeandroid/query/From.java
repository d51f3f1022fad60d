// Stands in for ActiveAndroid's From (not served anywhere reachable): the caller's where and order
// clauses over one Model's table, run on SQLite with the where values as parameters.
package com.activeandroid.query;

import android.database.Cursor;
import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] args;
    private String orderBy;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... values) {
        where = clause;
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // A Boolean becomes "true" or "false" here; ActiveAndroid passes it as 1 or 0.
            args[i] = String.valueOf(values[i]);
        }
        return this;
    }

    public From orderBy(String clause) {
        orderBy = clause;
        return this;
    }

    /** The rows found, or, for a delete, an empty list once the rows are deleted. */
    public <T extends Model> List<T> execute() {
        return run(null);
    }

    /** The first row found, or null. */
    public <T extends Model> T executeSingle() {
        List<T> rows = run("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> run(String limit) {
        String table = ActiveAndroid.table(type);
        List<T> rows = new ArrayList<>();
        if (delete) {
            ActiveAndroid.getDatabase().delete(table, where, args);
            // ActiveAndroid returns null for a delete, not a list.
            return rows;
        }
        try (Cursor cursor = ActiveAndroid.getDatabase().query(table, null, where, args, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                T row = (T) type.getDeclaredConstructor().newInstance();
                row.load(cursor);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
