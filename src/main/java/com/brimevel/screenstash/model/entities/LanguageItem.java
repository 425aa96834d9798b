/*
 * Immutable id–text pair; the int constants give the id values, UNKNOWN being 0 and ALL being 3.
 */
package com.brimevel.screenstash.model.entities;

public class LanguageItem {
    public static final int UNKNOWN = 0;
    public static final int ENGLISH_ID = 1;
    public static final int ARABIC_ID = 2;
    public static final int ALL = 3;

    public final Integer id;
    public final String text;

    public LanguageItem(Integer id, String text) {
        this.id = id;
        this.text = text;
    }
}
