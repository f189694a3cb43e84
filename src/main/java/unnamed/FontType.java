/*
 * Lists the selectable fonts, each with a numeric id and a lowercase saved name.
 */
package unnamed;

public enum FontType {
    OPENSANS(0, "opensans"), AWESOME(1, "awesome"), IRANSANS(2, "iransans"), ICOMOON(3, "icomoon"), ICOMOON_SHUFFLE(4, "icomoon_shuffle"), CHANGA_REGULAR(5, "changa_regular");

    FontType(int id, String savedName) {
    }
}
