/*
 * Switches five tabs over one container. Each tab view's click runs showTab with its index, which
 * swaps in a new fragment and moves the selected state to that tab.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.ImagePhotoFragment;
import com.vr9.cv62.tvl.fragment.MkFragment;
import com.vr9.cv62.tvl.fragment.PhotoFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;

/** The tab bar: each tab shows its fragment in fl_main, one at a time; the first tab on start. */
public class MainActivity extends BaseActivity {
    public final int[] tabIds = {R.id.tab_home, R.id.tab_photo, R.id.tab_image, R.id.tab_mk, R.id.tab_setting};

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        for (int i = 0; i < tabIds.length; i++) {
            // Copied into an effectively final local so each lambda keeps its own index.
            int position = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(position));
        }
        // After a recreate, the fragment manager restores the fragment in fl_main itself, so only
        // a fresh start shows tab 0.
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    public void showTab(int position) {
        Fragment fragment;
        // Any index outside 1 to 4, including 0, gets HomeFragment.
        switch (position) {
            case 1:
                fragment = new PhotoFragment();
                break;
            case 2:
                fragment = new ImagePhotoFragment();
                break;
            case 3:
                fragment = new MkFragment();
                break;
            case 4:
                fragment = new SettingFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        // replace removes the current fragment, and commitNow applies the change before returning.
        // Every tap therefore builds a fresh fragment with no saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commitNow();
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == position);
        }
    }
}
