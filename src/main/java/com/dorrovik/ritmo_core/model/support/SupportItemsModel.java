/*
 * A support item with an int id and a title, both of them read-only.
 */
package com.dorrovik.ritmo_core.model.support;

public class SupportItemsModel {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
