package com.jalrarex.aimath.app.views.player;

/**
 * 播放器全局配置: the settings every video page hands to its TXVodPlayer.
 */
public class SuperPlayerGlobalConfig {

    private static SuperPlayerGlobalConfig sInstance;

    /**
     * How many videos the player keeps in its cache folder.
     */
    public int maxCacheItem = 5;

    /**
     * Render mode for TXVodPlayer.setRenderMode: 1 is RENDER_MODE_ADJUST_RESOLUTION, the whole
     * picture fitted into the view.
     */
    public int renderMode = 1;

    /**
     * 是否开启硬件解码
     */
    public boolean enableHWAcceleration = true;

    public static SuperPlayerGlobalConfig getInstance() {
        if (sInstance == null) {
            sInstance = new SuperPlayerGlobalConfig();
        }
        return sInstance;
    }

    private SuperPlayerGlobalConfig() {
    }
}
