// Stand-in for the database engine's configuration (obfuscated name), built by p_2.a: schema version, modules, migration.
package g.b;

import java.util.ArrayList;
import java.util.List;

public class p_2 {
    public long schemaVersion;
    public List<Object> modules = new ArrayList<>();
    public Migration migration;

    public static class a {
        public p_2 config = new p_2();

        public a a(long schemaVersion) {
            config.schemaVersion = schemaVersion;
            return this;
        }

        public a a(Object module) {
            config.modules.add(module);
            return this;
        }

        public a a(Migration migration) {
            config.migration = migration;
            return this;
        }

        public p_2 a() {
            return config;
        }
    }
}
