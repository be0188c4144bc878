/*
 * Static wrappers that write booleans and strings to the default SPUtils store and read strings
 * back, so callers need no instance of their own.
 */
package f.app.core.base.util;

import com.blankj.utilcode.util.SPUtils;

/** The app's preferences, kept in the same store as SPUtils.getInstance(). */
public class PreferenceUtil {
    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }
}
