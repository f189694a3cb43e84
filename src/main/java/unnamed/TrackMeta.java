/*
 * Holds one PlayableTrack privately; no method here reads it back.
 */
package unnamed;

public class TrackMeta {
    private PlayableTrack track;

    public TrackMeta(PlayableTrack track) {
        this.track = track;
    }

}
