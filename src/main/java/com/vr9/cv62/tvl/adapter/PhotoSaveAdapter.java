/*
 * Shows one row per background resource id, each drawing that background beneath the same
 * foreground image bytes, with a download label and an ad badge. A parallel list of per-row flags,
 * filled with false for each id at construction, records which rows have been downloaded.
 * markDownloaded sets a flag, and the bind step reads it both to pick the row's look and to drop
 * taps on finished rows. Only rows not yet marked pass their position to the click callback.
 */
package com.vr9.cv62.tvl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.vr9.cv62.tvl.R;

import f.app.core.base.util.AdUtil;
import f.app.core.base.util.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoSaveAdapter extends RecyclerView.Adapter<PhotoSaveAdapter.ViewHolder> {
    public List<Integer> backgroundResIds;
    public byte[] foregroundImage;
    public Context context;
    public ItemClickListener clickCallback;

    /**
     * Indexed the same as backgroundResIds; its size is fixed at construction, one false per id.
     */
    public List<Boolean> clickedFlags = new ArrayList<>();

    public PhotoSaveAdapter(Context context, byte[] foregroundImage, ArrayList<Integer> backgroundResIds, ItemClickListener clickCallback) {
        this.context = context;
        this.backgroundResIds = backgroundResIds;
        this.foregroundImage = foregroundImage;
        this.clickCallback = clickCallback;
        for (int i = 0; i < backgroundResIds.size(); i++) {
            clickedFlags.add(false);
        }
    }

    /**
     * Positions at or past the end of the flag list are ignored. Only the flag changes here; the
     * label and tap handling switch when the row is next bound.
     */
    public void markDownloaded(int position) {
        if (position < clickedFlags.size()) {
            clickedFlags.set(position, true);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.rtl_main.setPadding(SizeUtils.dp2px(16.0F), 0, SizeUtils.dp2px(16.0F), SizeUtils.dp2px(10.0F));
        holder.iv_bg_color.setBackgroundResource(backgroundResIds.get(position));
        Glide.with(context).load(foregroundImage).into(holder.iv_foreground);
        // Downloaded rows show the success label in blue and hide the ad badge. Other rows show
        // the download-to-phone label in black, and hide the badge only when AdUtil reports
        // ad-free.
        if (clickedFlags.get(position)) {
            holder.tv_down.setText("下载成功");
            holder.tv_down.setTextColor(0xFF0057FF);
            holder.iv_ad.setVisibility(View.GONE);
            holder.tv_down_success.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_down.setText("下载到手机");
            holder.tv_down.setTextColor(Color.BLACK);
            if (AdUtil.isAdFree()) {
                holder.iv_ad.setVisibility(View.GONE);
            } else {
                holder.iv_ad.setVisibility(View.VISIBLE);
            }
            holder.tv_down_success.setVisibility(View.VISIBLE);
        }
        // The listener keeps this bind's position and rechecks the flag at tap time, so a row
        // marked after binding stops forwarding taps even before it is rebound.
        holder.rtl_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickedFlags.get(position)) {
                    return;
                }
                clickCallback.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return backgroundResIds.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_save, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rtl_main)
        public RelativeLayout rtl_main;

        @BindView(R.id.rtl_image)
        public ConstraintLayout rtl_image;

        @BindView(R.id.iv_bg_color)
        public ImageView iv_bg_color;

        @BindView(R.id.iv_foreground)
        public ImageView iv_foreground;

        @BindView(R.id.iv_ad)
        public ImageView iv_ad;

        @BindView(R.id.tv_down)
        public TextView tv_down;

        @BindView(R.id.tv_down_success)
        public TextView tv_down_success;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
