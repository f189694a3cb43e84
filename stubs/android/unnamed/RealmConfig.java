/*
 * Stand-in for Realm's RealmConfiguration (io.realm), under the name the app uses. Realm's native
 * core does not load on the JVM; see RealmInstance. A configuration names the store file in the
 * app's files directory.
 */
package unnamed;

public class RealmConfig {

    static final String DEFAULT_NAME = "default.realm";

    private final String name;

    private RealmConfig(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    public static class Builder {

        private String name = DEFAULT_NAME;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Keeps the default settings for everything not set on this builder.
         */
        public Builder withDefaults() {
            return this;
        }

        public RealmConfig build() {
            return new RealmConfig(name);
        }
    }
}
