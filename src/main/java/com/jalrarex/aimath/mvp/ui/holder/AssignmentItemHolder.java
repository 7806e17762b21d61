/*
 * Shows one assignment row with its title, teacher, and start and end times, and picks the action
 * button's image and its tap target from the assignment's status. Status -1 and 0 share the submit
 * image and open AssignmentPracticeActivity. Status 1 shows the see image and opens
 * ExercisePracticeParseActivity. Both screens receive the student exam id. Any other status leaves
 * whatever image the row last showed, and a tap then only plays the sound.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.model.entity.ExerciseBookEntity;
import com.jalrarex.aimath.mvp.ui.activity.AssignmentPracticeActivity;
import com.jalrarex.aimath.mvp.ui.activity.ExercisePracticeParseActivity;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

public class AssignmentItemHolder extends BaseHolder<ExerciseBookEntity> {

    TextView titleTxt;
    TextView teacherTxt;
    TextView publishDateTxt;
    ImageView assignmentOperateImg;

    private Context mContext;
    private AppComponent mAppComponent;

    public AssignmentItemHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(mContext);
    }

    @Override
    public void setData(ExerciseBookEntity data, int position) {
        titleTxt.setText(data.exam_title);
        // The teacher name follows a fixed label.
        teacherTxt.setText("布置老师：" + data.publish_teacher);
        String publishTime = data.start_time + "布置";
        String endTime = data.end_time + "截止";
        // With start_time "S" and end_time "E", the line reads "S布置  |  E截止": each time gets its
        // own suffix, and a bar separates the two.
        publishDateTxt.setText(publishTime + "  |  " + endTime);
        // The image is set before the listener so that both follow the same status.
        setOperateImgResource(data);
        assignmentOperateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.playSound();
                // This mapping has to stay in step with setOperateImgResource, or the button's
                // image would not match what it opens.
                switch (data.status) {
                    case -1:
                    case 0:
                        AssignmentPracticeActivity.startActivity(mContext, data.student_exam_id);
                        break;
                    case 1:
                        ExercisePracticeParseActivity.startActivity(mContext, data.student_exam_id);
                        break;
                }
            }
        });
    }

    /**
     * Status -1 and 0 get the submit image and 1 gets the see image, and no other value changes
     * the image.
     */
    private void setOperateImgResource(ExerciseBookEntity data) {
        switch (data.status) {
            case -1:
            case 0:
                assignmentOperateImg.setImageResource(R.drawable.btn_assignment_submit);
                break;
            case 1:
                assignmentOperateImg.setImageResource(R.drawable.btn_assignment_see);
                break;
        }
    }
}
