// Stands in for ActiveAndroid's Model (not served anywhere reachable): a row of the table that its
// class's @Table names, with the row id in column "id" and each @Column field in its column.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import com.activeandroid.annotation.Column;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {
    private Long id;

    public final Long getId() {
        return id;
    }

    /** Inserts the row, or updates it once it has an id; returns the id. */
    public final Long save() {
        String table = ActiveAndroid.table(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                // A @Column field that is not a String fails this cast; ActiveAndroid also stores
                // other types.
                values.put(field.getAnnotation(Column.class).name(), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (id == null) {
            // Throws when the insert fails, where ActiveAndroid's insert would leave the id at -1.
            id = ActiveAndroid.getDatabase().insertOrThrow(table, null, values);
        } else {
            ActiveAndroid.getDatabase().update(table, values, "id = ?", new String[]{id.toString()});
        }
        return id;
    }

    public final void delete() {
        ActiveAndroid.getDatabase().delete(ActiveAndroid.table(getClass()), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Fills a row read by a query: the id and each column. */
    public final void load(Cursor cursor) throws IllegalAccessException {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        for (Field field : columns(getClass())) {
            // A column missing from the cursor throws here; ActiveAndroid skips it.
            field.set(this, cursor.getString(cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name())));
        }
    }

    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
