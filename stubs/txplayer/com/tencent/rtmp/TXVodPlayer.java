/* Stand-in for the Tencent LiteAV player (com.tencent.rtmp, com.tencent.liteav), which no registry serves: only the members this app calls, written from its callers. */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The player is a renderer: this stand-in plays no media but runs the clock a video would.
 * startPlay reports 2013 (prepared), then every second while playing 2005 (progress) with
 * EVT_PLAY_PROGRESS and EVT_PLAY_DURATION in seconds, and 2006 (end) when the position reaches
 * the duration. The app passes only a URL, so every video lasts a fixed 60 s. setRate makes each
 * second of clock advance the position by the rate.
 */
public class TXVodPlayer {
    private static final int EVT_PLAY_PROGRESS = 2005;
    private static final int EVT_PLAY_END = 2006;
    private static final int EVT_VOD_PLAY_PREPARED = 2013;
    /** The stand-in duration of every video, in seconds. */
    private static final int DURATION = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private boolean started;
    private boolean playing;
    private float position;
    private float rate = 1f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position += rate;
            if (position >= DURATION) {
                position = DURATION;
                started = false;
                playing = false;
                sendProgress();
                sendEvent(EVT_PLAY_END, "play end");
            } else {
                sendProgress();
                handler.postDelayed(this, 1000);
            }
        }
    };

    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            sendEvent(EVT_VOD_PLAY_PREPARED, "prepared");
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView playerView) {
        this.playerView = playerView;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url) {
        stopPlay(false);
        position = 0;
        started = true;
        playing = true;
        handler.post(prepared);
        handler.postDelayed(tick, 1000);
        return 0;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (started && !playing) {
            playing = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(tick);
        started = false;
        playing = false;
        return 0;
    }

    public void seek(int seconds) {
        position = seconds;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public boolean isPlaying() {
        return playing;
    }

    private void sendProgress() {
        if (listener != null) {
            Bundle param = new Bundle();
            param.putInt("EVT_PLAY_PROGRESS", (int) position);
            param.putInt("EVT_PLAY_DURATION", DURATION);
            listener.onPlayEvent(this, EVT_PLAY_PROGRESS, param);
        }
    }

    private void sendEvent(int event, String msg) {
        if (listener != null) {
            Bundle param = new Bundle();
            param.putString("EVT_MSG", msg);
            listener.onPlayEvent(this, event, param);
        }
    }
}
