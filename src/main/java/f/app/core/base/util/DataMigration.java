package f.app.core.base.util;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Database migration handed to the Realm configuration in App. The schema is still at version 0, so there is no older
 * schema to move data from yet.
 */
public class DataMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
