/*
 * Holds mutable playback progress: position, duration, buffered position, a stream start and end
 * pair, and paused and buffering flags. All are plain fields behind getters and setters.
 */
package unnamed;

public class PlaybackState2 {

    private int position;
    private int duration;
    private int bufferedPosition;
    private int streamStart;
    private int streamEnd;
    /**
     * A new instance reads as not paused and not buffering, with every int at 0. No setter checks
     * ranges or keeps position within duration.
     */
    private boolean paused = false;
    private boolean buffering = false;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isBuffering() {
        return buffering;
    }

    public void setBuffering(boolean buffering) {
        this.buffering = buffering;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getBufferedPosition() {
        return bufferedPosition;
    }

    public void setBufferedPosition(int bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
    }

    public int getStreamStart() {
        return streamStart;
    }

    public void setStreamStart(int streamStart) {
        this.streamStart = streamStart;
    }

    public int getStreamEnd() {
        return streamEnd;
    }

    public void setStreamEnd(int streamEnd) {
        this.streamEnd = streamEnd;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
