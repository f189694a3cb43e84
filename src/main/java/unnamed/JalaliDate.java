/*
 * Holds a year, month and day and checks each value whenever it is set, throwing the year, month
 * or day out-of-range exception for a bad value. Month 12 allows 30 days in leap years and 29
 * otherwise, as decided by isLeapYear. The constructor sets the year first because setDay asks
 * isLeapYear, and it sets the month before the day because the day limit depends on the month.
 */
package unnamed;

import com.dorrovik.ritmo.calendar.DayOutOfRangeException;
import com.dorrovik.ritmo.calendar.MonthOutOfRangeException;
import com.dorrovik.ritmo.calendar.YearOutOfRangeException;

public class JalaliDate extends CalendarBase {

    private int year;
    private int month;
    private int day;

    @Override
    public CalendarBase copyAsBase() {
        return copy();
    }

    /**
     * Returns a new JalaliDate through copy instead of Object.clone, so it never throws
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * day starts at 1 so that setMonth's recheck of the current day passes; with the default 0,
     * setDay would throw before the real day is applied.
     */
    public JalaliDate(int year, int month, int day) {
        this.setYear(year);
        this.day = 1;
        this.setMonth(month);
        this.setDay(day);

    }

    public JalaliDate copy() {
        return new JalaliDate(this.getYear(), this.getMonth(), this.getDay());
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        if (day < 1)
            throw (new DayOutOfRangeException("day " + day + " is out of range!"));
        if (this.month <= 6 && day > 31) {
            throw (new DayOutOfRangeException("day " + day + " is out of range!"));
        }
        if (this.month > 6 && this.month <= 12 && day > 30) {
            throw (new DayOutOfRangeException("day " + day + " is out of range!"));
        }
        if (this.isLeapYear() && this.month == 12 && day > 30) {
            throw (new DayOutOfRangeException("day " + day + " is out of range!"));
        }
        if (!(this.isLeapYear()) && this.month == 12 && day > 29) {
            throw (new DayOutOfRangeException("day " + day + " is out of range!"));
        }

        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        if (month < 1 || month > 12)
            throw (new MonthOutOfRangeException("month " + month + " is out of range!"));
        // If the current day does not fit the new month, the old month is restored before the
        // exception is rethrown: day 31 followed by setMonth(7) throws and leaves the month
        // unchanged.
        int oldMonth = this.month;
        this.month = month;
        try {
            this.setDay(this.day);
        } catch (DayOutOfRangeException e) {
            this.month = oldMonth;
            throw e;
        }
    }

    public int getYear() {
        return year;
    }

    /**
     * Only 0 is rejected; negative years are accepted.
     */
    public void setYear(int year) {
        if (year == 0) {
            throw (new YearOutOfRangeException("Year " + 0 + " is invalid!"));
        }
        this.year = year;
    }

    public boolean isLeapYear() {
        int y = this.getYear();
        // For 1399: y0 = 925, y1 = 1437, and 1437 × 682 % 2816 = 66, which is below 682, so the
        // year is leap; 1400 gives 748, so it is not.
        int y0 = y > 0 ? y - 474 : y - 473;
        int y1 = y0 % 2820 + 474 + 38;
        return ((y1 * 682) % 2816) < 682;

    }
}
