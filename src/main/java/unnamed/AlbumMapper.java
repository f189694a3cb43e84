package unnamed;

/**
 * Stateless shared instance; map throws ClassCastException unless given a RealmAlbum.
 */
final class AlbumMapper implements Mapper {

    private static final AlbumMapper INSTANCE = new AlbumMapper();

    private AlbumMapper() {
    }
    public static Mapper getInstance(){
        return INSTANCE;
    }

    @Override
    public Object map(Object o) {
        return ShoppingCart.createAlbumItem((RealmAlbum) o);
    }

}
