/*
 * Enumerates four store types, whose ordinals follow their declaration order.
 */
package unnamed;

public enum StoreType {

    PLAY_STORE,
    NON_MARKET,
    BAZAAR,
    MCI;

}
