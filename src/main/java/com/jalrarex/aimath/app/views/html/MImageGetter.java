package com.jalrarex.aimath.app.views.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Image getter for Html.fromHtml that shows the <img> sources inside a TextView.
 * <p>
 * getDrawable hands back an empty holder at once and loads the source with Glide: an http(s)
 * url, or an absolute local file such as the formula PNGs that LatexUtil.analysisLatex writes.
 * When the bitmap arrives it goes into the holder, sized to fit the TextView's width (smaller
 * images keep their own size), and the text is set again so the line heights follow.
 * <p>
 * Glide runs on the application context, so a load that finishes after the page has gone does
 * not touch a destroyed activity.
 */
public class MImageGetter implements Html.ImageGetter {

    private TextView mTextView;
    private Context mContext;

    public MImageGetter(TextView textView, Context context) {
        this.mTextView = textView;
        this.mContext = context.getApplicationContext();
    }

    @Override
    public Drawable getDrawable(String source) {
        final HolderDrawable holder = new HolderDrawable();
        Object model = source != null && source.startsWith("/") ? new File(source) : source;
        Glide.with(mContext)
                .asBitmap()
                .load(model)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                        if (maxWidth > 0 && width > maxWidth) {
                            height = (int) ((float) height * maxWidth / width);
                            width = maxWidth;
                        }
                        Drawable drawable = new BitmapDrawable(mContext.getResources(), resource);
                        drawable.setBounds(0, 0, width, height);
                        holder.setDrawable(drawable);
                        holder.setBounds(0, 0, width, height);
                        // The span keeps the holder, so setting the same text again lays the
                        // lines out with the new size.
                        mTextView.invalidate();
                        mTextView.setText(mTextView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide takes the bitmap back, so the holder must not draw it any more.
                        holder.setDrawable(null);
                    }
                });
        return holder;
    }

    /**
     * Empty (0 x 0) until the loaded image is put in.
     */
    private static class HolderDrawable extends Drawable {

        private Drawable mDrawable;

        void setDrawable(Drawable drawable) {
            this.mDrawable = drawable;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (mDrawable != null) {
                mDrawable.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (mDrawable != null) {
                mDrawable.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
