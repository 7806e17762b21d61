/*
 * Lets a logged-in student edit real name, nickname and sex, then sends the change through the
 * presenter. initData fills the fields from the stored login user and wires the click handlers.
 * onClick keeps the chosen sex in mSex, checks the form and hands the values to the presenter. The
 * presenter drives showLoading and hideLoading and answers through handleMessage, where code 1
 * posts a ModifyUserEvent and closes the screen.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.ModifyUserEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;
import com.jalrarex.aimath.mvp.presenter.ModifyUserInfoPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class ModifyUserInfoActivity extends BaseActivity<ModifyUserInfoPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.username_txt)
    EditText usernameTxt;
    @BindView(R.id.nickname_txt)
    EditText nicknameTxt;
    @BindView(R.id.male_img)
    ImageView maleImg;
    @BindView(R.id.male_ll)
    LinearLayout maleLl;
    @BindView(R.id.female_img)
    ImageView femaleImg;
    @BindView(R.id.female_ll)
    LinearLayout femaleLl;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.back_img)
    ImageView backImg;

    private LoadingPopupView loadingView;
    /**
     * Selected sex code: 1 is male and 2 is female. Any other value, for example 0 from the stored
     * user, makes confirm refuse to submit.
     */
    private int mSex;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modify_user_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        StudentUser user = Config.getLoginUser();
        // Without a stored user the fields stay empty and only the back button gets a listener, so
        // taps on sex and confirm do nothing.
        if (user != null) {
            mSex = user.sex;
            setSexData(mSex);
            usernameTxt.setText(user.realname);
            nicknameTxt.setText(user.nickname);
            // 注册性别
            femaleLl.setOnClickListener(this);
            maleLl.setOnClickListener(this);
            // 修改信息
            confirmBtn.setOnClickListener(this);
        }
        backImg.setOnClickListener(this);
    }

    @Override
    public ModifyUserInfoPresenter obtainPresenter() {
        return new ModifyUserInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Both the row and its icon are toggled so the selected state shows the choice; a code other
     * than 1 or 2 clears all four.
     */
    private void setSexData(int sex) {
        mSex = sex;
        // 1: 男, 2: 女
        maleLl.setSelected(sex == 1);
        femaleLl.setSelected(sex == 2);
        maleImg.setSelected(sex == 1);
        femaleImg.setSelected(sex == 2);
    }

    @Override
    public void onClick(View v) {
        // The click sound plays for every listened view, back included, before the switch
        // dispatches.
        Config.playSound();
        switch (v.getId()) {
            case R.id.female_ll:
                setSexData(2);
                break;
            case R.id.male_ll:
                setSexData(1);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.confirm_btn:
                String realName = usernameTxt.getText().toString();
                String nickName = nicknameTxt.getText().toString();
                // isEmpty rejects only a zero-length string, so a name of spaces passes. Checks
                // run in the order name, nickname, sex, and the first failure shows its prompt and
                // stops.
                if (TextUtils.isEmpty(realName)) {
                    ArtUtils.snackbarText("请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(nickName)) {
                    ArtUtils.snackbarText("请填写昵称");
                    return;
                }
                if (mSex != 1 && mSex != 2) {
                    ArtUtils.snackbarText("请选择性别");
                    return;
                }
                // The presenter reads the array by position, so the order real name, nickname, sex
                // must stay in step with updateMemberInfo.
                mPresenter.updateMemberInfo(Message.obtain(this, new Object[]{realName, nickName, mSex}));
                break;
        }
    }

    @Override
    public void showLoading() {
        // Each call builds a new popup that neither the back key nor an outside touch can close,
        // and only the latest one is kept for hideLoading.
        loadingView = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) loadingView.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 1) {
            EventBus.getDefault().post(new ModifyUserEvent());
            finish();
        }
    }
}
