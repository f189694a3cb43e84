package unnamed;

/**
 * Deferred action that stores the captured string as the track's cover when run.
 */
final class ArtStringTask implements Action {

    private final Track2 track;
    private final String value;

    private ArtStringTask(final Track2 track, final String value) {
        this.track = track;
        this.value = value;
    }

    public static Action of(Track2 track, String s) {
        return new ArtStringTask(track, s);
    }

    @Override
    public void run() {
        track.setCover(value);
    }
}
