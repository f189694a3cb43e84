/*
 * Wraps one PlayableTrack in a private field with no accessor.
 */
package unnamed;

public class TrackCursor {
    private PlayableTrack track;

    public TrackCursor(PlayableTrack track) {
        this.track = track;
    }

}
