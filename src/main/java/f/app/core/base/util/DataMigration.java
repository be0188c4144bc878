package f.app.core.base.util;

import g.b.Migration;

/**
 * Database migration handed to the engine config in App. The schema is still at version 0, so there is no older
 * schema to move data from yet.
 */
public class DataMigration implements Migration {
    @Override
    public void migrate(long oldVersion, long newVersion) {
    }
}
