/*
 * Lists the sizes from SizeAdapter.sizes() and starts the camera flow for the tapped one.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vr9.cv62.tvl.adapter.SizeAdapter;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.HomeBanner;

import java.util.ArrayList;

/**
 * Every size the app defines; a tap takes a photo of that size.
 */
public class CertificateTypeTwoActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    public TextView tv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rv_type)
    public RecyclerView rv_type;

    /**
     * Filled when the activity is constructed, before initView runs.
     */
    public ArrayList<HomeBanner> sizes = SizeAdapter.sizes();

    @Override
    public int getLayout() {
        return R.layout.activity_certificate_type_two;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("证件照尺寸");
        tv_back.setOnClickListener(v -> finish());
        rv_type.setLayoutManager(new LinearLayoutManager(this));
        // The same list goes to the adapter and to the tap callback, so a row's position picks its
        // own size.
        rv_type.setAdapter(new SizeAdapter(this, sizes, position -> CameraActivity.start(this, sizes.get(position))));
    }
}
