/* Stand-in for the Tencent LiteAV player (com.tencent.rtmp, com.tencent.liteav), which no registry serves: only the members this app calls, written from its callers. */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The video surface; the stand-in player renders nothing into it. */
public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
