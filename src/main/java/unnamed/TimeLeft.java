/*
 * Holds the remaining time that CountdownTimer.computeRemaining fills in: days, hours, minutes and
 * seconds, plus a flag telling whether the target date has passed. Only minutes and seconds have
 * getters.
 */
package unnamed;

public class TimeLeft {
    private long days = 0;
    private long hours = 0;
    private long minutes = 0;
    private long seconds = 0;
    /**
     * Set when the millisecond gap is below zero. The parts can then be zero or negative, so
     * callers check this flag and not the numbers.
     */
    private boolean negative = false;

    public boolean isNegative() {
        return negative;
    }

    public void setNegative(boolean negative) {
        this.negative = negative;
    }

    public void setDays(long days) {
        this.days = days;
    }

    public void setHours(long hours) {
        this.hours = hours;
    }

    public long getMinutes() {
        return minutes;
    }

    public void setMinutes(long minutes) {
        this.minutes = minutes;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }
}
