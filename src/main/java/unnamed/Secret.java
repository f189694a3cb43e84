/*
 * Holds one string value given to the constructor and kept private.
 */
package unnamed;

public class Secret {

    private String value;

    public Secret(String value) {

        this.value = value;
    }
}
