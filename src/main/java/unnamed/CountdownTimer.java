/*
 * Runs a single process-wide countdown to a target Date on a java.util.Timer, using static state.
 * Each run of the task calls computeRemaining and passes the result to the listener's onTick. Once
 * the date has passed, the task calls onFinish and then stop(), which cancels and clears both the
 * timer and the task so that a later start builds fresh ones. start and stop lock on the class,
 * and the task takes the same lock before it stops itself.
 */
package unnamed;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class CountdownTimer {
    private static Timer timer;
    private static TimerTask timerTask;
    private static CountdownTimer instance;

    public CountdownTimer() {
    }

    /**
     * Splits the gap between the target date and now into whole days, hours, minutes and seconds,
     * with a separate sign flag.
     */
    private static TimeLeft computeRemaining(Date date) {

        Date currentDate = new Date(System.currentTimeMillis());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        TimeLeft timeLeft = new TimeLeft();
        long distanceInMilliSeconds = date.getTime() - currentDate.getTime(); // subtract to get what is left...
        // Converts toward zero. For example, 90,061,000 ms gives 90,061 s, which is 1 day, 1 h, 1
        // min and 1 s once the lines below split it. A gap of -500 ms gives 0 s but is still
        // flagged negative.
        long seconds = timeUnit.convert(distanceInMilliSeconds, TimeUnit.MILLISECONDS);
        long days = seconds / (60 * 60 * 24);
        long hours = (seconds - (days * 60 * 60 * 24)) / (60 * 60);
        long minutes = (seconds - (days * 60 * 60 * 24) - (hours * 60 * 60)) / 60;
        seconds = seconds % 60;
        // The flag follows the millisecond gap, so any time past the target date counts as
        // finished.
        if (distanceInMilliSeconds >= 0) {
            timeLeft.setNegative(false);
        } else {
            timeLeft.setNegative(true);
        }
        timeLeft.setDays(days);
        timeLeft.setHours(hours);
        timeLeft.setMinutes(minutes);
        timeLeft.setSeconds(seconds);
        return timeLeft;
    }

    /**
     * Reuses an existing timer and task. While a countdown is active, a second start keeps the
     * original date and listener: Timer refuses a task that is already scheduled, and the
     * exception is only printed.
     */
    public static synchronized void start(final Date date, final long delay, final long period, final CountdownListener listener) {
        if (timer == null) {
            timer = new Timer();
        }
        if (instance == null) {
            instance = new CountdownTimer();
        }
        // Listener exceptions are caught so that one bad callback does not end the Timer thread.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    TimeLeft timeLeft = computeRemaining(date);
                    if (timeLeft.isNegative()) {
                        try {
                            listener.onFinish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Stops only if this task is still the current one, so a late run of a
                        // replaced task cannot cancel a newer countdown.
                        synchronized (CountdownTimer.class) {
                            if (timerTask == this) {
                                stop();
                            }
                        }
                    } else {
                        try {
                            listener.onTick(timeLeft);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            };
        }
        try {
            timer.schedule(timerTask, delay, period);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both fields are set in start and cleared together here, so a non-null timer implies a
     * non-null task. A cancelled Timer cannot schedule again, which is why it is set to null.
     */
    public static synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }
}
