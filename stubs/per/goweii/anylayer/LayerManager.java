// Stand-in for per.goweii.anylayer.LayerManager (AnyLayer library): holds the content animation type.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public final class LayerManager {

    /** Makes the animators that run when a layer's content appears and goes. */
    public interface IAnim {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    private LayerManager() {
    }
}
