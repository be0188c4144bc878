// Stand-in for the database engine's migration type (the engine's native core can't load here).
package g.b;

public interface Migration {
    void migrate(long oldVersion, long newVersion);
}
