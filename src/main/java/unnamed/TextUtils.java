package unnamed;

/**
 * Text shown in the app's widgets is written with the Persian letters: the Arabic yeh and kaf,
 * which a server or keyboard may send, are replaced by the Persian ones.
 */
public class TextUtils {

    public static String normalize(String text) {
        return text.replace('\u064A', '\u06CC').replace('\u0643', '\u06A9');
    }
}
