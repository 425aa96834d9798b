package com.brimevel.screenstash.providers.core;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the types that Data maps cursor rows to. Each public or private instance field is set
 * from the column of the same name; fields marked with IgnoreMapping and fields without a column
 * are left as they are.
 */
public abstract class Entity {

    public static <T extends Entity> T create(Cursor cursor, Class<T> cls) {
        return create(cursor, cls, new String[0]);
    }

    /**
     * For a row of a join, tables lists the tables whose columns are prefixed with the table name
     * and an underscore ("user_name"): a field is read from the first such prefixed column that the
     * cursor holds, and from its plain column name when none is there.
     */
    public static <T extends Entity> T create(Cursor cursor, Class<T> cls, String... tables) {
        try {
            // cls needs an accessible no-argument constructor. Any reflection failure is rethrown
            // as IllegalArgumentException.
            T entity = cls.getDeclaredConstructor().newInstance();
            // Walks up to Entity so that fields declared in intermediate superclasses are mapped
            // too. The T bound guarantees the loop reaches Entity.
            for (Class<?> c = cls; c != Entity.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(IgnoreMapping.class)) {
                        continue;
                    }
                    int column = findColumn(cursor, field.getName(), tables);
                    // A missing column and a NULL value both keep the field's initial value, so
                    // primitives stay 0 or false.
                    if (column < 0 || cursor.isNull(column)) continue;
                    field.setAccessible(true);
                    field.set(entity, readValue(cursor, column, field.getType()));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map a row to " + cls.getName(), e);
        }
    }

    private static int findColumn(Cursor cursor, String name, String[] tables) {
        for (String table : tables) {
            // With tables {"user", "item"} and field "name", this tries user_name, then item_name,
            // then name.
            int column = cursor.getColumnIndex(table + "_" + name);
            if (column >= 0) return column;
        }
        return cursor.getColumnIndex(name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object readValue(Cursor cursor, int column, Class<?> type) {
        if (type == String.class) return cursor.getString(column);
        if (type == int.class || type == Integer.class) return cursor.getInt(column);
        if (type == long.class || type == Long.class) return cursor.getLong(column);
        if (type == short.class || type == Short.class) return cursor.getShort(column);
        if (type == double.class || type == Double.class) return cursor.getDouble(column);
        if (type == float.class || type == Float.class) return cursor.getFloat(column);
        // Booleans are stored as integers; any non-zero value reads as true.
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(column) != 0;
        if (type == byte[].class) return cursor.getBlob(column);
        if (type.isEnum()) {
            if (EnumInt.class.isAssignableFrom(type)) {
                // EnumInt enums are stored by ordinal: 2 maps to the third constant, so reordering
                // constants changes the mapping. Other enums are stored by constant name.
                return type.getEnumConstants()[cursor.getInt(column)];
            }
            return Enum.valueOf((Class<Enum>) type, cursor.getString(column));
        }
        // Only reached for a present, non-null column. Mark fields of other types with
        // IgnoreMapping.
        throw new IllegalArgumentException("Unsupported field type " + type.getName());
    }
}
