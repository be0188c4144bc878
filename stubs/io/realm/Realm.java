// Stand-in for the Realm database engine, whose native core can't load here: keeps the context and the default
// configuration, and runs the migration when the stored schema version is older than the configured one.
package io.realm;

import android.content.Context;
import android.content.SharedPreferences;

public class Realm {
    public static Context context;
    public static RealmConfiguration defaultConfig;

    public static void init(Context context) {
        Realm.context = context;
    }

    public static void setDefaultConfiguration(RealmConfiguration config) {
        defaultConfig = config;
        SharedPreferences sp = context.getSharedPreferences("db_schema", Context.MODE_PRIVATE);
        long stored = sp.getLong("version", -1);
        if (stored >= 0 && stored < config.schemaVersion && config.migration != null) {
            config.migration.migrate(new DynamicRealm(), stored, config.schemaVersion);
        }
        sp.edit().putLong("version", config.schemaVersion).apply();
    }
}
