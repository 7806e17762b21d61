package com.jalrarex.aimath.app.views.player.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * 播放器手势: turns a drag over the video into seek, brightness or volume.
 * <p>
 * reset() is called when a finger goes down; the first scroll after it decides what the drag
 * does. A mostly horizontal drag seeks: the width of the controller is 100 seek-bar units,
 * counted from the progress given to reset(). A vertical drag on the left half changes the
 * window's brightness, on the right half the music volume; the height given to check() is the
 * full range, dragging up raises.
 */
public class VideoGestureUtil {

    private static final int NONE = 0;
    private static final int VOLUME = 1;
    private static final int BRIGHTNESS = 2;
    private static final int VIDEO_PROGRESS = 3;

    private int mScrollMode = NONE;
    private VideoGestureListener mVideoGestureListener;
    private int mVideoWidth;
    private int mDownProgress;
    private int mSeekProgress;

    private Window mWindow;
    private float mBrightness;

    private AudioManager mAudioManager;
    private int mMaxVolume;
    private int mOldVolume;

    public interface VideoGestureListener {
        /**
         * @param newBrightness 0 to 1
         */
        void onBrightnessGesture(float newBrightness);

        /**
         * @param volumeProgress 0 to 100
         */
        void onVolumeGesture(float volumeProgress);

        /**
         * @param seekProgress seek-bar units, not yet clamped to 0..max
         */
        void onSeekGesture(int seekProgress);
    }

    public VideoGestureUtil(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (context instanceof Activity) {
            mWindow = ((Activity) context).getWindow();
        }
    }

    public void setVideoGestureListener(VideoGestureListener videoGestureListener) {
        mVideoGestureListener = videoGestureListener;
    }

    /**
     * Starts a new drag from the current state.
     *
     * @param videoWidth   width of the area a full seek drag spans
     * @param seekProgress current seek-bar progress
     */
    public void reset(int videoWidth, int seekProgress) {
        mScrollMode = NONE;
        mVideoWidth = videoWidth;
        mDownProgress = seekProgress;
        mSeekProgress = seekProgress;
        mOldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mBrightness = getCurrentBrightness();
    }

    private float getCurrentBrightness() {
        if (mWindow == null) {
            return 0.5f;
        }
        float brightness = mWindow.getAttributes().screenBrightness;
        if (brightness >= 0) {
            return brightness;
        }
        // The window follows the system setting (0..255) until a gesture sets its own.
        try {
            return Settings.System.getInt(mWindow.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
        } catch (Settings.SettingNotFoundException e) {
            return 0.5f;
        }
    }

    public void check(int height, MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        if (mScrollMode == NONE) {
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                mScrollMode = VIDEO_PROGRESS;
            } else if (downEvent.getX() < mVideoWidth / 2) {
                mScrollMode = BRIGHTNESS;
            } else {
                mScrollMode = VOLUME;
            }
        }
        switch (mScrollMode) {
            case VIDEO_PROGRESS:
                if (mVideoWidth > 0) {
                    float dx = moveEvent.getX() - downEvent.getX();
                    mSeekProgress = mDownProgress + (int) (dx * 100 / mVideoWidth);
                    if (mVideoGestureListener != null) {
                        mVideoGestureListener.onSeekGesture(mSeekProgress);
                    }
                }
                break;
            case BRIGHTNESS:
                if (height > 0) {
                    float dy = downEvent.getY() - moveEvent.getY();
                    float newBrightness = Math.max(0.01f, Math.min(1f, mBrightness + dy / height));
                    if (mWindow != null) {
                        WindowManager.LayoutParams params = mWindow.getAttributes();
                        params.screenBrightness = newBrightness;
                        mWindow.setAttributes(params);
                    }
                    if (mVideoGestureListener != null) {
                        mVideoGestureListener.onBrightnessGesture(newBrightness);
                    }
                }
                break;
            case VOLUME:
                if (height > 0 && mMaxVolume > 0) {
                    float dy = downEvent.getY() - moveEvent.getY();
                    float volumeProgress = mOldVolume * 100f / mMaxVolume + dy * 100 / height;
                    volumeProgress = Math.max(0f, Math.min(100f, volumeProgress));
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volumeProgress * mMaxVolume / 100), 0);
                    if (mVideoGestureListener != null) {
                        mVideoGestureListener.onVolumeGesture(volumeProgress);
                    }
                }
                break;
        }
    }

    /**
     * Whether the current drag is a seek.
     */
    public boolean isVideoProgressModel() {
        return mScrollMode == VIDEO_PROGRESS;
    }

    /**
     * Seek-bar progress the current drag points at.
     */
    public int getVideoProgress() {
        return mSeekProgress;
    }
}
