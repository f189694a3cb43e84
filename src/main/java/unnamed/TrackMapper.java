package unnamed;

/**
 * Stateless shared instance; apply throws ClassCastException unless given a Track2.
 */
final class TrackMapper implements Mapper {

    private static final TrackMapper INSTANCE = new TrackMapper();

    private TrackMapper() {
    }
    public static Mapper getInstance(){
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ShoppingCart.createTrackItem((Track2) o);
    }

}
