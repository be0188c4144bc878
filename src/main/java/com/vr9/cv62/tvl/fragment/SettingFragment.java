/*
 * Drives the settings screen. ButterKnife injects the views, finishCreateView does one-time setup,
 * and onResume refreshes the red dot and the banner from SPUtils storage each time the screen
 * comes back. onViewClicked dispatches every row tap by view id. One lastClickTime is shared by
 * all the throttled rows, so a tap on one of them also blocks the other throttled rows for a
 * second. Closing the banner stores "isShowBanner" as false, and onResume reads that back on later
 * visits.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.blankj.utilcode.util.SPUtils;
import com.ms.banner.Banner;
import com.vr9.cv62.tvl.AboutActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SettingActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.more.MoreToolActivity;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.rly_moreapp)
    public ConstraintLayout rly_moreapp;
    @BindView(R.id.banner_more)
    public Banner banner_more;
    @BindView(R.id.ll_specification_top)
    public LinearLayout ll_specification_top;

    @BindView(R.id.iv_red)
    public ImageView iv_red;
    @BindView(R.id.rl_banner)
    public RelativeLayout rl_banner;

    @BindView(R.id.iv_about_back)
    public ImageView iv_about_back;

    // 上次点击时间，用于防止一秒内重复点击
    public long lastClickTime = 0L;

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(ll_specification_top);
        // The more-apps row is hidden on every creation, so its click case below is only reached
        // if the row is made visible again.
        rly_moreapp.setVisibility(View.GONE);

        // The back arrow is shown and given a listener only when the host is SettingActivity;
        // under any other host its visibility stays as the layout defines it.
        if (requireActivity() instanceof SettingActivity) {
            iv_about_back.setVisibility(View.VISIBLE);
            iv_about_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().finish();
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @OnClick({R.id.iv_close_banner, R.id.rly_l_about, R.id.rly_feedback, R.id.rly_share, R.id.rly_score, R.id.rly_moreapp,
            R.id.rly_more_tool})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_l_about:
                // Example: a tap at 5000 ms sets lastClickTime, a second tap at 5600 ms gives 600
                // < 1000 and returns, and a tap at 6100 ms gives 1100 and proceeds. Only taps that
                // pass update lastClickTime, so rejected taps do not extend the wait.
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Intent intent = new Intent(requireActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.rly_feedback:
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The cast requires the host activity to extend BFYBaseActivity; any other host
                // throws ClassCastException here.
                BFYMethod.openUrl((BFYBaseActivity) requireActivity(), UrlType.UrlTypeFeedBack);
                break;
            case R.id.rly_share:
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                BFYMethod.share(requireActivity());
                break;
            case R.id.rly_score:
                // Score has no one-second check and runs on each tap that reaches it.
                BFYMethod.score(requireActivity());
                break;
            case R.id.rly_moreapp:
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                BFYMethod.openUrl((BFYBaseActivity) requireActivity(), UrlType.UrlTypeMoreApp);
                break;
            case R.id.iv_close_banner:
                // 关闭横幅并记住不再显示
                SPUtils.getInstance().put("isShowBanner", false);
                rl_banner.setVisibility(View.GONE);
                break;
            case R.id.rly_more_tool:
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                startActivity(new Intent(requireContext(), MoreToolActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The red dot is hidden only when the locally stored "PrivacyPolicy" string equals the
        // "PrivacyPolicy" value from BFYConfig; any mismatch shows it. Nothing in this class
        // writes the stored value.
        iv_red.setVisibility(SPUtils.getInstance().getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "")) ? View.INVISIBLE : View.VISIBLE);
        // The banner shows by default until the close button stores false.
        rl_banner.setVisibility(SPUtils.getInstance().getBoolean("isShowBanner", true) ? View.VISIBLE : View.GONE);
    }
}
