package unnamed;

/**
 * ordinal() follows declaration order, so reordering shifts the ordinals of later constants.
 */
public enum Market {

    PLAY_STORE,
    NON_MARKET,
    BAZAAR,
    MCI;

}
