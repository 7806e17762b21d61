/*
 * Connects KnowledgeVideoActivity's view fields to the views of its inflated layout, and later
 * disconnects them. One of the two constructors looks up each required view by resource id and
 * type, then assigns it straight into the activity's package-visible fields. unbind then nulls
 * those same fields. The constructors must run after the activity's content view is set. unbind
 * may be called only once per binding, because a second call finds no target and throws.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.views.player.view.TCVideoProgressLayout;
import com.jalrarex.aimath.app.views.player.view.TCVolumeBrightnessProgressLayout;

public class KnowledgeVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind clears it; unbind uses the null value
   * to detect a repeated call.
   */
  private KnowledgeVideoActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window hierarchy. Calling this before the layout is inflated makes the first required lookup
   * fail.
   */
  public KnowledgeVideoActivity_ViewBinding(KnowledgeVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view root that contains the listed ids can be passed as source. Every lookup is required:
   * a missing id, or a view of another class, makes ButterKnife throw IllegalStateException naming
   * the field from the description string. Layout and field types must therefore change together.
   */
  public KnowledgeVideoActivity_ViewBinding(KnowledgeVideoActivity target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.startPracticeImg = Utils.findRequiredViewAsType(source, R.id.start_practice_img, "field 'startPracticeImg'", ImageView.class);
    target.lookAnswerHistoryImg = Utils.findRequiredViewAsType(source, R.id.look_answer_history_img, "field 'lookAnswerHistoryImg'", ImageView.class);
    target.menuSetsImg = Utils.findRequiredViewAsType(source, R.id.menu_sets_img, "field 'menuSetsImg'", ImageView.class);
    target.startPlayImg = Utils.findRequiredViewAsType(source, R.id.start_play_img, "field 'startPlayImg'", ImageView.class);
    target.knowledgeTitleTxt = Utils.findRequiredViewAsType(source, R.id.knowledge_title_txt, "field 'knowledgeTitleTxt'", TextView.class);
    target.knowledgeDescTxt = Utils.findRequiredViewAsType(source, R.id.knowledge_desc_txt, "field 'knowledgeDescTxt'", TextView.class);
    target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'mediaLayout'", RelativeLayout.class);
    target.knowledgeDescLayout = Utils.findRequiredViewAsType(source, R.id.knowledge_desc_layout, "field 'knowledgeDescLayout'", LinearLayout.class);
    target.bottomOperateRl = Utils.findRequiredViewAsType(source, R.id.bottom_operate_rl, "field 'bottomOperateRl'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.mediaPlayBtn = Utils.findRequiredViewAsType(source, R.id.media_play_btn, "field 'mediaPlayBtn'", ImageView.class);
    target.mediaStartTimeTxt = Utils.findRequiredViewAsType(source, R.id.media_start_time_txt, "field 'mediaStartTimeTxt'", TextView.class);
    target.mediaSeekBar = Utils.findRequiredViewAsType(source, R.id.media_seek_bar, "field 'mediaSeekBar'", SeekBar.class);
    target.mediaEndTimeTxt = Utils.findRequiredViewAsType(source, R.id.media_end_time_txt, "field 'mediaEndTimeTxt'", TextView.class);
    target.rateTxt = Utils.findRequiredViewAsType(source, R.id.rate_txt, "field 'rateTxt'", TextView.class);
    target.rateImg = Utils.findRequiredViewAsType(source, R.id.rate_img, "field 'rateImg'", ImageView.class);
    target.rateLayout = Utils.findRequiredViewAsType(source, R.id.rate_layout, "field 'rateLayout'", LinearLayout.class);
    target.mediaFullBtn = Utils.findRequiredViewAsType(source, R.id.media_full_btn, "field 'mediaFullBtn'", ImageView.class);
    target.mediaControllerLayout = Utils.findRequiredViewAsType(source, R.id.media_controller_layout, "field 'mediaControllerLayout'", RelativeLayout.class);
    target.mediaRl = Utils.findRequiredViewAsType(source, R.id.media_rl, "field 'mediaRl'", RelativeLayout.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.ivReplay = Utils.findRequiredViewAsType(source, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
    target.layoutReplay = Utils.findRequiredViewAsType(source, R.id.layout_replay, "field 'layoutReplay'", LinearLayout.class);
    // The two gesture overlays are project views from the player package. The views under
    // gesture_progress and video_progress_layout must be of these classes, or binding throws.
    target.mGestureVolumeBrightnessProgressLayout = Utils.findRequiredViewAsType(source, R.id.gesture_progress, "field 'mGestureVolumeBrightnessProgressLayout'", TCVolumeBrightnessProgressLayout.class);
    target.mGestureVideoProgressLayout = Utils.findRequiredViewAsType(source, R.id.video_progress_layout, "field 'mGestureVideoProgressLayout'", TCVideoProgressLayout.class);
    target.option20Txt = Utils.findRequiredViewAsType(source, R.id.option2_0_txt, "field 'option20Txt'", TextView.class);
    target.option12Txt = Utils.findRequiredViewAsType(source, R.id.option1_2_txt, "field 'option12Txt'", TextView.class);
    target.option10Txt = Utils.findRequiredViewAsType(source, R.id.option1_0_txt, "field 'option10Txt'", TextView.class);
    target.option05Txt = Utils.findRequiredViewAsType(source, R.id.option0_5_txt, "field 'option05Txt'", TextView.class);
    target.rateOptionLayout = Utils.findRequiredViewAsType(source, R.id.rate_option_layout, "field 'rateOptionLayout'", LinearLayout.class);
  }

  /**
   * Releases the activity's view references so they can be collected with the view tree.
   */
  @Override
  public void unbind() {
    // Copies the field to a local first, so the instance field can be cleared before the
    // activity's fields are nulled.
    KnowledgeVideoActivity target = this.target;
    // A second unbind on the same binding lands here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 31 fields the constructor assigned, in the same order. A field added to the
    // constructor without a matching line here would still reference its view after unbinding.
    target.backImg = null;
    target.startPracticeImg = null;
    target.lookAnswerHistoryImg = null;
    target.menuSetsImg = null;
    target.startPlayImg = null;
    target.knowledgeTitleTxt = null;
    target.knowledgeDescTxt = null;
    target.mediaLayout = null;
    target.knowledgeDescLayout = null;
    target.bottomOperateRl = null;
    target.videoView = null;
    target.mediaPlayBtn = null;
    target.mediaStartTimeTxt = null;
    target.mediaSeekBar = null;
    target.mediaEndTimeTxt = null;
    target.rateTxt = null;
    target.rateImg = null;
    target.rateLayout = null;
    target.mediaFullBtn = null;
    target.mediaControllerLayout = null;
    target.mediaRl = null;
    target.ivLock = null;
    target.ivReplay = null;
    target.layoutReplay = null;
    target.mGestureVolumeBrightnessProgressLayout = null;
    target.mGestureVideoProgressLayout = null;
    target.option20Txt = null;
    target.option12Txt = null;
    target.option10Txt = null;
    target.option05Txt = null;
    target.rateOptionLayout = null;
  }
}
