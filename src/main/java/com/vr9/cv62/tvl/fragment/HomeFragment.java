/*
 * Home tab: once the view exists it borrows a PhotoFragment instance to fill and start the quote
 * banner, adds one dot per quote and keeps the dot for the current page selected. It then lists
 * the sizes from SizeAdapter.sizes(), and a tap on a row opens CameraActivity with that size. Two
 * text buttons open the full size list and the history, and a second tap within 500 ms is ignored.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.ms.banner.Banner;
import com.vr9.cv62.tvl.CameraActivity;
import com.vr9.cv62.tvl.CertificateTypeTwoActivity;
import com.vr9.cv62.tvl.HistoryTwoActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.adapter.SizeAdapter;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.HomeBanner;

import java.util.ArrayList;

/**
 * The quote banner with one dot per page, the size list, and the ways to all sizes and history.
 */
@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {
    @BindView(R.id.banner_home)
    public Banner banner_home;
    @BindView(R.id.ll_point_group)
    public LinearLayout ll_point_group;
    @BindView(R.id.rc_home)
    public RecyclerView rc_home;
    @BindView(R.id.iv_home_bg)
    public ImageView iv_home_bg;
    @BindView(R.id.ll_top)
    public LinearLayout ll_top;

    /**
     * Built once, when the fragment object is created; the row click lambda reads this same list,
     * so a position picks the size shown in that row.
     */
    public ArrayList<HomeBanner> sizes = SizeAdapter.sizes();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The quotes are PhotoFragment's: its initPhotoQuotes builds them and starts this banner.
        PhotoFragment quotes = new PhotoFragment();
        // The helper fragment is never attached, so it has no views of its own; it gets the bound
        // banner before initPhotoQuotes runs, since that method starts the banner.
        quotes.banner_home = banner_home;
        quotes.initPhotoQuotes();
        // One dot per quote, 8 dp square with 4 dp on each side, so each dot takes 16 dp of the
        // row; five quotes take 80 dp.
        for (int i = 0; i < quotes.photoList.size(); i++) {
            View dot = new View(requireContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
            params.setMargins(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), 0);
            dot.setBackgroundResource(R.drawable.ph_dot);
            ll_point_group.addView(dot, params);
        }
        // Marks the dot for the starting page before any page change arrives.
        selectDot(banner_home.getCurrentItem());
        // Each page change passes the page index to selectDot, so the dots only match if pages are
        // counted from 0 in the same order as photoList.
        banner_home.setOnPageChangeListener(this::selectDot);
        rc_home.setLayoutManager(new LinearLayoutManager(requireContext()));
        rc_home.setAdapter(new SizeAdapter(requireContext(), sizes, position -> CameraActivity.start(requireActivity(), sizes.get(position))));
    }

    /**
     * Selects only the child at position: with four dots, position 2 selects the third and clears
     * the rest, and an index outside the range leaves none selected.
     */
    public void selectDot(int position) {
        for (int i = 0; i < ll_point_group.getChildCount(); i++) {
            ll_point_group.getChildAt(i).setSelected(i == position);
        }
    }

    @OnClick({R.id.tv_home_more, R.id.tv_home_history})
    public void onViewClicked(View view) {
        // Drops a second tap within 500 ms, so one double tap cannot open the same screen twice.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_home_more:
                startActivity(new Intent(requireContext(), CertificateTypeTwoActivity.class));
                break;
            case R.id.tv_home_history:
                startActivity(new Intent(requireContext(), HistoryTwoActivity.class));
                break;
        }
    }
}
