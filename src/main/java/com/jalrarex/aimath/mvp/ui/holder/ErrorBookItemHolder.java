/*
 * Fills one error book row with the exam title, the error count, and the correct ratio shown both
 * as text and as a progress value. It also wires two icons that open a practice screen and an
 * answer analysis screen for the same student exam id. The bar is set on every bind, so a recycled
 * row shows the latest entity's value.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.model.entity.ErrorBookItemEntity;
import com.jalrarex.aimath.mvp.ui.activity.AssignmentPracticeActivity;
import com.jalrarex.aimath.mvp.ui.activity.ExercisePracticeParseActivity;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

public class ErrorBookItemHolder extends BaseHolder<ErrorBookItemEntity> {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.enhance_practice_img)
    ImageView enhancePracticeImg;
    @BindView(R.id.problem_resolution_img)
    ImageView problemResolutionImg;
    @BindView(R.id.my_progress_txt)
    TextView myProgressTxt;
    @BindView(R.id.pingjia_progress_txt)
    TextView pingjiaProgressTxt;
    @BindView(R.id.error_count_txt)
    TextView errorCountTxt;
    @BindView(R.id.progress_bar1)
    ProgressBar progressBar1;
    @BindView(R.id.progress_bar2)
    ProgressBar progressBar2;

    private AppComponent mAppComponent;
    private Context mContext;

    public ErrorBookItemHolder(View view) {
        super(view);
        mContext = view.getContext();
        mAppComponent = ArtUtils.obtainAppComponentFromContext(mContext);
    }

    @Override
    public void setData(final ErrorBookItemEntity data, int position) {
        titleTxt.setText(data.exam_title);
        // Prefixes the count with "x", e.g. error_num 3 shows "x3".
        errorCountTxt.setText("x" + data.error_num);
        myProgressTxt.setText(data.correct_ratio);
        // Stays 0 when the ratio is empty or has no percent sign, so a reused row does not keep
        // the bar of an earlier item.
        int progress = 0;
        if(!TextUtils.isEmpty(data.correct_ratio) && data.correct_ratio.contains("%")){
            // Strips every percent sign and parses the rest as an integer, e.g. "75%" gives 75.
            // The remaining text has to be a whole number.
            progress = Integer.parseInt(data.correct_ratio.replace("%",""));
        }
        progressBar2.setProgress(progress);

        // Both listeners capture the final data parameter, so each click uses the entity that was
        // bound when the listener was set.
        enhancePracticeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.playSound();
                AssignmentPracticeActivity.startActivity(mContext, data.student_exam_id);
            }
        });
        problemResolutionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.playSound();
                ExercisePracticeParseActivity.startActivity(mContext, data.student_exam_id);
            }
        });
    }

}
