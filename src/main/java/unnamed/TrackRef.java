/*
 * Stores the PlayableTrack given at construction; no method exposes it.
 */
package unnamed;

public class TrackRef {
    private PlayableTrack track;

    public TrackRef(PlayableTrack track) {
        this.track = track;
    }

}
