/*
 * Converts dates between a year-month-day calendar and Julian day numbers, and turns Julian day
 * numbers into JalaliDate values. fromGregorian chains toJulianDay and fromJulianDay.
 * fromJulianDay and persianToJulianDay both use plain integer arithmetic over cycles of 2820
 * years, and fromJulianDay calls persianToJulianDay repeatedly to find the start of the year and
 * of the month.
 */
package unnamed;

public final class DateFormatter {
    public static long toJulianDay(CalendarHolder persian) {
        long y = persian.getYear();
        long m = persian.getMonth();
        long d = persian.getDay();

        // Dates after 1582-10-14 use the first formula; that date and earlier ones go to
        // gregorianToJulianDay.
        if (y > 1582 || (y == 1582 && m > 10) || (y == 1582 && m == 10 && d > 14)) {
            long j = (1461 * (y + 4800L + (m - 14L) / 12L)) / 4L +
                    (367L * (m - 2L - 12L * ((m - 14L) / 12L))) / 12L -
                    (3L * ((y + 4900L + (m - 14L) / 12L) / 100L)) / 4L +
                    d - 32075L;
            return j;
        }
        return gregorianToJulianDay(y, m, d);
    }

    public static JalaliDate fromGregorian(CalendarHolder cd) {
        return fromJulianDay(toJulianDay(cd));
    }

    private static long floorToLong(double i) {
        return (long) Math.floor(i);
    }


    public static JalaliDate fromJulianDay(long j) {
        long depoch = j - persianToJulianDay(475, 1, 1);
        long cycle = depoch / 1029983;
        long cyear = depoch % 1029983;
        long ycycle, aux1, aux2, doy;
        // The last day of a cycle sets ycycle to 2820 directly instead of taking it from the
        // formula.
        if (cyear == 1029982) {
            ycycle = 2820;
        } else {
            aux1 = cyear / 366;
            aux2 = cyear % 366;
            ycycle = floorToLong(((2134 * aux1) + (2816 * aux2) + 2815) / 1028522.0) + aux1 + 1;
        }
        int year = (int) (ycycle + (2820 * cycle) + 474);
        // Years at or below zero step down by one, so year 0 never comes out and JalaliDate's
        // setYear is never handed 0.
        if (year <= 0) {
            year--;
        }
        doy = (j - persianToJulianDay(year, 1, 1)) + 1;
        // Months 1 to 6 have 31 days and later months have 30: day of year 186 gives ceil(186/31)
        // = 6, 187 gives ceil(181/30) = 7, and 366 gives ceil(360/30) = 12.
        int month = doy <= 186 ? (int) Math.ceil(doy / 31.0) : (int) Math.ceil((doy - 6) / 30.0);
        int day = (int) (j - persianToJulianDay(year, month, 1)) + 1;
        return new JalaliDate(year, month, day);
    }


    public static long gregorianToJulianDay(long y, long m, long d) {
        long j = 367 * y -
                (7 * (y + 5001L + (m - 9L) / 7L)) / 4L +
                (275 * m) / 9L +
                d + 1729777L;
        return j;
    }


    public static long persianToJulianDay(int y, int m, int d) {
        long ys, offset, epyear, doy;
        if (y >= 0) {
            offset = 474;
            ys = (long) y - offset;
        } else {
            offset = 473;
            ys = (long) y - offset;
        }
        epyear = ys % 2820 + 474;
        // Counts the days before month m: m = 7 gives 6 × 31 = 186, and m = 8 gives 7 × 30 + 6 =
        // 216.
        doy = m <= 7 ? (m - 1) * 31 : (m - 1) * 30 + 6;
        return ys / 2820 * 1029983 + doy + d + (682 * epyear - 110) / 2816 + (epyear - 1) * 365 + 1948320;
    }
}
