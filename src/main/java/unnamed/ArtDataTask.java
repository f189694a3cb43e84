/*
 * Packages a later applyData call on the track with the chosen TrackSource as an Action, ready to
 * run inside DataStore.runInTransaction.
 */
package unnamed;

final  class ArtDataTask implements Action {

    private final PlayableTrack track;
    private final TrackSource type;

    private ArtDataTask(final PlayableTrack track,  final TrackSource type) {
        this.track = track;
        this.type = type;
    }

    public static Action of(PlayableTrack track, TrackSource type) {
        return new ArtDataTask(track, type);
    }

    @Override
    public void run() {
        track.applyData(type);
    }
}
