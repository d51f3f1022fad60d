// Stands in for ActiveAndroid's start-up (not served anywhere reachable): opens the app's SQLite
// database, where each Model class gets its table (named by @Table) on first use. Columns hold
// text, as every @Column field of the models is a String.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {
    private static final String DATABASE_NAME = "records.db";
    private static SQLiteDatabase database;
    private static final Set<Class<?>> created = new HashSet<>();

    private ActiveAndroid() {
    }

    /** Opens (or creates) the database; the application calls this once at start. */
    public static synchronized void initialize(Context context) {
        // The name is fixed here; ActiveAndroid reads it from the manifest's AA_DB_NAME meta-data.
        database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        created.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return database;
    }

    /** The table of a Model class, created with its columns when first used. */
    public static synchronized String table(Class<?> type) {
        // A class without @Table throws here; ActiveAndroid falls back to the class's simple name.
        String name = type.getAnnotation(Table.class).name();
        if (created.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name
                    + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : Model.columns(type)) {
                sql.append(", \"").append(field.getAnnotation(Column.class).name()).append("\" TEXT");
            }
            database.execSQL(sql.append(")").toString());
        }
        return name;
    }
}
