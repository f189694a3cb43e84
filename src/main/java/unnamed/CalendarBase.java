package unnamed;

/**
 * Base of the app's calendar dates.
 */
public abstract class CalendarBase {
    public abstract CalendarBase copyAsBase();
}
