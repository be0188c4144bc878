// Stand-in for Realm's configuration, built by RealmConfiguration.Builder: schema version, modules, migration.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmConfiguration {
    public long schemaVersion;
    public List<Object> modules = new ArrayList<>();
    public RealmMigration migration;

    public static class Builder {
        public RealmConfiguration config = new RealmConfiguration();

        public Builder schemaVersion(long schemaVersion) {
            config.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object module) {
            // In this stub each call adds to the modules set before, while Realm's Builder.modules
            // replaces any earlier modules.
            config.modules.add(module);
            return this;
        }

        public Builder migration(RealmMigration migration) {
            config.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return config;
        }
    }
}
