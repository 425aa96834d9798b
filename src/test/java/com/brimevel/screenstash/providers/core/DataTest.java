/*
 * Checks how Data maps cursor rows onto the public fields of an Entity subclass, using
 * Robolectric's MatrixCursor as the source. Columns match fields by name, and when a table name is
 * given, a column prefixed with it is taken over the plain one. A whole cursor is read into a list
 * and then closed.
 */
package com.brimevel.screenstash.providers.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * Stored as an int and mapped by position: the column value 1 gives HIGH and 0 gives LOW.
     */
    public enum Level implements EnumInt { LOW, HIGH }

    /**
     * A plain enum, read back from its constant name, such as OFFER.
     */
    public enum Kind { NEWS, OFFER }

    public static class Row extends Entity {
        public String name;
        public int count;
        public Level level;
        public Kind kind;
        /**
         * The cursor has a note column, yet this field must stay null.
         */
        @IgnoreMapping
        public String note;
    }

    private static MatrixCursor cursor(Object[]... rows) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"name", "count", "level", "kind", "note"});
        for (Object[] row : rows) cursor.addRow(row);
        return cursor;
    }

    @Test
    public void rowsBecomeEntitiesAndTheCursorIsClosed() {
        MatrixCursor cursor = cursor(new Object[]{"first", 3, 1, "OFFER", "kept out"},
                new Object[]{"second", 5, 0, "NEWS", "kept out"});

        List<Row> rows = new Data<>(cursor, Row.class).getList();

        assertEquals(2, rows.size());
        assertEquals("first", rows.get(0).name);
        assertEquals(3, rows.get(0).count);
        assertEquals(Level.HIGH, rows.get(0).level);
        assertEquals(Kind.OFFER, rows.get(0).kind);
        assertNull(rows.get(0).note);
        assertEquals(Level.LOW, rows.get(1).level);
        assertTrue(cursor.isClosed());
    }

    @Test
    public void nullCursorGivesAnEmptyList() {
        assertTrue(new Data<>(null, Row.class).getList().isEmpty());
    }

    @Test
    public void fromCursorMapsTheGivenCursorsRow() {
        Data<Row> data = new Data<>(cursor(new Object[]{"own", 1, 0, "NEWS", null}), Row.class);
        MatrixCursor other = cursor(new Object[]{"other", 2, 1, "OFFER", null});
        // fromCursor reads the cursor where it stands, so this cursor is moved onto its row first;
        // the Data's own cursor is not used.
        other.moveToFirst();

        assertEquals("other", data.fromCursor(other).name);
    }

    @Test
    public void tablePrefixedColumnsAreReadFirst() {
        MatrixCursor joined = new MatrixCursor(new String[]{"user_name", "name", "count"});
        joined.addRow(new Object[]{"prefixed", "plain", 7});
        joined.moveToFirst();

        // With table user, the user_name column is taken over name; count has no prefixed column,
        // so the plain one is used.
        Row row = new Data<>(null, Row.class).fromCursor(joined, "user");

        assertEquals("prefixed", row.name);
        assertEquals(7, row.count);
    }
}
