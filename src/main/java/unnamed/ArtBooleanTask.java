package unnamed;

/**
 * Deferred action that sets the track's cover flag to the captured value when run.
 */
final class ArtBooleanTask implements Action {

    private final Track2 track;
    private final boolean value;

    private ArtBooleanTask(final Track2 track, final boolean value) {
        this.track = track;
        this.value = value;
    }

    public static Action of(Track2 track, boolean b) {
        return new ArtBooleanTask(track, b);
    }

    @Override
    public void run() {
        track.setIsCover(value);
    }
}
