/*
 * Immutable holder pairing a string id with a text value.
 */
package com.brimevel.screenstash.model.entities;

public class AgeItem {
    public final String id;
    public final String text;

    public AgeItem(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
