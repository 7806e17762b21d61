/*
 * Shows a centred dialog where the user picks one exercise-type filter and, on confirm, writes the
 * matching integer into the host activity's exerciseType field. onCreate binds the views through
 * ButterKnife, preselects the all option and sends every click to onClick. Option taps go through
 * setOptionView, which keeps one option selected. The confirm button reads that selection in
 * doConfirmOptionSelected and then dismisses. The close button dismisses without writing anything.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.ui.activity.KnowledgeVideoActivity;

public class SetExerciseTypePopup extends CenterPopupView implements View.OnClickListener{

    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.all_option_txt)
    TextView allOptionTxt;
    @BindView(R.id.choice_option_txt)
    TextView choiceOptionTxt;
    @BindView(R.id.completion_option_txt)
    TextView completionOptionTxt;
    @BindView(R.id.frq_option_txt)
    TextView frqOptionTxt;
    @BindView(R.id.confirm_btn)
    ImageView confirmBtn;

    private Context mContext;
    private Unbinder mUnbinder ;
    /**
     * Starts at 0, matching the all option that onCreate preselects.
     */
    private int exerciseTypeId = 0;

    public SetExerciseTypePopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before the views below are touched, because the bound fields are null until
        // then.
        mUnbinder = ButterKnife.bind(this);

        allOptionTxt.setSelected(true);
        allOptionTxt.setOnClickListener(this);
        choiceOptionTxt.setOnClickListener(this);
        completionOptionTxt.setOnClickListener(this);
        frqOptionTxt.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }

    /**
     * Clears all four options and then selects v, so only one option is selected at a time;
     * onClick passes only the four option views here.
     */
    private void setOptionView(View v){
        allOptionTxt.setSelected(false);
        choiceOptionTxt.setSelected(false);
        completionOptionTxt.setSelected(false);
        frqOptionTxt.setSelected(false);
        v.setSelected(true);
    }

    /**
     * Maps the selected option to an id: all gives 0, choice 1, completion 3 and frq 4, so tapping
     * completion and then confirm stores 3.
     */
    private void doConfirmOptionSelected(){
        if(allOptionTxt.isSelected()){
            exerciseTypeId = 0;
        }else if(choiceOptionTxt.isSelected()){
            exerciseTypeId = 1;
        }else if(completionOptionTxt.isSelected()){
            exerciseTypeId  = 3;
        }else if(frqOptionTxt.isSelected()){
            exerciseTypeId = 4;
        }
        // The id reaches the host only when the popup was built with a KnowledgeVideoActivity
        // context; with any other context it stays in this field.
        if(this.mContext instanceof KnowledgeVideoActivity){
            ((KnowledgeVideoActivity)this.mContext).exerciseType = exerciseTypeId;
        }
    }

    @Override
    public void onClick(View v) {
        // The click sound plays for every tap, including close, before the switch.
        Config.playSound();
        switch (v.getId()){
            case R.id.close_img:
                dismiss();
                break;
            case R.id.all_option_txt:
            case R.id.choice_option_txt:
            case R.id.completion_option_txt:
            case R.id.frq_option_txt:
                setOptionView(v);
                break;
            case R.id.confirm_btn:
                // The id is written before dismiss, so the host already holds it when the popup
                // goes away.
                doConfirmOptionSelected();
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_set_exercise_type;
    }
}
