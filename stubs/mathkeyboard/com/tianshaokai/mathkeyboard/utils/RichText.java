/* Stand-in for the math keyboard (com.tianshaokai.mathkeyboard), which no registry serves: only the members this app calls, written from its callers. */
package com.tianshaokai.mathkeyboard.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

/** Sets HTML into a TextView, drawing <img> sources that are local files (the LatexUtil PNGs). */
public class RichText {
    private final String html;
    private Context context;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public RichText with(Context context) {
        this.context = context;
        return this;
    }

    public RichText into(TextView textView, AFCallback callback) {
        textView.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Bitmap bitmap = BitmapFactory.decodeFile(source);
                if (bitmap == null) {
                    return null;
                }
                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
        if (callback != null) {
            callback.onFinish();
        }
        return this;
    }
}
