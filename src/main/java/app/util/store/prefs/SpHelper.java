package app.util.store.prefs;

import com.blankj.utilcode.util.SPUtils;

/**
 * Boolean flags in the app's one preference store (the same one PreferenceUtil and SPUtils use).
 */
public class SpHelper {
    public static SpHelper instance = new SpHelper();

    public static SpHelper getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean def) {
        return SPUtils.getInstance().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }
}
