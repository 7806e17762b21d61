/* Stand-in for the Tencent LiteAV player (com.tencent.rtmp, com.tencent.liteav), which no registry serves: only the members this app calls, written from its callers. */
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
