/*
 * Builds the main photo screen. finishCreateView sets a status-bar height on one view, shows the
 * update tag or marker, fills in yesterday's, today's and tomorrow's day numbers, starts a quote
 * banner, and loads two ID-photo size presets. Bottom buttons 1 and 2 launch CameraActivity for
 * preset 0 or 1 once camera permission is granted; button 3, history and settings open their own
 * screens. onResume toggles the tag again while App.appInitialized is false.
 */
package com.vr9.cv62.tvl.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.blankj.utilcode.util.SPUtils;
import com.ms.banner.Banner;
import com.vr9.cv62.tvl.CameraActivity;
import com.vr9.cv62.tvl.CertificateTypeTwoActivity;
import com.vr9.cv62.tvl.HistoryTwoActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SettingActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.HomeBanner;
import com.vr9.cv62.tvl.bean.HomePhotoBean;

import support.idphoto.app.core.adapter.PhotoBannerCreator;
import support.idphoto.app.core.util.PermissionHelper;
import support.idphoto.app.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("NonConstantResourceId")
public class PhotoFragment extends BaseFragment {
    @BindView(R.id.tv_now_day)
    public TextView tv_now_day;
    @BindView(R.id.tv_last_day)
    public TextView tv_last_day;
    @BindView(R.id.tv_next_day)
    public TextView tv_next_day;
    @BindView(R.id.banner)
    public Banner banner_home;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.tv_home_history)
    public TextView tv_home_history;
    @BindView(R.id.iv_home_set)
    public ImageView iv_home_set;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    /**
     * Assigned once the quote list is filled and then handed to the banner together with that
     * list.
     */
    public PhotoBannerCreator bannerAdapter;
    public String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Indexes 0 and 1 match bottom buttons 1 and 2 through startCamera.
     */
    public ArrayList<HomeBanner> bannerList = new ArrayList<>();
    public ArrayList<HomePhotoBean> photoList = new ArrayList<>();
    /**
     * Read inside the asynchronous permission callback, so it has to stay set between the request
     * and the result.
     */
    public HomeBanner selectedBanner;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        initUpdateTag();
        initDays();
        initPhotoQuotes();
        initBannerData();
        addScaleTouch(tv_home_history);
        addScaleTouch(iv_home_set);
    }

    public final void initUpdateTag() {
        // When the app is initialized, the marker is hidden and the update icon is shown;
        // otherwise the visibility of both is left for onResume to set.
        if (App.appInitialized) {
            viewTag.setVisibility(View.INVISIBLE);
            iv_new_update.setVisibility(View.VISIBLE);
        }
    }

    // Shows yesterday's, today's and tomorrow's day of month
    public final void initDays() {
        Calendar calendar = Calendar.getInstance();
        // Appending an empty string turns the number into a String; passing an int to setText
        // would look it up as a resource id instead.
        tv_now_day.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
        calendar.add(Calendar.DATE, -1);
        tv_last_day.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
        // The calendar already stands one day back, so adding 2 lands on tomorrow; across a month
        // boundary, yesterday shows the last day of the previous month, such as 30 or 31, while
        // today shows 1.
        calendar.add(Calendar.DATE, 2);
        tv_next_day.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
    }

    public final void initPhotoQuotes() {
        addPhoto("Nothing is impossible", "没有什么不可能！");
        addPhoto("All things come to those who wait", "苍天不负有心人。");
        addPhoto("When love is not madness，it is not love", "如果爱不疯狂就不是爱了。");
        addPhoto("Nothing for nothing", "不费力气，一无所得。");
        addPhoto("Let bygones be bygones", "过去的就让它过去吧。");
        bannerAdapter = new PhotoBannerCreator();
        // The quotes must be in photoList before the pages are set; a(0) and c(0) are called as
        // they stand before start.
        banner_home.setPages(photoList, bannerAdapter).a(0).c(0).start();
    }

    public final void addPhoto(String enText, String zhText) {
        HomePhotoBean photoBean = new HomePhotoBean();
        photoBean.setEnText(enText);
        photoBean.setZhText(zhText);
        // Joins the two texts with a newline, so the entry "Nothing for nothing" gets the English
        // line on top and the Chinese line below it.
        String allText = enText + "\n" + zhText;
        photoBean.setAllText(allText);
        photoList.add(photoBean);
    }

    /**
     * Two presets are added in order: index 0 has print 35 x 45 with 413 x 531 pixels, and index 1
     * has print 33 x 48 with 390 x 567 pixels.
     */
    public final void initBannerData() {
        HomeBanner banner1 = new HomeBanner();
        banner1.setType(4);
        banner1.setItemTitle("国家公务员");
        banner1.setPrintWidth(35);
        banner1.setPrintHeight(45);
        banner1.setPixelWidth(413);
        banner1.setPixelHeight(531);
        banner1.setFileSize("无");
        banner1.setBackground("近期免冠照");
        banner1.setPrintStandard(8);
        bannerList.add(banner1);

        HomeBanner banner2 = new HomeBanner();
        banner2.setType(5);
        banner2.setItemTitle("港澳通行证");
        banner2.setPrintWidth(33);
        banner2.setPrintHeight(48);
        banner2.setPixelWidth(390);
        banner2.setPixelHeight(567);
        banner2.setFileSize("无");
        banner2.setBackground("白底，蓝底，不佩戴饰物");
        banner2.setPrintStandard(8);
        bannerList.add(banner2);
    }
    public final void startCamera(int position) {
        // Positions without a preset are ignored, so with two entries only 0 and 1 launch
        // anything.
        if (bannerList.size() <= position) return;
        selectedBanner = bannerList.get(position);
        // Both the key and the request code depend on the position, so position 1 uses "camera351"
        // and code 519.
        PermissionHelper.requestPermission(requireContext(), "camera35" + position, 518 + position, "相机权限:用于拍摄图片以制作证件照", cameraPermissions,
                new PermissionHelper.PermissionCallback(){
            @Override
            public void onResult(boolean success) {
                if (success) {
                    Intent intent = new Intent(requireActivity(), CameraActivity.class);
                    intent.putExtra("type", selectedBanner.getType());
                    intent.putExtra("title", selectedBanner.getItemTitle());
                    intent.putExtra("pixelWidth", selectedBanner.getPixelWidth());
                    intent.putExtra("pixelHeight", selectedBanner.getPixelHeight());
                    intent.putExtra("printWidth", selectedBanner.getPrintWidth());
                    intent.putExtra("printHeight", selectedBanner.getPrintHeight());
                    intent.putExtra("background", selectedBanner.getBackground());
                    intent.putExtra("printStandard", selectedBanner.getPrintStandard());
                    // Started through the activity, so the result is delivered to the activity;
                    // the history and type screens below are started from the fragment and return
                    // to it.
                    requireActivity().startActivityForResult(intent, 0);
                } else {
                    ToastUtil.show(requireContext(), "请到系统设置页面开启相机权限");
                }
            }
        });
    }

    @OnClick({R.id.iv_bottom_1, R.id.iv_bottom_2, R.id.iv_bottom_3, R.id.tv_home_history, R.id.iv_home_set})
    public void onViewClicked(View view) {
        // Returns early on fast repeat clicks, in addition to the debouncing done by the bound
        // listeners.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_bottom_1:
                startCamera(0);
                break;
            case R.id.iv_bottom_2:
                startCamera(1);
                break;
            case R.id.iv_bottom_3:
                startActivityForResult(new Intent(requireContext(), CertificateTypeTwoActivity.class), 0);
                break;
            case R.id.tv_home_history:
                startActivityForResult(new Intent(requireContext(), HistoryTwoActivity.class), 0);
                break;
            case R.id.iv_home_set:
                startActivity(new Intent(requireContext(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs only before initialization, and on every resume. The tag is hidden when
        // BFYConfig's "PrivacyPolicy" value equals the one SPUtils returns for that key, and shown
        // otherwise.
        if (!App.appInitialized) {
            // The marker is hidden only when the config value and the stored value are equal
            // strings, with both defaulting to an empty string when absent.
            viewTag.setVisibility(
                    BFYConfig.getOtherParamsForKey("PrivacyPolicy","").equals(SPUtils.getInstance().getString("PrivacyPolicy",""))? View.GONE : View.VISIBLE);
        }
    }
}
