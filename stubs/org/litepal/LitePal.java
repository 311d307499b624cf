// Stand-in for LitePal (org.litepal, not served by the registries): the calls this app makes, on
// android.database.sqlite. A model's table and columns are its class and field names in lower
// case, created on first use; "id" is the row id.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LitePal {
    private static SQLiteDatabase database;
    private static final Set<String> created = new HashSet<>();

    public static void initialize(Context context) {
        // The file name is fixed here, whereas LitePal takes the database name from litepal.xml.
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        created.clear();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.where = conditions[0];
        query.args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return query;
    }

    public static FluentQuery order(String column) {
        FluentQuery query = new FluentQuery();
        query.order = column;
        return query;
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return table(modelClass).update(tableName(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int delete(Class<?> modelClass, long id) {
        return table(modelClass).delete(tableName(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static class FluentQuery {
        String where;
        String[] args;
        String order;

        public <T> List<T> find(Class<T> modelClass) {
            List<T> result = new ArrayList<>();
            try (Cursor cursor = table(modelClass).query(tableName(modelClass), null, where, args, null, null, order)) {
                while (cursor.moveToNext()) {
                    T model = modelClass.getDeclaredConstructor().newInstance();
                    for (Field field : columns(modelClass)) {
                        int index = cursor.getColumnIndex(field.getName().toLowerCase(Locale.ROOT));
                        Class<?> type = field.getType();
                        if (type == String.class) {
                            field.set(model, cursor.getString(index));
                        } else if (type == int.class || type == Integer.class) {
                            field.set(model, cursor.getInt(index));
                        } else if (type == long.class || type == Long.class) {
                            field.set(model, cursor.getLong(index));
                        } else {
                            // Any field that is not a String, int or long is read as a double.
                            // LitePal also maps other types, such as boolean and Date, to their
                            // own column handling.
                            field.set(model, cursor.getDouble(index));
                        }
                    }
                    result.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return result;
        }
    }

    /** Inserts the model's fields as a new row and stores the new row id in its "id" field. */
    public static long insert(LitePalSupport model) {
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (field.getName().equalsIgnoreCase("id")) {
                    idField = field;
                } else if (value != null) {
                    // Every value is stored as its toString text. LitePal instead puts each field
                    // into the column with its own type.
                    values.put(field.getName().toLowerCase(Locale.ROOT), value.toString());
                }
            }
            long id = table(model.getClass()).insert(tableName(model.getClass()), null, values);
            if (idField != null && id != -1) {
                idField.set(model, idField.getType() == long.class ? (Object) id : (Object) (int) id);
            }
            return id;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static SQLiteDatabase table(Class<?> modelClass) {
        String name = tableName(modelClass);
        if (created.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                String column = field.getName().toLowerCase(Locale.ROOT);
                Class<?> type = field.getType();
                if (!column.equals("id")) {
                    sql.append(", ").append(column).append(type == String.class ? " TEXT"
                            : type == double.class || type == float.class ? " REAL" : " INTEGER");
                }
            }
            database.execSQL(sql.append(")").toString());
        }
        return database;
    }
}
