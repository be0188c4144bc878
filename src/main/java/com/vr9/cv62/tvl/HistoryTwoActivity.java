/*
 * Lists every file in CameraActivity's photo folder as an image row. initView reads and sorts the
 * folder once, toggles the empty note, and installs an inline adapter that decodes a row's file
 * each time that row is bound. The list does not refresh while the screen stays open.
 */
package com.vr9.cv62.tvl;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The photos the camera screen saved, newest first (their names start with the time of saving),
 * or a line saying there are none.
 */
public class HistoryTwoActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    public TextView tv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rv_history)
    public RecyclerView rv_history;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;

    public ArrayList<File> photos = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_history_two;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("历史记录");
        tv_back.setOnClickListener(v -> finish());
        // listFiles returns null when the folder is missing or cannot be read, which is treated as
        // an empty folder. Every file in the folder is listed.
        File[] files = CameraActivity.photoDir(this).listFiles();
        if (files != null) photos.addAll(Arrays.asList(files));
        // Files compare by path. Photos saved by the camera screen share the folder and the
        // idphoto_ prefix, so reverse order puts the larger millisecond count first
        // (idphoto_200_0.jpg before idphoto_100_1.jpg) while the counts have equal digits.
        Collections.sort(photos, Collections.reverseOrder());
        tv_empty.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        rv_history.setLayoutManager(new LinearLayoutManager(this));
        rv_history.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty subclass. The row layout's root must be
                // an ImageView for the casts below.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Decodes the whole file on the main thread at each bind. If decodeStream cannot
                // decode the file it returns null, and the row shows no image.
                try (FileInputStream in = new FileInputStream(photos.get(position))) {
                    ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    ((ImageView) holder.itemView).setImageBitmap(null);
                }
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
    }
}
