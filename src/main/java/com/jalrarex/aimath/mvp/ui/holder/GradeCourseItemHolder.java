/*
 * Shows one grade phase course card with its progress, star total, name and cover images and a
 * status button, and acts as the IView for its own GradeChapterPresenter. When the tapped phase is
 * the logged-in user's phase, the button opens the chapter screen directly, using the user's
 * selected grade. For any other phase it asks the presenter for that phase's grades, and
 * handleMessage opens the chapter screen from the reply, using the first grade. showLoading and
 * hideLoading manage a loading popup that only hideLoading closes.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.entity.AttchEntity;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.model.entity.GradePhaseNode;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;
import com.jalrarex.aimath.mvp.presenter.GradeChapterPresenter;
import com.jalrarex.aimath.mvp.ui.activity.GradeChapterActivity;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GradeCourseItemHolder extends BaseHolder<GradePhaseNode> implements IView {

    @BindView(R.id.progress_txt)
    TextView progressTxt;
    @BindView(R.id.star_num_txt)
    TextView starNumTxt;
    @BindView(R.id.grade_name_img)
    ImageView gradeNameImg;
    @BindView(R.id.item_cover_img)
    ImageView itemCoverImg;
    @BindView(R.id.operate_btn)
    ImageView operateBtn;

    private AppComponent mAppComponent;
    private Context mContext;
    /**
     * Last node passed to setData. handleMessage takes the phase id from here, not from the node
     * captured by the click listener.
     */
    private GradePhaseNode mData;
    private LoadingPopupView loadingView;
    private GradeChapterPresenter mPresenter;

    public GradeCourseItemHolder(View view) {
        super(view);
        mContext = view.getContext();
        mAppComponent = ArtUtils.obtainAppComponentFromContext(view.getContext());
        // Each holder builds its own presenter from the app component and passes itself as the
        // IView in the Message it sends.
        mPresenter = new GradeChapterPresenter(mAppComponent);
    }

    @Override
    public void setData(final GradePhaseNode data, int position) {
        mData = data;
        progressTxt.setText(data.getProgressText());
        starNumTxt.setText(data.getStarTotalNum());
        gradeNameImg.setImageResource(data.getCourseNameImgId());
        itemCoverImg.setImageResource(data.getCourseIconImgId());
        operateBtn.setImageResource(data.getStatusmgId());

        operateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.playSound();

                StudentUser loginUser = Config.getLoginUser();
                // Same phase as the logged-in user: the user's own selected grade id and name are
                // sent, with no request made.
                if (loginUser.grade_phase_id == data.grade_phase_id) {
                    Intent intent = new Intent(mContext, GradeChapterActivity.class);
                    intent.putExtra("grade_id", loginUser.select_grade_id);
                    intent.putExtra("grade_name", loginUser.select_grade_name);
                    intent.putExtra("phase_id", data.grade_phase_id);
                    mContext.startActivity(intent);
                } else {
                    // Other phase: load its grade list first, result arrives in handleMessage
                    mPresenter.getChapterGradeList(Message.obtain(GradeCourseItemHolder.this, new Object[]{data.grade_phase_id}));
                }

            }
        });
    }
    
    @Override
    public void showLoading() {
        // Neither back press nor an outside touch dismisses the popup, so it stays until
        // hideLoading. Each call creates a new popup and replaces the stored one.
        loadingView = new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Null when showLoading was never called; only the most recently shown popup is dismissed.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                // A what of 1 is read as a reply carrying a list of AttchEntity in obj. An empty
                // or null list shows a snackbar instead of navigating.
                List<AttchEntity> gradeList = (List<AttchEntity>) message.obj;
                if (gradeList != null && gradeList.size() > 0) {
                    Intent intent = new Intent(mContext, GradeChapterActivity.class);
                    // Only the first grade of the list is used, e.g. a reply with three grades
                    // opens the chapter screen with the first one's id and name.
                    intent.putExtra("grade_id", gradeList.get(0).id);
                    intent.putExtra("grade_name", gradeList.get(0).name);
                    intent.putExtra("phase_id", mData.grade_phase_id);
                    mContext.startActivity(intent);
                }else{
                    ArtUtils.snackbarText("您选择的年段暂无年级信息！");
                }
                break;
            // Any other what value is ignored.
            default:
                break;
        }
    }
}
