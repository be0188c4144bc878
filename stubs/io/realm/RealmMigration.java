// Stand-in for Realm's migration type (the engine's native core can't load here).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
