package unnamed;

/**
 * Stateless shared instance; map throws ClassCastException unless given a PlayableTrack.
 */
final class TrackMapper implements Mapper {

    private static final TrackMapper INSTANCE = new TrackMapper();

    private TrackMapper() {
    }
    public static Mapper getInstance(){
        return INSTANCE;
    }

    @Override
    public Object map(Object o) {
        return ShoppingCart.createTrackItem((PlayableTrack) o);
    }

}
