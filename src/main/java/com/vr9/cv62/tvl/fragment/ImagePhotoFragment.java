/*
 * Shows a single camera tile that starts a photo capture for one fixed one-inch ID-photo size.
 * finishCreateView fills a one-entry size list, then wires the tile so a click picks entry 0, asks
 * for camera permission, and on success starts TestCameraActivity with that entry's type, titles,
 * pixel and print sizes, background and print standard as extras. The views are expected to be
 * bound before finishCreateView runs.
 */
package com.vr9.cv62.tvl.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.TestCameraActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.HomeBanner;

import support.idphoto.app.core.util.PermissionHelper;
import support.idphoto.app.core.util.ToastUtil;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class ImagePhotoFragment extends BaseFragment {
    @BindView(R.id.cl_camera_xxz)
    public ConstraintLayout cl_camera_xxz;

    /**
     * This array is passed to PermissionHelper on every tile click.
     */
    public String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    public ArrayList<HomeBanner> bannerList = new ArrayList<>();
    /**
     * Set on each click and read later inside the permission callback, so the extras come from the
     * entry that was chosen when the click happened.
     */
    public HomeBanner selectedBanner;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_photo;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // addScaleTouch comes from BaseFragment and is applied to the tile before its click
        // listener is set.
        addScaleTouch(cl_camera_xxz);
        initBannerData();
        cl_camera_xxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list would make get(0) throw, so the click does nothing until
                // initBannerData has added an entry.
                if (bannerList.size() == 0) return;
                if (isFastClick()) return;
                selectedBanner = bannerList.get(0);
                // The key string and request code 513 are passed as they stand, along with a
                // user-facing reason text and a callback that reports whether the permission was
                // granted.
                PermissionHelper.requestPermission(requireContext(), "camera35", 513, "相机权限:用于拍摄图片以制作证件照", cameraPermissions,
                        new PermissionHelper.PermissionCallback(){
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            Intent intent = new Intent(requireActivity(), TestCameraActivity.class);
                            intent.putExtra("type", selectedBanner.getType());
                            intent.putExtra("title", selectedBanner.getItemTitle());
                            intent.putExtra("pixelWidth", selectedBanner.getPixelWidth());
                            intent.putExtra("pixelHeight", selectedBanner.getPixelHeight());
                            intent.putExtra("printWidth", selectedBanner.getPrintWidth());
                            intent.putExtra("printHeight", selectedBanner.getPrintHeight());
                            intent.putExtra("background", selectedBanner.getBackground());
                            intent.putExtra("printStandard", selectedBanner.getPrintStandard());
                            // Started through the activity, so the result is delivered to the
                            // activity's onActivityResult rather than to this fragment.
                            requireActivity().startActivityForResult(intent, 0);
                        } else {
                            // When permission is denied, a toast asks the user to enable the
                            // camera permission in system settings.
                            ToastUtil.show(requireContext(), "请到系统设置页面开启相机权限");
                        }
                    }
                });
            }
        });
    }
    /**
     * Each call appends one more identical entry; since the click only reads index 0, extra calls
     * do not change what gets launched. The entry pairs a 25 x 35 print size with 295 x 413
     * pixels.
     */
    public final void initBannerData() {
        HomeBanner banner1 = new HomeBanner();
        banner1.setType(8);
        banner1.setItemTitle("一寸");
        banner1.setPrintWidth(25);
        banner1.setPrintHeight(35);
        banner1.setPixelWidth(295);
        banner1.setPixelHeight(413);
        banner1.setFileSize("60KB-200KB");
        banner1.setBackground("无要求");
        banner1.setPrintStandard(8);
        bannerList.add(banner1);
    }
}
