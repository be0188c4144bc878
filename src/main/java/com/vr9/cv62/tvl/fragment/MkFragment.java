/*
 * Shows one tile that, when tapped, opens RemembranceDayActivity with a fixed id string; the tile
 * must be bound before finishCreateView runs.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bafenyi.remembrance.ui.RemembranceDayActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class MkFragment extends BaseFragment {
    @BindView(R.id.cl_jnr)
    public ConstraintLayout cl_jnr;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mk;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Gives the tile its touch scaling from BaseFragment before the click listener is
        // attached.
        addScaleTouch(cl_jnr);
        cl_jnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireContext throws if the fragment is not attached, which cannot happen while
                // its tile is receiving clicks.
                RemembranceDayActivity.startActivity(requireContext(), "YOUR_REMEMBRANCE_APP_ID");
            }
        });
    }

}
