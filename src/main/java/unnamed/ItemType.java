package unnamed;

/**
 * Kind of item held in the shopping cart.
 */
public enum ItemType {
    /**
     * ShoppingCart sets this on each TrackedItem to tell album rows from track rows.
     */
    ALBUM, TRACK
}
