/*
 * Keeps the PlayableTrack passed to its constructor and has no getter.
 */
package unnamed;

public class TrackState {
    private PlayableTrack track;

    public TrackState(PlayableTrack track) {
        this.track = track;
    }

}
