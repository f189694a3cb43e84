/*
 * Stores one string value passed to its constructor and keeps it private.
 */
package unnamed;

public class Identifier {

    private String value;

    public Identifier(String value) {
        this.value = value;
    }

}
