// Stand-in for the database engine (obfuscated name) whose native core can't load here: keeps the context and the
// default configuration, and runs the migration when the stored schema version is older than the configured one.
package g.b;

import android.content.Context;
import android.content.SharedPreferences;

public class m_2 {
    public static Context context;
    public static p_2 defaultConfig;

    public static void b(Context context) {
        m_2.context = context;
    }

    public static void b(p_2 config) {
        defaultConfig = config;
        SharedPreferences sp = context.getSharedPreferences("db_schema", Context.MODE_PRIVATE);
        long stored = sp.getLong("version", -1);
        if (stored >= 0 && stored < config.schemaVersion && config.migration != null) {
            config.migration.migrate(stored, config.schemaVersion);
        }
        sp.edit().putLong("version", config.schemaVersion).apply();
    }
}
