/*
 * Wraps a single text string, set once and read through getText.
 */
package unnamed;

public class Caption {

    private String text;

    public Caption(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
