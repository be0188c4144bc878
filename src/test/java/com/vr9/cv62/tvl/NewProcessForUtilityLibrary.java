package com.vr9.cv62.tvl;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Map;

/**
 * Robolectric makes a new Application for every test in one process, but the utility library keeps its
 * Application, its activity list and its open preference stores in statics. Before each test's App is made,
 * this gives the library what a new process gives it: none of them.
 */
public class NewProcessForUtilityLibrary implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Application app = ReflectionHelpers.getStaticField(Utils.class, "sApp");
        if (app != null) {
            Object activities = ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(
                    Utils.class.getClassLoader(), "com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE");
            ReflectionHelpers.callInstanceMethod(activities, "unInit", ClassParameter.from(Application.class, app));
            ReflectionHelpers.setStaticField(Utils.class, "sApp", null);
        }
        ReflectionHelpers.<Map<?, ?>>getStaticField(SPUtils.class, "SP_UTILS_MAP").clear();
    }
}
