/*
 * Receives updates from CountdownTimer on the Timer's background thread. onTick gets the time
 * remaining while the target date is still ahead, and onFinish is called once the date has passed.
 */
package unnamed;

public interface CountdownListener {
    void onTick(TimeLeft timeLeft);

    void onFinish();
}
