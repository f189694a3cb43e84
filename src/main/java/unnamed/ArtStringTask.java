/*
 * Packages a later setCover call with a fixed string as an Action, so the change can run inside
 * DataStore.runInTransaction.
 */
package unnamed;

final class ArtStringTask implements Action {

    private final PlayableTrack track;
    private final String value;

    private ArtStringTask(final PlayableTrack track, final String value) {
        this.track = track;
        this.value = value;
    }

    public static Action of(PlayableTrack track, String s) {
        return new ArtStringTask(track, s);
    }

    @Override
    public void run() {
        track.setCover(value);
    }
}
