/*
 * Wraps a query cursor and an entity class, turning rows into entities through Entity.create;
 * getList reads every remaining row and then closes the cursor.
 */
package com.brimevel.screenstash.providers.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class Data<T extends Entity> {

    private final Class<T> mCls;
    private Cursor mCursor;

    public Data(Cursor cursor, Class<T> cls) {
        mCursor = cursor;
        mCls = cls;
    }

    public List<T> getList() {
        List<T> list = new ArrayList<>();
        // A null cursor yields an empty list instead of failing.
        if (mCursor == null) return list;

        try {
            while (mCursor.moveToNext()) list.add(Entity.create(mCursor, mCls));
        } finally {
            // Closing in finally releases the cursor even if mapping a row throws.
            mCursor.close();
        }

        return list;
    }

    public Cursor getCursor() {
        return mCursor;
    }

    public T fromCursor(Cursor cursor) {
        return Entity.create(cursor, mCls);
    }

    public T fromCursor(Cursor cursor, String ... tables) {
        return Entity.create(cursor, mCls, tables);
    }
}
