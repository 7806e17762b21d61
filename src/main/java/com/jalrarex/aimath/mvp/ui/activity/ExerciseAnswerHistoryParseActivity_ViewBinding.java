/*
 * Connects each view field of the history explanation activity to its view in the layout and
 * releases those references. The one-argument constructor searches under the window's decor view,
 * and the two-argument constructor assigns each field by id with a required, typed lookup that
 * fails if a view is absent or of another type. unbind clears the stored target and every field,
 * and a second call throws.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ExerciseAnswerHistoryParseActivity_ViewBinding implements Unbinder {
  private ExerciseAnswerHistoryParseActivity target;

  public ExerciseAnswerHistoryParseActivity_ViewBinding(ExerciseAnswerHistoryParseActivity target) {
    // The decor view is the root of the search, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseAnswerHistoryParseActivity_ViewBinding(ExerciseAnswerHistoryParseActivity target,
      View source) {
    this.target = target;

    // The field name in the description is used in the error raised when the id is missing or the
    // view has the wrong type.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.practiceFromTxt = Utils.findRequiredViewAsType(source, R.id.practice_from_txt, "field 'practiceFromTxt'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.lastTipImg = Utils.findRequiredViewAsType(source, R.id.last_tip_img, "field 'lastTipImg'", ImageView.class);
    target.nextTipImg = Utils.findRequiredViewAsType(source, R.id.next_tip_img, "field 'nextTipImg'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.videoText = Utils.findRequiredViewAsType(source, R.id.video_text, "field 'videoText'", TextView.class);
    target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'collectText'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseAnswerHistoryParseActivity target = this.target;
    // The target is cleared first, so a repeated unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.practiceFromTxt = null;
    target.viewPager = null;
    target.lastTipImg = null;
    target.nextTipImg = null;
    target.backImg = null;
    target.videoText = null;
    target.collectText = null;
  }
}
