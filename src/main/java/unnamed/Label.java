/*
 * Holds one text string in a public field that callers may reassign.
 */
package unnamed;

public class Label {

    public String text;

    public Label(String text) {

        this.text = text;
    }
}
