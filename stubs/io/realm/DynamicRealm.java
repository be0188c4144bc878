// Stand-in for the schema-less Realm that a migration is handed; the stand-in stores no objects, so it has no members.
package io.realm;

public class DynamicRealm {
}
