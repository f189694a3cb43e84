/*
 * Argument guards that throw IllegalArgumentException with the caller's message: checkArgument
 * when the expression is false, and checkNotNull when the object is null.
 */
package unnamed;

public class Preconditions {
    public Preconditions() {
    }

    public static void checkArgument(boolean expression, String msg) {
        if(!expression) {
            throw new IllegalArgumentException(msg);
        }
    }

    public static void checkNotNull(Object object, String msg) {
        if(object == null) {
            throw new IllegalArgumentException(msg);
        }
    }
}
