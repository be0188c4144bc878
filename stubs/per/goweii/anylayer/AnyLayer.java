// Stand-in for per.goweii.anylayer.AnyLayer (AnyLayer library): a builder that shows a layout on a real
// android.app.Dialog filling the screen, whose window background is the dim colour and whose content sits at
// the chosen gravity. bindData binders run before the dialog shows; the content's in-animation runs on show.
// dismiss() closes the dialog at once (the out-animation is not played), so an onClickToDismiss callback
// runs after the dialog is closed.
package per.goweii.anylayer;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AnyLayer {

    /** Called when a view registered with onClickToDismiss is clicked, after the layer is dismissed. */
    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }

    /** Fills the content's views before the layer shows. */
    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    private final Context context;
    private int contentLayoutId;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private int backgroundColor = 0x99000000;
    private int gravity = Gravity.CENTER;
    private long contentAnimDuration = -1;
    private LayerManager.IAnim contentAnim;
    private final List<Integer> dismissIds = new ArrayList<>();
    private final List<OnLayerClickListener> dismissListeners = new ArrayList<>();
    private final List<IDataBinder> binders = new ArrayList<>();
    private Dialog dialog;
    private View content;

    private AnyLayer(Context context) {
        this.context = context;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutId) {
        contentLayoutId = layoutId;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Duration in ms given to the content animators; negative keeps each animator's own. */
    public AnyLayer defaultContentAnimDuration(long duration) {
        contentAnimDuration = duration;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        contentAnim = anim;
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId, OnLayerClickListener listener) {
        dismissIds.add(viewId);
        dismissListeners.add(listener);
        return this;
    }

    public AnyLayer bindData(IDataBinder binder) {
        binders.add(binder);
        return this;
    }

    /** A view of the content, once show() has inflated it (binders may call it). */
    public View getView(int id) {
        return content == null ? null : content.findViewById(id);
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (isShow()) return;
        FrameLayout root = new FrameLayout(context);
        content = LayoutInflater.from(context).inflate(contentLayoutId, root, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = gravity;
        root.addView(content, lp);
        content.setClickable(true);
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        for (int i = 0; i < dismissIds.size(); i++) {
            View v = content.findViewById(dismissIds.get(i));
            if (v == null) continue;
            OnLayerClickListener l = dismissListeners.get(i);
            v.setOnClickListener(clicked -> {
                dismiss();
                if (l != null) l.onClick(this, clicked);
            });
        }
        for (IDataBinder b : binders) {
            b.bind(this);
        }
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(cancelableOnClickKeyBack);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
        if (contentAnim != null) {
            Animator in = contentAnim.inAnim(content);
            if (in != null) {
                if (contentAnimDuration >= 0) in.setDuration(contentAnimDuration);
                in.start();
            }
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
