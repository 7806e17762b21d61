/*
 * Shows one knowledge checkpoint passed in the launching intent: its chapter name, its HTML
 * abstract, a button that starts its video in an embedded TXVodPlayer, and buttons for practice,
 * answer history and exercise-type settings. initData fills the text, then builds the player with
 * its event listener and the gesture detector, and only then wires the click and seek listeners,
 * so both exist before any input arrives. Player events drive the play/pause icon, time labels,
 * seek bar and replay layout, while taps and drags on the activity go through onTouchEvent to the
 * GestureDetector and VideoGestureUtil. The flags isFullScreen and mLockScreen are toggled by
 * clicks and checked by most handlers, and playDuration, as last reported by the player, turns
 * seek-bar positions into seek targets. stopPlay releases the player on back or destroy.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.LearnKnowledgeResultPopupCloseEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.html.MImageGetter;
import com.jalrarex.aimath.app.views.player.SuperPlayerGlobalConfig;
import com.jalrarex.aimath.app.views.player.utils.DensityUtil;
import com.jalrarex.aimath.app.views.player.utils.TCTimeUtils;
import com.jalrarex.aimath.app.views.player.utils.VideoGestureUtil;
import com.jalrarex.aimath.app.views.player.view.TCVideoProgressLayout;
import com.jalrarex.aimath.app.views.player.view.TCVolumeBrightnessProgressLayout;
import com.jalrarex.aimath.app.views.popupwindow.SetExerciseTypePopup;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeCheckPointEntity;
import com.jalrarex.aimath.mvp.presenter.KnowledgeVideoPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.Subscriber;

public class KnowledgeVideoActivity extends BaseActivity<KnowledgeVideoPresenter> implements View.OnClickListener {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.menu_sets_img)
    ImageView menuSetsImg;
    @BindView(R.id.knowledge_title_txt)
    TextView knowledgeTitleTxt;
    @BindView(R.id.knowledge_desc_txt)
    TextView knowledgeDescTxt;
    @BindView(R.id.start_practice_img)
    ImageView startPracticeImg;
    @BindView(R.id.look_answer_history_img)
    ImageView lookAnswerHistoryImg;
    @BindView(R.id.bottom_operate_rl)
    RelativeLayout bottomOperateRl;
    /**
     * Starts at 0; its current value is passed to KnowledgePracticeActivity when practice starts.
     */
    public int exerciseType = 0;
    @BindView(R.id.media_rl)
    RelativeLayout mediaRl;
    @BindView(R.id.knowledge_desc_layout)
    LinearLayout knowledgeDescLayout;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.start_play_img)
    ImageView startPlayImg;
    @BindView(R.id.media_control_layout)
    RelativeLayout mediaControllerLayout;
    @BindView(R.id.media_seek_progress)
    SeekBar mediaSeekBar;
    @BindView(R.id.media_start_time_txt)
    TextView mediaStartTimeTxt;
    @BindView(R.id.media_end_time_txt)
    TextView mediaEndTimeTxt;
    @BindView(R.id.media_play_btn)
    ImageView mediaPlayBtn;
    @BindView(R.id.media_layout)
    RelativeLayout mediaLayout;
    @BindView(R.id.media_full_btn)
    ImageView mediaFullBtn;

    /**
     * Read from the intent in initData and may be null; then the title and abstract keep their
     * layout text, practice does nothing and playing shows a snackbar.
     */
    private KnowledgeCheckPointEntity mKnowledgeCheckPoint;
    protected GestureDetector mGestureDetector;
    @BindView(R.id.gesture_progress)
    TCVideoProgressLayout mGestureVideoProgressLayout;
    @BindView(R.id.gesture_volume_progress)
    TCVolumeBrightnessProgressLayout mGestureVolumeBrightnessProgressLayout;
    @BindView(R.id.rate_layout)
    LinearLayout rateLayout;
    @BindView(R.id.rate_txt)
    TextView rateTxt;
    ImageView rateImg;
    @BindView(R.id.rate_option_layout)
    LinearLayout rateOptionLayout;
    @BindView(R.id.option0_5_txt)
    TextView option05Txt;
    @BindView(R.id.option1_0_txt)
    TextView option10Txt;
    @BindView(R.id.option1_2_txt)
    TextView option12Txt;
    @BindView(R.id.option2_0_txt)
    TextView option20Txt;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.layout_replay)
    LinearLayout layoutReplay;
    @BindView(R.id.iv_replay)
    ImageView ivReplay;
    /**
     * True while mediaRl has zero margins; only the full-screen button flips it.
     */
    private boolean isFullScreen = false;
    /**
     * While true, the play, full-screen and replay buttons return early, drags and double taps are
     * ignored, and a single tap only shows the lock icon.
     */
    private boolean mLockScreen = false;

    protected VideoGestureUtil mVideoGestureUtil;

    private TXVodPlayer mVodPlayer;
    private TXVodPlayConfig mVodPlayConfig;

    /**
     * Last position and length from the event that carries EVT_PLAY_PROGRESS; playDuration stays 0
     * until that first event, so any seek before then targets 0.
     */
    private int playProgress, playDuration;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);

        // The extra is keyed by the entity's simple class name, so the caller must use the same
        // key.
        mKnowledgeCheckPoint = (KnowledgeCheckPointEntity) getIntent().getSerializableExtra(KnowledgeCheckPointEntity.class.getSimpleName());
        if (mKnowledgeCheckPoint != null) {
            if (!TextUtils.isEmpty(mKnowledgeCheckPoint.chapter_name)) {
                knowledgeTitleTxt.setText(mKnowledgeCheckPoint.chapter_name);
            }
        }
        if (mKnowledgeCheckPoint != null) {
            if (!TextUtils.isEmpty(mKnowledgeCheckPoint.chapter_abstract)) {
                knowledgeDescTxt.setMovementMethod(ScrollingMovementMethod.getInstance());//设置可滑动
                // The abstract is parsed as HTML, with MImageGetter bound to this TextView
                // supplying images for img tags.
                knowledgeDescTxt.setText(Html.fromHtml(mKnowledgeCheckPoint.chapter_abstract, new MImageGetter(knowledgeDescTxt, this), null));
            }
        }

        // Player and gesture helper are built before the listeners below, which call into them.
        initMediaPlayer();
        initGesture();

        menuSetsImg.setOnClickListener(this);
        backImg.setOnClickListener(this);
        startPracticeImg.setOnClickListener(this);
        lookAnswerHistoryImg.setOnClickListener(this);
        startPlayImg.setOnClickListener(this);
        mediaPlayBtn.setOnClickListener(this);
        mediaFullBtn.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        option05Txt.setOnClickListener(this);
        option10Txt.setOnClickListener(this);
        option12Txt.setOnClickListener(this);
        option20Txt.setOnClickListener(this);
        ivLock.setOnClickListener(this);
        layoutReplay.setOnClickListener(this);

        mediaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The seek is applied only when the finger lifts. Progress is clamped to 0..max and
            // mapped in proportion to playDuration: with max 100, progress 25 and duration 120,
            // rate is 0.25 and the player seeks to 30.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mVodPlayer != null) {
                    int progress = seekBar.getProgress();
                    if (progress > mediaSeekBar.getMax()) {
                        progress = mediaSeekBar.getMax();
                    }
                    if (progress < 0) {
                        progress = 0;
                    }
                    mediaSeekBar.setProgress(progress);
                    float rate = (progress * 1.0f) / (mediaSeekBar.getMax());
                    int result = (int) (rate * playDuration);
                    mVodPlayer.seek(result);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player whenever the activity leaves the foreground.
        if (mVodPlayer != null) {
            mVodPlayer.pause();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_knowledge_video;
    }


    @Override
    public KnowledgeVideoPresenter obtainPresenter() {
        return new KnowledgeVideoPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        // Every click plays the app sound first; the locked-state checks below return rather than
        // break, so those buttons have no other effect while locked.
        Config.playSound();
        switch (v.getId()) {
            case R.id.menu_sets_img:
                // The exercise-type popup closes on back or on an outside touch, but not
                // automatically after actions inside it.
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new SetExerciseTypePopup(this))
                        .show();
                break;
            case R.id.back_img:
                // Listener removal and stopping happen before finish so no player event reaches
                // the views afterwards.
                stopPlay();
                finish();
                break;
            case R.id.start_practice_img:
                if (mKnowledgeCheckPoint != null) {
                    KnowledgePracticeActivity.startActivity(this, mKnowledgeCheckPoint.chapter_id, 0, exerciseType);
                }
                break;
            case R.id.look_answer_history_img:
                startActivity(new Intent(this, ExerciseAnswerHistoryActivity.class));
                break;
            case R.id.start_play_img:
                startMediaPlayer();
                break;
            case R.id.media_play_btn:
                if (mLockScreen) {
                    return;
                }
                changePlayState();
                break;
            case R.id.media_full_btn:
                if (mLockScreen) {
                    return;
                }
                // Entering full screen drops all margins of mediaRl; leaving restores the framed
                // size of 124 dp left and right, 60 dp top and 73 dp bottom, converted to pixels
                // for the screen density.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mediaRl.getLayoutParams();
                if (isFullScreen) {
                    params.leftMargin = DensityUtil.dip2px(this, 124);
                    params.rightMargin = DensityUtil.dip2px(this, 124);
                    params.topMargin = DensityUtil.dip2px(this, 60);
                    params.bottomMargin = DensityUtil.dip2px(this, 73);
                } else {
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    params.topMargin = 0;
                    params.bottomMargin = 0;
                }
                mediaRl.setLayoutParams(params);
                isFullScreen = !isFullScreen;
                break;
            case R.id.rate_layout:
                // Toggles the speed options list between shown and gone.
                rateOptionLayout.setVisibility(rateOptionLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.option0_5_txt:
            case R.id.option1_0_txt:
            case R.id.option1_2_txt:
            case R.id.option2_0_txt:
                // Each speed option carries its rate in its view tag, which must parse as a float:
                // a tag of 2.0 shows 2.0X and sets speed 2.0.
                rateTxt.setText(v.getTag() + "X");
                rateOptionLayout.setVisibility(View.GONE);
                setMediaPlayerRate(Float.parseFloat(v.getTag().toString()));
                break;
            case R.id.iv_lock:
                // Locking hides the controller and shows the lock icon; unlocking shows the
                // controller again. The lock button itself still works while locked.
                if (mLockScreen) {
                    ivLock.setImageResource(R.drawable.ic_player_unlock);
                    mediaControllerLayout.setVisibility(View.VISIBLE);
                } else {
                    ivLock.setImageResource(R.drawable.ic_player_lock);
                    mediaControllerLayout.setVisibility(View.GONE);
                }
                mLockScreen = !mLockScreen;
                break;
            case R.id.layout_replay:
                if (mLockScreen) {
                    return;
                }
                // Replay starts the same video path again and hides the replay layout.
                startMediaPlayer();
                updateMediaReplay(false);
                break;
        }
    }

    /**
     * Builds the player on videoView with a cache folder under external storage and cache size,
     * render mode and hardware decoding taken from SuperPlayerGlobalConfig; the listener is
     * attached last.
     */
    private void initMediaPlayer() {
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setPlayerView(videoView);
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();

        mVodPlayConfig = new TXVodPlayConfig();
        String sdcardPath = Environment.getExternalStorageDirectory().getPath();
        mVodPlayConfig.setCacheFolderPath(sdcardPath + "/txcache");
        mVodPlayConfig.setMaxCacheItems(prefs.maxCacheItem);
        mVodPlayer.setConfig(mVodPlayConfig);
        mVodPlayer.setRenderMode(prefs.renderMode);
        mVodPlayer.enableHardwareDecode(prefs.enableHWAcceleration);

        addMediaPlayerListener();
    }

    private void addMediaPlayerListener() {
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // Every event except 2005 is logged with its EVT_MSG; 2005 is the one whose bundle
                // carries progress and duration.
                if (event != 2005) {
                    String playEventLog = "TXVodPlayer onPlayEvent event: " + event + ", " + param.getString("EVT_MSG");
                    TXCLog.d(TAG, playEventLog);
                }
                if (event == 2013) {
                    // On event 2013 the UI takes its playing look: pause icon, replay hidden,
                    // controller hidden.
                    updateMediaPlayState(true);
                    updateMediaReplay(false);
                    mediaControllerLayout.setVisibility(View.GONE);
                } else if (event == 2005) {
                    playProgress = param.getInt("EVT_PLAY_PROGRESS");
                    mediaStartTimeTxt.setText(TCTimeUtils.formattedTime(playProgress));
                    playDuration = param.getInt("EVT_PLAY_DURATION");
                    mediaEndTimeTxt.setText(TCTimeUtils.formattedTime(playDuration));
                    // Seek bar progress is kept as a whole percentage of the duration, with the
                    // remainder dropped. For example, progress 31 of duration 120 gives 3100 / 120
                    // = 25. A duration not known yet (0) shows no progress.
                    mediaSeekBar.setProgress(playDuration > 0 ? playProgress * 100 / playDuration : 0);
                } else if (event == 2006) {
                    // Event 2006 only switches the UI back to the idle view with the replay layout
                    // shown; the player is not stopped here.
                    stopMediaPlayer();
                } else if (event == -2305 || event == -2301) {
                    // On events -2305 and -2301 playback stops, the player's message is shown in a
                    // snackbar and the controller becomes visible.
                    mVodPlayer.stopPlay(true);
                    ArtUtils.snackbarText(param.getString("EVT_MSG"));
                    mediaControllerLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {

            }
        });
    }

    /**
     * Shows a snackbar and returns when there is no checkpoint or no video path; otherwise starts
     * from the path and swaps the description and big play button for the media area.
     */
    private void startMediaPlayer() {
        if (mKnowledgeCheckPoint == null || TextUtils.isEmpty(mKnowledgeCheckPoint.video_path)) {
            ArtUtils.snackbarText("视频资源地址不存在~");
            return;
        }
        if (mVodPlayer != null && mKnowledgeCheckPoint != null) {
            mVodPlayer.startPlay(mKnowledgeCheckPoint.video_path);
            mediaRl.setVisibility(View.VISIBLE);
            startPlayImg.setVisibility(View.GONE);
            knowledgeDescLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Pausing sets the play icon, hides replay and leaves the controller visible.
     */
    private void pauseMediaPlayer() {
        if (mVodPlayer != null) {
            mVodPlayer.pause();
        }
        updateMediaPlayState(false);
        updateMediaReplay(false);
        mediaControllerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Resuming sets the pause icon and hides replay; controller visibility is left to the caller.
     */
    private void resumeMediaPlayer() {
        if (mVodPlayer != null) {
            mVodPlayer.resume();
        }
        updateMediaPlayState(true);
        updateMediaReplay(false);
    }

    /**
     * Changes only views: play icon, replay shown, media area hidden, start button and description
     * back.
     */
    private void stopMediaPlayer() {
        updateMediaPlayState(false);
        updateMediaReplay(true);
        mediaRl.setVisibility(View.GONE);
        startPlayImg.setVisibility(View.VISIBLE);
        knowledgeDescLayout.setVisibility(View.VISIBLE);
        mediaControllerLayout.setVisibility(View.VISIBLE);
    }

    private void setMediaPlayerRate(float rate) {
        // Assumes the player exists, which initData guarantees before any speed option can be
        // clicked.
        mVodPlayer.setRate(rate);
    }

    /**
     * Chooses pause or resume from the player's own isPlaying, so the play button and double tap
     * agree with the player; the controller is shown in both cases.
     */
    private void changePlayState() {
        if (mVodPlayer == null) {
            return;
        }
        if (mVodPlayer.isPlaying()) {
            pauseMediaPlayer();
        } else {
            resumeMediaPlayer();
        }
        mediaControllerLayout.setVisibility(View.VISIBLE);
    }

    private void updateMediaPlayState(boolean isPlaying) {
        if (isPlaying) {
            mediaPlayBtn.setImageResource(R.drawable.media_btn_pause);
        } else {
            mediaPlayBtn.setImageResource(R.drawable.media_btn_play);
        }
    }

    /**
     * Public and null-checked, so it can be called whether or not layoutReplay is bound.
     */
    public void updateMediaReplay(boolean isRePlay) {
        if (layoutReplay != null) {
            layoutReplay.setVisibility(isRePlay ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Taps and drags reach this detector only through onTouchEvent; the drag results come back
     * through VideoGestureUtil's listener.
     */
    private void initGesture() {
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Each touch start resets the gesture helper with the controller width and current
                // bar progress, the baseline for a horizontal drag; true is returned so later
                // events of the gesture follow.
                if (mLockScreen) {
                    return true;
                }
                if (mVideoGestureUtil != null) {
                    mVideoGestureUtil.reset(mediaControllerLayout.getWidth(), mediaSeekBar.getProgress());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored while locked or when either event is missing; otherwise the
                // helper decides between brightness, volume and seek using the overlay height.
                if (mLockScreen) {
                    return false;
                }
                if (e1 == null || e2 == null) {
                    return false;
                }

                if (mVideoGestureUtil != null && mGestureVolumeBrightnessProgressLayout != null) {
                    mVideoGestureUtil.check(mGestureVolumeBrightnessProgressLayout.getHeight(), e1, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // While locked a tap only reveals the lock icon; otherwise it closes the speed
                // list and toggles the controller.
                if (mLockScreen) {
                    ivLock.setVisibility(View.VISIBLE);
                } else {
                    rateOptionLayout.setVisibility(View.GONE);
                    mediaControllerLayout.setVisibility(mediaControllerLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles play and pause unless locked.
                if (mLockScreen) {
                    return false;
                }
                changePlayState();
                return true;
            }
        });

        // 关闭长按拖动
        mGestureDetector.setIsLongpressEnabled(false);

        mVideoGestureUtil = new VideoGestureUtil(this);
        mVideoGestureUtil.setVideoGestureListener(new VideoGestureUtil.VideoGestureListener() {
            @Override
            public void onBrightnessGesture(float newBrightness) {
                // Brightness arrives as a fraction and is shown as a percentage: 0.4 shows 40.
                if (mGestureVolumeBrightnessProgressLayout != null) {
                    mGestureVolumeBrightnessProgressLayout.setProgress((int) (100 * newBrightness));
                    mGestureVolumeBrightnessProgressLayout.setImageResource(R.drawable.ic_light_max);
                    mGestureVolumeBrightnessProgressLayout.show();
                }
            }

            @Override
            public void onVolumeGesture(float volumePercent) {
                // Volume already arrives as a percentage and is shown as is.
                if (mGestureVolumeBrightnessProgressLayout != null) {
                    mGestureVolumeBrightnessProgressLayout.setImageResource(R.drawable.ic_volume_max);
                    mGestureVolumeBrightnessProgressLayout.setProgress((int) volumePercent);
                    mGestureVolumeBrightnessProgressLayout.show();
                }
            }

            @Override
            public void onSeekGesture(int seekProgress) {
                // A drag moves only the overlay and the seek bar; the player seeks when the finger
                // lifts in onTouchEvent. With max 100, progress 50 and duration 200 the overlay
                // reads the time of 100 against 200.
                if (mGestureVideoProgressLayout != null) {
                    if (seekProgress > mediaSeekBar.getMax()) {
                        seekProgress = mediaSeekBar.getMax();
                    }
                    if (seekProgress < 0) {
                        seekProgress = 0;
                    }
                    mGestureVideoProgressLayout.setProgress(seekProgress);
                    mGestureVideoProgressLayout.show();

                    float rat = ((float) seekProgress / (float) (mediaSeekBar.getMax()));
                    float headTime = playDuration * rat;
                    mGestureVideoProgressLayout.setTimeText(TCTimeUtils.formattedTime((long) headTime) + " / " + TCTimeUtils.formattedTime(playDuration));
                }
                if (mediaSeekBar != null) {
                    mediaSeekBar.setProgress(seekProgress);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so a tap can reveal the lock icon even while
        // locked; after that, a locked screen consumes the event with no seek.
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }
        if (mLockScreen) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // On lift after a horizontal drag, the helper's progress is clamped, shown on the
                // bar and turned into a seek target in proportion to playDuration, as in
                // onStopTrackingTouch.
                if (mVideoGestureUtil != null) {
                    if (mVideoGestureUtil.isVideoProgressModel()) {
                        int seekTime = mVideoGestureUtil.getVideoProgress();

                        if (seekTime > mediaSeekBar.getMax()) {
                            seekTime = mediaSeekBar.getMax();
                        }
                        if (seekTime < 0) {
                            seekTime = 0;
                        }
                        mediaSeekBar.setProgress(seekTime);
                        float rate = (seekTime * 1.0f) / (mediaSeekBar.getMax());
                        int result = (int) (rate * playDuration);
                        mVodPlayer.seek(result);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback after the base teardown.
        stopPlay();
    }

    private void stopPlay() {
        if (mVodPlayer != null) {
            // The listener is cleared before stopping so no further events update views of a
            // finishing activity.
            mVodPlayer.setVodListener(null);
            mVodPlayer.stopPlay(false);
        }
    }

    /**
     * Receives LearnKnowledgeResultPopupCloseEvent from the event bus and finishes this screen.
     */
    @Subscriber
    public void closeEvent(LearnKnowledgeResultPopupCloseEvent event) {
        //关闭当前页面
        finish();
    }

}
