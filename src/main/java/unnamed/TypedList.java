/*
 * An ArrayList subtype that adds no members.
 */
package unnamed;

import java.util.ArrayList;

public class TypedList <T> extends ArrayList<T> {
}
