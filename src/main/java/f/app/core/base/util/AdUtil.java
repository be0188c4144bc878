/*
 * Thin wrappers over the bafenyi library. checkState calls the callback with the current ad state
 * right away, on the calling thread and before it returns. getAdConfig reads the "adJson"
 * parameter from BFYConfig, and isAdFree is the inverse of the ad state.
 */
package f.app.core.base.util;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;

/** Whether ads are on, and the ad configuration that BFYConfig holds. */
public class AdUtil {
    public interface ResultCallback {
        void onResult(boolean isOpen);
    }

    public static void checkState(ResultCallback callback) {
        callback.onResult(BFYMethod.isShowAdState());
    }

    public static String getAdConfig() {
        return BFYConfig.getOtherParamsForKey("adJson", "");
    }

    public static boolean isAdFree() {
        return !BFYMethod.isShowAdState();
    }
}
