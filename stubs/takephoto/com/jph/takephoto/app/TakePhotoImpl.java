/* Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members this app calls, written from its callers. */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The gallery and the camera are the device's part: this stand-in makes the picked or captured
 * image itself, a solid 64x64 bitmap (blue from the gallery, green from the camera) written as a
 * PNG into the activity's cache dir, plus a JPEG copy as the compressed file when compression is
 * on. The result is posted to the main thread, as a real one arrives later. The image is square
 * already, so crop changes nothing.
 */
public class TakePhotoImpl implements TakePhoto {
    private final Activity activity;
    private final TakeResultListener listener;
    private boolean compress;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onEnableCompress(boolean enable) {
        compress = enable;
    }

    @Override
    public void onPickFromGallery(boolean crop) {
        take("gallery", Color.rgb(0x3F, 0x51, 0xB5));
    }

    @Override
    public void onPickFromCapture(boolean crop) {
        take("capture", Color.rgb(0x4C, 0xAF, 0x50));
    }

    private void take(String from, int color) {
        TResult result;
        String msg = null;
        try {
            File dir = new File(activity.getCacheDir(), "takephoto");
            dir.mkdirs();
            String name = from + "_" + System.currentTimeMillis();
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            File original = write(bitmap, new File(dir, name + ".png"), Bitmap.CompressFormat.PNG, 100);
            File compressed = compress ? write(bitmap, new File(dir, name + "_compress.jpg"), Bitmap.CompressFormat.JPEG, 80) : null;
            result = TResult.of(new TImage(original.getAbsolutePath(), compressed == null ? null : compressed.getAbsolutePath()));
        } catch (IOException e) {
            result = null;
            msg = e.toString();
        }
        final TResult finalResult = result;
        final String finalMsg = msg;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (finalResult != null) {
                    listener.takeSuccess(finalResult);
                } else {
                    listener.takeFail(null, finalMsg);
                }
            }
        });
    }

    private static File write(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(format, quality, out);
        } finally {
            out.close();
        }
        return file;
    }
}
