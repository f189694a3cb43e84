/*
 * A publish date that goes no finer than the month, held as an integer year and an integer month.
 */
package com.dorrovik.ritmo_core.model.tracks;

public class PublishTime {
    private int year;
    private int month;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
