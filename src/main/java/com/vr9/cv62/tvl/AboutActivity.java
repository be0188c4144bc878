/*
 * Shows the app's name and version and handles taps on back, privacy policy and user agreement.
 * ButterKnife fills the bound views before initView reads them, and onViewClicked picks the action
 * by the tapped view's id.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * About screen: app name and version, the privacy policy and the user agreement.
 */
@SuppressLint("NonConstantResourceId")
public class AboutActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_app_name)
    public TextView tv_app_name;
    @BindView(R.id.tv_version)
    public TextView tv_version;

    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        tv_app_name.setText(AppUtils.getAppName());
        // The version name is passed as a format argument to the st_version string resource.
        tv_version.setText(getString(R.string.st_version, AppUtils.getAppVersionName()));
    }

    @OnClick({R.id.iv_back, R.id.rl_privacy, R.id.rl_agreement})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach this switch, so it has no default branch.
        // The lint suppression on the class covers switching on R.id values.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_privacy:
                // 记下已看过的隐私政策，设置页的红点和首页的标签拿它与配置的值比较
                SPUtils.getInstance().put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
                BFYMethod.openUrl(this, UrlType.UrlTypePrivacyPolicy);
                break;
            case R.id.rl_agreement:
                BFYMethod.openUrl(this, UrlType.UrlTypeUserAgreement);
                break;
        }
    }
}
