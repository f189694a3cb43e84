/*
 * Wraps a deferred setIsCover call with a fixed flag as an Action, so it can run later, for
 * example inside DataStore.runInTransaction.
 */
package unnamed;

final class ArtBooleanTask implements Action {

    private final PlayableTrack track;
    private final boolean value;

    private ArtBooleanTask(final PlayableTrack track, final boolean value) {
        this.track = track;
        this.value = value;
    }

    public static Action of(PlayableTrack track, boolean b) {
        return new ArtBooleanTask(track, b);
    }

    @Override
    public void run() {
        track.setIsCover(value);
    }
}
