package f.app.core.base.util;

import f.d.a.a.p_2;

/** The app's preferences, kept in the same store as p_2. */
public class PreferenceUtil {
    public static void putBoolean(String key, boolean value) {
        p_2.a().b(key, value);
    }

    public static void putString(String key, String value) {
        p_2.a().b(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return p_2.a().a(key, defaultValue);
    }
}
