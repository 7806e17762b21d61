/*
 * Lets the user request a class by typing a course name and picking a day, then passes both to the
 * presenter. initData puts today's date in the date label and routes the back, confirm and
 * date-row clicks to onClick. The date label is the only place the chosen day is held: the picker
 * dialog opens on the label's current day and writes the new choice back to it. Confirm reads both
 * fields, checks them, and sends them to the presenter; handleMessage closes the screen when it
 * receives what 1. showLoading and hideLoading share the loadingView field.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.DateUtil;
import com.jalrarex.aimath.mvp.presenter.AboutTheClassPresenter;

import java.util.Date;

import butterknife.BindView;
import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AboutTheClassActivity extends BaseActivity<AboutTheClassPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.class_name_edt)
    EditText classNameEdt;
    @BindView(R.id.about_time_text)
    TextView aboutTimeText;
    @BindView(R.id.select_img)
    ImageView selectImg;
    @BindView(R.id.select_time_rl)
    RelativeLayout selectTimeRl;
    @BindView(R.id.about_confirm_btn)
    ImageView aboutConfirmBtn;
    @BindView(R.id.back_img)
    ImageView backImg;
    private LoadingPopupView loadingView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Tints the status bar with the theme colour, and light mode makes the status bar icons
        // draw dark on it.
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        // The label starts out holding today's date, so a day is always in place before the user
        // opens the picker.
        aboutTimeText.setText(DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY));
        backImg.setOnClickListener(this);
        aboutConfirmBtn.setOnClickListener(this);
        selectTimeRl.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.about_confirm_btn:
                // Both values are read as raw text; the checks below stop at the first empty one,
                // show a snackbar prompt, and send nothing to the presenter.
                String course = classNameEdt.getText().toString();
                String aboutTime = aboutTimeText.getText().toString();
                if(TextUtils.isEmpty(course)){
                    ArtUtils.snackbarText("请输入您要预约的课程名称");
                    return;
                }
                if(TextUtils.isEmpty(aboutTime)){
                    ArtUtils.snackbarText("请选择要预约的时间");
                    return;
                }
                // The array order matters: the course name is at index 0 and the day string is at
                // index 1.
                mPresenter.inviteCourser(Message.obtain(this,new Object[]{course,aboutTime}));
                break;
            case R.id.select_time_rl:
                // The dialog starts at now unless the label has text, in which case the text is
                // parsed with the same ONLY_DAY pattern it was written with, so the dialog reopens
                // on the last chosen day.
                Date date = new Date();
                String time = aboutTimeText.getText().toString();
                if (!TextUtils.isEmpty(time)) {
                    date = DateUtil.stringToDate(time, DateUtil.DatePattern.ONLY_DAY);
                }
                DatePickDialog dialog = new DatePickDialog(this);
                //设置上下年分限制
                dialog.setYearLimt(10);
                //设置标题
                dialog.setTitle("选择时间");
                //设置开始时间
                dialog.setStartDate(date);
                //设置类型
                dialog.setType(DateType.TYPE_YMD);
                //设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd");
                //设置选择回调
                dialog.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        // Formats the chosen day with ONLY_DAY, the same pattern used for parsing
                        // above, so opening the picker again parses this text back to the same
                        // day.
                        aboutTimeText.setText(DateUtil.dateToString(date, DateUtil.DatePattern.ONLY_DAY));
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about_the_class;
    }

    @Override
    public AboutTheClassPresenter obtainPresenter() {
        return new AboutTheClassPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // Builds a new popup on each call; because back presses and outside touches cannot dismiss
        // it, only hideLoading closes it.
        loadingView = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // The null guard covers a call to hideLoading before showLoading has ever run.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Only what 1 has an effect, and it closes the activity; any other value is ignored.
            case 1:
                finish();
                break;
        }

    }




}
