/*
 * Shows a centered, modal explanation dialog before a permission request and reports the user's
 * choice through a callback. show2 first checks a stored per-type flag, so for most type codes the
 * dialog appears only once. Later calls show a toast pointing to system settings and return
 * without calling the listener. When the dialog is shown, its text is picked by the same type
 * code, and both buttons get the press-scale effect from setPressScale.
 */
package app.permission.dialog;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.R;

import app.util.store.prefs.SpHelper;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class PermissionDialog {

    /**
     * Callback for the dialog's two buttons; each button dismisses the dialog and calls one of
     * these methods, so the listener must be non-null by the time a button is tapped.
     */
    public interface OnDialogListener {
        /**
         * Called when the tvKnow button dismisses the dialog.
         */
        void onConfirm();
        /**
         * Called when the tvRefuse button dismisses the dialog.
         */
        void onCancel();
    }

    /**
     * 显示权限说明弹窗
     *
     * @param context  Context
     * @param type 0 存储及读取电话状态权限；1、4、6 相机权限；2、3、5、7、8、22、33、388、399、3387 存储权限
     * @param listener 确认与拒绝的回调
     */
    public static void show2(Context context, int type, OnDialogListener listener) {
        //显示过一次则不显示了
        if(type == 1){
            // The flag key is "permission" plus the type code. It is written the first time,
            // before the dialog is built, so it stays set whichever button the user presses. A
            // second call with type 1 shows the toast and returns, so neither onConfirm nor
            // onCancel runs for that call.
            if(SpHelper.getInstance().getBoolean("permission1",false)){
                // Types 1, 4 and 6 show the camera toast; every other flagged type shows the
                // storage toast.
                ToastUtils.showShort("请到系统设置开启相机权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission1",true);
            }

        }else if(type == 2){
            if(SpHelper.getInstance().getBoolean("permission2",false)){
                ToastUtils.showShort("请到系统设置开启存储权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission2",true);
            }
        }else if(type == 3){
            if(SpHelper.getInstance().getBoolean("permission3",false)){
                ToastUtils.showShort("请到系统设置开启存储权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission3",true);
            }
        }else if(type == 4){
            if(SpHelper.getInstance().getBoolean("permission4",false)){
                ToastUtils.showShort("请到系统设置开启相机权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission4",true);
            }
        }else if(type == 5){
            if(SpHelper.getInstance().getBoolean("permission5",false)){
                ToastUtils.showShort("请到系统设置开启存储权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission5",true);
            }
        }else if(type == 6){
            if(SpHelper.getInstance().getBoolean("permission6",false)){
                ToastUtils.showShort("请到系统设置开启相机权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission6",true);
            }
        }else if(type == 8){
            if(SpHelper.getInstance().getBoolean("permission8",false)){
                ToastUtils.showShort("请到系统设置开启存储权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission8",true);
            }
        }else if(type == 7){
            if(SpHelper.getInstance().getBoolean("permission7",false)){
                ToastUtils.showShort("请到系统设置开启存储权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission7",true);
            }
        }else if(type == 21){
            // Code 21 has a once-only flag here but no text branch below, so its single dialog
            // shows the layout's default text.
            if(SpHelper.getInstance().getBoolean("permission21",false)){
                ToastUtils.showShort("请到系统设置开启存储权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission21",true);
            }
        }else if(type == 22){
            if(SpHelper.getInstance().getBoolean("permission22",false)){
                ToastUtils.showShort("请到系统设置开启存储权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission22",true);
            }
        }else if(type == 33){
            if(SpHelper.getInstance().getBoolean("permission33",false)){
                ToastUtils.showShort("请到系统设置开启存储权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission33",true);
            }
        }else if(type == 388){
            if(SpHelper.getInstance().getBoolean("permission388",false)){
                ToastUtils.showShort("请到系统设置开启存储权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission388",true);
            }
        }else if(type == 399){
            if(SpHelper.getInstance().getBoolean("permission399",false)){
                ToastUtils.showShort("请到系统设置开启存储权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission399",true);
            }
        }else if(type == 3387){
            if(SpHelper.getInstance().getBoolean("permission3387",false)){
                ToastUtils.showShort("请到系统设置开启存储权限");
                return;
            }else{
                SpHelper.getInstance().putBoolean("permission3387",true);
            }
        }
        // Reached on the first call for a flagged type, and on every call for type 0 or any code
        // without a branch above. Outside touches and the back key are both disabled, so the
        // dialog closes only through the two buttons.
        AnyLayer.with(context)
                .contentView(R.layout.dialog_permission)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(context.getResources().getColor(R.color.dialog_bg))
                .gravity(Gravity.CENTER)

                .defaultContentAnimDuration(1000)
                .contentAnim(new LayerManager.IAnim() {
                    // Fades the content in and out by alpha over the 1000 ms default duration set
                    // just above.
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.tvKnow, (anyLayer, v) -> listener.onConfirm())
                .onClickToDismiss(R.id.tvRefuse, (anyLayer, v) -> listener.onCancel())
                .bindData(layer -> {
                    // Stays null when no branch below matches the type, so the null check further
                    // down leaves the text view untouched.
                    String str = null;
                    TextView textView = (TextView) layer.getView(R.id.tvContent);
                    // Type 0 has the only two-part text, covering storage and phone-state use;
                    // since it has no flag branch above, this text is shown on every call with
                    // type 0.
                    if (type == 0) {
                        str = "存储权限：用于图片存储及上传、个人设置信息缓存读写、系统及日志文件创建。如您拒绝授权，一些必要的信息与文件将无法在设备上保存，您的使用体验将显著降低，但这不影响您继续使用。\n" +
                                "\n" +
                                "读取电话状态权限：用于综合判断检测及防范安全事件、诈骗检测、存档和备份。将会读取您的个人常用设备信息（IMEI/Mac/android ID/IDFA/OPENUDID/GUID/SIM 卡 IMSI 信息/设备硬件序列号/已安装应用列表）；如您拒绝授权，检测出存在或疑似存在安全风险时，我们无法使用相关信息进行安全验证与风险排除，但这不影响您的继续使用。";
                    } else if (type == 1) {
                        str = "相机权限：用于拍摄图片以制作证件照\n";
                    } else if (type == 2 || type == 388) {
                        // Several codes share one text: 2 and 388, 3 and 399, 5 and 7. Each code
                        // still has its own once-only flag, so showing type 2 does not suppress a
                        // later type 388 dialog.
                        str = "存储权限：用于您从相册选取照片以制作证件照\n";
                    } else if (type == 3 || type == 399) {
                        str = "存储权限：用于将您制作的证件照保存至系统相册；\n";
                    } else if (type == 4) {
                        str = "相机权限：用于拍摄图片以制作模板\n";
                    } else if (type == 5 || type == 7) {
                        str = "存储权限：用于您从相册选取照片以及将特效图片保存至系统相册；\n\n";
                    } else if (type == 6) {
                        str = "相机权限：用于拍摄图片以实现功能\n";
                    } else if (type == 8) {
                        str = "存储权限：用于您将特效图片的分享以及保存至系统相册\n\n";
                    } else if (type == 33) {
                        str = "存储权限：用于您从相册选取图片制作海报，以及将制作的海报保存至系统相册\n\n";
                    } else if (type == 22) {
                        str = "存储权限：用于您将制作的证件照保存至系统相册\n\n";
                    }else if (type == 3387) {
                        str = "存储权限：用于分享模板图片\n\n";
                    }
                    // 未知类型保留布局中的默认文案
                    if (str != null) {
                        textView.setText(str);
                    }
                    // The buttons are looked up after the text is set only to attach the press
                    // scale; their clicks are handled by the onClickToDismiss bindings above.
                    TextView tvKnow = (TextView) layer.getView(R.id.tvKnow);
                    TextView tvRefuse = (TextView) layer.getView(R.id.tvRefuse);
                    //设置按钮点击缩放效果
                    setPressScale(tvKnow);
                    setPressScale(tvRefuse);

                }).show();
    }

    /**
     * 设置控件 点击的缩放
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setPressScale(View view) {
        // The listener only runs scale animations. Every branch returns false, so the touch is not
        // consumed and the view's normal click handling, such as the dialog's dismiss bindings,
        // still runs.
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Shrinks to 90% in 50 ms while pressed; ACTION_UP or ACTION_CANCEL restores full
                    // size.
                    view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                    return false;
                case MotionEvent.ACTION_UP:
                // CANCEL is grouped with UP so that a gesture taken over by a parent view still
                // restores the view to full size.
                case MotionEvent.ACTION_CANCEL:
                    view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                    return false;
                // Other actions such as ACTION_MOVE leave the scale as it is, so a finger sliding
                // off the view keeps it shrunk until UP or CANCEL arrives.
                default:
                    return false;
            }
        });
    }

}
