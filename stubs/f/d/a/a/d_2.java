// Stand-in for a utility library's app-info helper (obfuscated name): package name, label, version code and name.
package f.d.a.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.litepal.LitePalApplication;

public class d_2 {
    public static String a() {
        return LitePalApplication.getContext().getPackageName();
    }

    public static String b() {
        Context context = LitePalApplication.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int c() {
        PackageInfo info = info();
        return info == null ? 0 : (int) info.getLongVersionCode();
    }

    public static String d() {
        PackageInfo info = info();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static PackageInfo info() {
        try {
            return LitePalApplication.getContext().getPackageManager().getPackageInfo(a(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
