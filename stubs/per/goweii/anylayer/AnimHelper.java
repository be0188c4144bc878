// Stand-in for per.goweii.anylayer.AnimHelper (AnyLayer library): ready-made content animators.
package per.goweii.anylayer;

import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimHelper {

    /** Fades the view in from transparent to opaque. */
    public static ObjectAnimator createAlphaInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f);
    }

    /** Fades the view out from its current alpha to transparent. */
    public static ObjectAnimator createAlphaOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, target.getAlpha(), 0f);
    }

    private AnimHelper() {
    }
}
