/*
 * Builds ID photos from one camera shot. start asks for the camera permission and passes the
 * chosen size's fields as extras; initView reads them into the header and the pixel fields, and
 * the take button launches the system camera. onActivityResult crops and scales the returned
 * picture into photo and hands a PNG copy to a new PhotoSaveAdapter whose callback is save. save
 * relies on photo, the pixel fields and adapter being set by then. A save without storage
 * permission stores its row in savePosition and resumes from onRequestPermissionsResult.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.dialog.PermissionDialog;

import butterknife.BindView;

import com.vr9.cv62.tvl.adapter.PhotoSaveAdapter;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.HomeBanner;

import f.app.core.base.util.CommonUtil;

import support.idphoto.app.core.util.PermissionHelper;
import support.idphoto.app.core.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Takes an ID photo for the size in the intent's extras. The camera app's picture is cut to the
 * size's shape and scaled to pixelWidth × pixelHeight, then shown over each background colour.
 * There is no matting: a saved photo is the colour with the picture drawn over it at 90 % size,
 * centred and standing on the bottom edge, as the rows show it.
 */
public class CameraActivity extends BaseActivity {
    /**
     * Distinct request codes keep the camera result and the storage permission answer apart.
     */
    public static final int REQUEST_CAPTURE = 1;
    public static final int REQUEST_STORAGE = 1316;

    @BindView(R.id.tv_back)
    public TextView tv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_pixel)
    public TextView tv_pixel;
    @BindView(R.id.tv_print)
    public TextView tv_print;
    @BindView(R.id.tv_background)
    public TextView tv_background;
    @BindView(R.id.tv_take)
    public TextView tv_take;
    @BindView(R.id.rv_photo)
    public RecyclerView rv_photo;

    public String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Row order of the colours. save uses the row position as an index into this list.
     */
    public ArrayList<Integer> backgrounds = new ArrayList<>(Arrays.asList(R.color.ph_bg_white, R.color.ph_bg_blue, R.color.ph_bg_red));
    public int pixelWidth;
    public int pixelHeight;
    public Bitmap photo;
    public PhotoSaveAdapter adapter;
    /**
     * Only one pending row is kept, so a second save before the permission answer replaces the
     * first.
     */
    public int savePosition;

    /** Asks for the camera, then opens the camera screen for size; refused -> toast. */
    public static void start(Activity activity, HomeBanner size) {
        PermissionHelper.requestPermission(activity, "cameraSize", 520, "相机权限:用于拍摄图片以制作证件照",
                new String[]{Manifest.permission.CAMERA}, success -> {
                    if (success) {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("type", size.getType());
                        intent.putExtra("title", size.getItemTitle());
                        intent.putExtra("pixelWidth", size.getPixelWidth());
                        intent.putExtra("pixelHeight", size.getPixelHeight());
                        intent.putExtra("printWidth", size.getPrintWidth());
                        intent.putExtra("printHeight", size.getPrintHeight());
                        intent.putExtra("background", size.getBackground());
                        intent.putExtra("printStandard", size.getPrintStandard());
                        activity.startActivityForResult(intent, 0);
                    } else {
                        ToastUtil.show(activity, "请到系统设置页面开启相机权限");
                    }
                });
    }

    /** The app's pictures folder, where saved photos go and history reads them. */
    public static File photoDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_camera;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The pixel size read here fixes the shape of the crop and the size of every saved file.
        pixelWidth = intent.getIntExtra("pixelWidth", 0);
        pixelHeight = intent.getIntExtra("pixelHeight", 0);
        tv_title.setText(intent.getStringExtra("title"));
        tv_pixel.setText("像素尺寸：" + pixelWidth + "×" + pixelHeight + "px");
        tv_print.setText("冲印尺寸：" + intent.getIntExtra("printWidth", 0) + "×" + intent.getIntExtra("printHeight", 0) + "mm");
        tv_background.setText("背景要求：" + intent.getStringExtra("background"));
        rv_photo.setLayoutManager(new LinearLayoutManager(this));
        tv_back.setOnClickListener(v -> finish());
        tv_take.setOnClickListener(v -> {
            // startActivityForResult throws ActivityNotFoundException when no app handles the
            // capture intent; that case ends in a toast instead of a crash.
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
            } catch (ActivityNotFoundException e) {
                ToastUtil.show(this, "未找到相机应用");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without EXTRA_OUTPUT the camera app hands back its picture as the "data" extra.
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK || data == null) return;
        Bitmap picture = data.getParcelableExtra("data");
        if (picture == null) return;
        // Centre crop to the size's shape, then scale to its pixels.
        int cutWidth = Math.min(picture.getWidth(), picture.getHeight() * pixelWidth / pixelHeight);
        int cutHeight = cutWidth * pixelHeight / pixelWidth;
        // Halving the spare space centres the cut: left = (160 - 85) / 2 = 37 and top = (120 -
        // 119) / 2 = 0.
        int left = (picture.getWidth() - cutWidth) / 2;
        int top = (picture.getHeight() - cutHeight) / 2;
        photo = Bitmap.createBitmap(pixelWidth, pixelHeight, Bitmap.Config.ARGB_8888);
        // FILTER_BITMAP_FLAG smooths the scaling from the cut to the full pixel size.
        new Canvas(photo).drawBitmap(picture, new Rect(left, top, left + cutWidth, top + cutHeight),
                new Rect(0, 0, pixelWidth, pixelHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The adapter receives PNG bytes, a lossless copy of photo. Each capture replaces the
        // adapter, so earlier rows and their saved marks go away.
        photo.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        adapter = new PhotoSaveAdapter(this, bytes.toByteArray(), backgrounds, this::save);
        rv_photo.setAdapter(adapter);
    }

    /** Saves row position's photo; without storage, PermissionDialog explains first. */
    public void save(int position) {
        // Without permission nothing is drawn yet. onConfirm asks the system; cancelling the
        // dialog leaves the save undone.
        if (!CommonUtil.hasPermissions(this, storagePermissions)) {
            savePosition = position;
            PermissionDialog.show2(this, 3, new PermissionDialog.OnDialogListener() {
                @Override
                public void onConfirm() {
                    ActivityCompat.requestPermissions(CameraActivity.this, storagePermissions, REQUEST_STORAGE);
                }

                @Override
                public void onCancel() {
                }
            });
            return;
        }
        Bitmap out = Bitmap.createBitmap(pixelWidth, pixelHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(getColor(backgrounds.get(position)));
        // The photo fills a box inset by a twentieth of the width on each side and a tenth of the
        // height from the top, reaching down to the bottom edge. For 295×413 the box is (14, 41,
        // 281, 413), which is 267×372 px.
        canvas.drawBitmap(photo, null, new Rect(pixelWidth / 20, pixelHeight / 10, pixelWidth - pixelWidth / 20, pixelHeight),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        // The name starts with the millisecond time, which the history screen uses to sort newest
        // first. The trailing position is the row, and so the colour, of the save.
        File file = new File(photoDir(this), "idphoto_" + System.currentTimeMillis() + "_" + position + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 95, stream);
        } catch (IOException e) {
            ToastUtil.show(this, "保存失败");
            return;
        }
        // The row is marked only after the JPEG has been written, then redrawn.
        adapter.markDownloaded(position);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission itself rather than grantResults, then calls save again for the
        // stored row. A refusal ends with nothing saved.
        if (requestCode == REQUEST_STORAGE && CommonUtil.hasPermissions(this, storagePermissions)) {
            save(savePosition);
        }
    }
}
