/*
 * Shows a list of HomeBanner sizes in a RecyclerView, one item_size row each with the title and
 * the print and pixel sizes. The static sizes() builds the default list from two fragments' banner
 * data. The constructor keeps the caller's list as it is, so the caller and the adapter read the
 * same items, and a position from a tap indexes that list.
 */
package com.vr9.cv62.tvl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.HomeBanner;
import com.vr9.cv62.tvl.fragment.ImagePhotoFragment;
import com.vr9.cv62.tvl.fragment.PhotoFragment;

import f.app.core.base.util.ItemClickListener;

import java.util.ArrayList;

/**
 * The size list of HomeFragment and CertificateTypeTwoActivity: one row per size, a tap hands on
 * the row's position.
 */
public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.ViewHolder> {
    public Context context;
    /**
     * Held by reference: HomeFragment's click lambda calls sizes.get on the same list object, so a
     * position maps to the row's item.
     */
    public ArrayList<HomeBanner> sizes;
    public ItemClickListener clickCallback;

    public SizeAdapter(Context context, ArrayList<HomeBanner> sizes, ItemClickListener clickCallback) {
        this.context = context;
        this.sizes = sizes;
        this.clickCallback = clickCallback;
    }

    /** The sizes the app defines, as the fragments build them: 一寸, then 国家公务员 and 港澳通行证. */
    public static ArrayList<HomeBanner> sizes() {
        // The fragment instances are made only to run initBannerData and read bannerList; they are
        // never attached, and each call builds fresh lists.
        ImagePhotoFragment image = new ImagePhotoFragment();
        image.initBannerData();
        PhotoFragment photo = new PhotoFragment();
        photo.initBannerData();
        // ImagePhotoFragment's entries come first, then PhotoFragment's, and adapter positions
        // follow this order.
        ArrayList<HomeBanner> list = new ArrayList<>(image.bannerList);
        list.addAll(photo.bannerList);
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeBanner size = sizes.get(position);
        holder.tv_size_title.setText(size.getItemTitle());
        // Example: print 25 by 35 and pixels 295 by 413 give "25×35mm | 295×413px".
        holder.tv_size_info.setText(size.getPrintWidth() + "×" + size.getPrintHeight() + "mm | "
                + size.getPixelWidth() + "×" + size.getPixelHeight() + "px");
        // The position is read at tap time, not captured at bind time, so a moved row reports
        // where it is now; while a row is being removed it can be RecyclerView.NO_POSITION, which
        // is -1.
        holder.itemView.setOnClickListener(v -> clickCallback.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_size_title;
        public TextView tv_size_info;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_size_title = itemView.findViewById(R.id.tv_size_title);
            tv_size_info = itemView.findViewById(R.id.tv_size_info);
        }
    }
}
