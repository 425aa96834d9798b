/*
 * Immutable pair of an Integer id and its text; MALE_ID and FEMALE_ID are the two id values
 * defined here.
 */
package com.brimevel.screenstash.model.entities;

public class GenderItem {
    public static final Integer MALE_ID = 1;
    public static final Integer FEMALE_ID = 2;

    public final Integer id;
    public final String text;

    public GenderItem(Integer id, String text) {
        this.id = id;
        this.text = text;
    }
}
