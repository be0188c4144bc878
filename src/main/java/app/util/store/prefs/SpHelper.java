package app.util.store.prefs;

import f.d.a.a.p_2;

/**
 * Boolean flags in the app's one preference store (the same one PreferenceUtil and p_2 use).
 */
public class SpHelper {
    public static SpHelper instance = new SpHelper();

    public static SpHelper getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean def) {
        return p_2.a().a(key, def);
    }

    public void putBoolean(String key, boolean value) {
        p_2.a().b(key, value);
    }
}
