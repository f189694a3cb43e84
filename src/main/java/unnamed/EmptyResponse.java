/*
 * Serializable class with no fields, so Gson reading into it keeps no values.
 */
package unnamed;

import java.io.Serializable;

public class EmptyResponse implements Serializable {
}
