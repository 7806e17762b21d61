/* Stand-in for the Tencent LiteAV player (com.tencent.rtmp, com.tencent.liteav), which no registry serves: only the members this app calls, written from its callers. */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
