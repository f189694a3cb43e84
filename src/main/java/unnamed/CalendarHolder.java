package unnamed;

import java.util.Calendar;

/**
 * A Gregorian date (year, month 1-12, day of month) taken from a Calendar, as DateFormatter reads
 * it.
 */
public class CalendarHolder {
    private final int year;
    private final int month;
    private final int day;

    public CalendarHolder(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
