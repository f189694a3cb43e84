package unnamed;

/**
 * Playback progress of the current track, posted on every player tick. Times are in milliseconds.
 */
public class ProgressEvent {
    private final PlayableTrack track;
    private final double duration;
    private final double elapsed;
    private final double remaining;

    public ProgressEvent(PlayableTrack track, double duration, double elapsed, double remaining) {
        this.track = track;
        this.duration = duration;
        this.elapsed = elapsed;
        this.remaining = remaining;
    }

    public PlayableTrack getTrack() {
        return track;
    }

    public double getDuration() {
        return duration;
    }

    public double getElapsed() {
        return elapsed;
    }

    public double getRemaining() {
        return remaining;
    }
}
