/*
 * Holds a year and a month, which can be set one by one or copied from the tracks model's
 * PublishTime.
 */
package com.dorrovik.ritmo_core.model.albums;

public class PublishTime {
    private int year;
    private int month;

    public PublishTime() {
    }

    public PublishTime(com.dorrovik.ritmo_core.model.tracks.PublishTime publishTime) {
        // A null source leaves both year and month at 0.
        if (publishTime != null) {
            this.year = publishTime.getYear();
            this.month = publishTime.getMonth();
        }
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
