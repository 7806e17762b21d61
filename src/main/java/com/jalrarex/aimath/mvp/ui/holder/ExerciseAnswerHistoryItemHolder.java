/*
 * Shows one past exercise answer: the question text rendered from HTML with inline images, its
 * knowledge point and answer time with Chinese labels, and the result coloured by whether it was
 * right. The operate icon opens the answer analysis screen, keyed by the student exercise id.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.html.MImageGetter;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerHistoryEntity;
import com.jalrarex.aimath.mvp.ui.activity.ExerciseAnswerHistoryParseActivity;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

public class ExerciseAnswerHistoryItemHolder extends BaseHolder<ExerciseAnswerHistoryEntity> {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.chapter_name_txt)
    TextView chapterNameTxt;
    @BindView(R.id.answer_date_txt)
    TextView answerDateTxt;
    @BindView(R.id.answer_result_txt)
    TextView answerResultTxt;
    @BindView(R.id.operate_img)
    ImageView operateImg;
    @BindView(R.id.item_rl)
    RelativeLayout itemRl;

    private AppComponent mAppComponent;
    private Context mContext;


    public ExerciseAnswerHistoryItemHolder(View view) {
        super(view);
        mContext = view.getContext();
        mAppComponent = ArtUtils.obtainAppComponentFromContext(mContext);
    }

    @Override
    public void setData(final ExerciseAnswerHistoryEntity data, int position) {

        // The subject passes through getSubjectWithReplacePBR before Html.fromHtml. MImageGetter
        // is given titleTxt and the context to supply the images referenced in the HTML. No tag
        // handler is passed.
        titleTxt.setText(Html.fromHtml(data.getSubjectWithReplacePBR(), new MImageGetter(titleTxt, mContext), null));
        chapterNameTxt.setText("知识点：" + data.chapter_name);
        answerDateTxt.setText("答题时间：" + data.created_date);
        answerResultTxt.setText(data.answer_result);
        // The colour follows isRight(): R.color.right for a correct answer and R.color.error
        // otherwise. Text and colour are set together on every bind, so a recycled row never shows
        // a stale colour.
        answerResultTxt.setTextColor(mContext.getResources().getColor(data.isRight()?R.color.right:R.color.error));
        
        operateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.playSound();

                Intent intent = new Intent(mContext, ExerciseAnswerHistoryParseActivity.class);
                // The id is passed under the key "paramId", so the receiving activity has to read
                // the same key.
                intent.putExtra("paramId", data.student_exercise_id);
                mContext.startActivity(intent);
            }
        });
    }

}
