/*
 * Holds one name string, set once by the constructor and kept private.
 */
package unnamed;

public class Username {

    private String name;

    public Username(String name) {

        this.name = name;
    }
}
