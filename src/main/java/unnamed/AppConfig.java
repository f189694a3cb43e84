/*
 * Holds mutable static base and web socket URL strings that other code may reassign.
 */
package unnamed;

public class AppConfig {

    public static final class Defaults {

        public static String baseUrl = "to_be_defined_in_runtime";

        public static String webSocketUrl = "to_be_defined_in_runtime";
    }
}
