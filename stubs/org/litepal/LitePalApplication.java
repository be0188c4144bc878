// Stand-in for the ORM library's Application base class: keeps the application context for the stubs that need
// one (f.d.a.a, ToastUtils) and registers the top-activity tracker of f.d.a.a.a.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = base;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // A new application is a new process: no activity is on top yet.
        f.d.a.a.a.activities.clear();
        registerActivityLifecycleCallbacks(f.d.a.a.a.callbacks);
    }
}
