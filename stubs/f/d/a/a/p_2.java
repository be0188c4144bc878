// Stand-in for a utility library's preference helper (obfuscated name): a() is the app's one store, the
// SharedPreferences file "app_prefs".
package f.d.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import org.litepal.LitePalApplication;

public class p_2 {
    public SharedPreferences sp;

    public p_2(SharedPreferences sp) {
        this.sp = sp;
    }

    public static p_2 a() {
        return new p_2(LitePalApplication.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE));
    }

    public boolean a(String key) {
        return sp.getBoolean(key, false);
    }

    public String a(String key, String def) {
        return sp.getString(key, def);
    }

    public boolean a(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void b(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void b(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
