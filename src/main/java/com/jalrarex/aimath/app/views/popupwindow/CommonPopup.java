/*
 * Shows a centered popup with a left menu of five entries, each opening its own panel: user info,
 * balance, feedback, statistics and settings. The constructor stores the host activity and the id
 * of the entry to open first. onCreate binds the views, registers on the event bus, fills the user
 * fields and switches to that entry. Switching to a panel asks a presenter for that panel's data,
 * and handleMessage fills the matching views according to message.what. onDismiss releases the
 * presenters, the view bindings and the event bus registration, so the bound view fields must not
 * be touched after it.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.guoqi.actionsheet.ActionSheet;
import com.hjq.toast.ToastUtils;
import com.jph.takephoto.uitl.TakePhotoUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tianshaokai.mathkeyboard.utils.LatexUtil;
import com.unistrong.yang.zb_permission.Permission;
import com.unistrong.yang.zb_permission.ZbPermission;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.ModifyUserEvent;
import com.jalrarex.aimath.app.utils.CleanDataUtils;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.upgrade.UpgradeManager;
import com.jalrarex.aimath.mvp.model.entity.MyBalance;
import com.jalrarex.aimath.mvp.model.entity.MyStatisticsEntity;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;
import com.jalrarex.aimath.mvp.model.entity.UpgradeEntity;
import com.jalrarex.aimath.mvp.presenter.AiMathMainPresenter;
import com.jalrarex.aimath.mvp.presenter.UserInfoCompletePresenter;
import com.jalrarex.aimath.mvp.ui.activity.AiMathMainActivity;
import com.jalrarex.aimath.mvp.ui.activity.GradeChapterActivity;
import com.jalrarex.aimath.mvp.ui.activity.ModifyPasswordActivity;
import com.jalrarex.aimath.mvp.ui.activity.ModifyUserInfoActivity;

import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the IView for both presenters, as the click listener for most of its own views, and as
 * the callback for the avatar action sheet.
 */
public class CommonPopup extends CenterPopupView implements View.OnClickListener, IView, ActionSheet.OnActionSheetSelected {


    public static final int REQUEST_CAMERA = 200;
    /**
     * Must be the id of a view inside the popup layout, because onCreate looks it up and swithMenu
     * calls methods on the result; only the five menu entry ids also show a panel.
     */
    private int mOpenTargetId;
    /**
     * The host activity is used to start activities, to ask for permissions, and to find which
     * activity's TakePhoto to use in onClick(int).
     */
    private Activity mContext;
    private Unbinder mUnbinder;
    @BindView(R.id.upgrade_rl)
    RelativeLayout upgradeRl;
    @BindView(R.id.version_checkup_img)
    ImageView versionCheckupImg;
    private UserInfoCompletePresenter mPresenter;
    private AiMathMainPresenter mUpgradePresenter;
    @BindView(R.id.menu_user_info_txt)
    TextView menuUserInfoTxt;
    @BindView(R.id.menu_my_package_txt)
    TextView menuMyPackageTxt;
    @BindView(R.id.menu_feedback_txt)
    TextView menuFeedbackTxt;
    @BindView(R.id.menu_statistical_chart_txt)
    TextView menuStatisticalChartTxt;
    @BindView(R.id.menu_settting_txt)
    TextView menuSetttingTxt;
    @BindView(R.id.clear_cache_txt)
    TextView clearCacheTxt;
    @BindView(R.id.clear_cache_rl)
    RelativeLayout clearCacheRl;
    @BindView(R.id.user_info_rl)
    RelativeLayout userInfoRl;
    @BindView(R.id.my_package_ll)
    LinearLayout myPackageLl;
    @BindView(R.id.statistical_ll)
    LinearLayout statisticalLl;
    @BindView(R.id.setting_ll)
    LinearLayout settingLl;
    @BindView(R.id.feedback_ll)
    LinearLayout feedbackLl;
    @BindView(R.id.nickname_ll)
    LinearLayout nicknameLl;
    @BindView(R.id.userhead_img)
    ImageView userheadImg;
    @BindView(R.id.realname_txt)
    TextView realnameTxt;
    @BindView(R.id.usernanme_ll)
    LinearLayout usernameLl;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;
    @BindView(R.id.school_ll)
    LinearLayout schoolLl;
    @BindView(R.id.mobile_ll)
    LinearLayout mobileLl;
    @BindView(R.id.mobile_txt)
    TextView mobileTxt;
    @BindView(R.id.feedback_edt)
    EditText feedbackEdt;
    @BindView(R.id.submit_img)
    ImageView submitImg;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.logout_img)
    ImageView logoutImg;
    ImageView helpCenterImg;
    @BindView(R.id.modify_password_img)
    ImageView modifyPasswordImg;
    @BindView(R.id.label_package_num_txt)
    TextView labelPackageNumTxt;
    @BindView(R.id.open_sound_txt)
    TextView openSoundTxt;
    @BindView(R.id.close_sound_txt)
    TextView closeSoundTxt;
    @BindView(R.id.username_txt)
    TextView usernameTxt;
    @BindView(R.id.sex_txt)
    TextView sexTxt;
    @BindView(R.id.school_txt)
    TextView schoolTxt;
    @BindView(R.id.learn_knowledge_txt)
    TextView learnKnowledgeTxt;
    @BindView(R.id.practice_nums_txt)
    TextView practiceNumsTxt;
    @BindView(R.id.right_nums_txt)
    TextView rightNumsTxt;
    @BindView(R.id.right_rate_txt)
    TextView rightRateTxt;
    @BindView(R.id.tianxian_img)
    ImageView tianxianImg;
    @BindView(R.id.chongzhi_img)
    ImageView chongzhiImg;
    @BindView(R.id.package_value_txt)
    TextView packageValTxt;
    @BindView(R.id.package_flag_img)
    ImageView packageFlagImg;
    /**
     * Holds the user last read from Config and may be null when nobody is logged in.
     */
    private StudentUser user;
    /**
     * Each showLoading call replaces this with a new popup, so hideLoading closes only the most
     * recent one.
     */
    private LoadingPopupView loadingView;

    private Animation circleAnim;

    public CommonPopup(Activity context, int openTargetId) {
        super(context);
        this.mOpenTargetId = openTargetId;
        this.mContext = context;
        // Both presenters come from the host's app component and are destroyed in onDismiss, so
        // each popup instance owns its own pair.
        mPresenter = new UserInfoCompletePresenter(ArtUtils.obtainAppComponentFromContext(context));
        mUpgradePresenter = new AiMathMainPresenter(ArtUtils.obtainAppComponentFromContext(context));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before everything below, because every @BindView field is still null
        // until this call.
        mUnbinder = ButterKnife.bind(this);
        // Registration lets modifyUserEvent receive ModifyUserEvent, and onDismiss undoes it.
        EventBus.getDefault().register(this);
        initUserData();
        // The two sound buttons are a pair: exactly one is selected, depending on the saved Config
        // setting.
        openSoundTxt.setSelected(!Config.isCloseSound());
        closeSoundTxt.setSelected(Config.isCloseSound());
        menuUserInfoTxt.setOnClickListener(this);
        menuMyPackageTxt.setOnClickListener(this);
        menuFeedbackTxt.setOnClickListener(this);
        menuStatisticalChartTxt.setOnClickListener(this);
        menuSetttingTxt.setOnClickListener(this);

        logoutImg.setOnClickListener(this);
        submitImg.setOnClickListener(this);
        modifyPasswordImg.setOnClickListener(this);
        openSoundTxt.setOnClickListener(this);
        closeSoundTxt.setOnClickListener(this);
        clearCacheRl.setOnClickListener(this);
        nicknameLl.setOnClickListener(this);
        userheadImg.setOnClickListener(this);
        upgradeRl.setOnClickListener(this);
        tianxianImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("暂未开启,敬请期待~");
            }
        });
        chongzhiImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("暂未开启,敬请期待~");
            }
        });
        // Opens the requested panel, which also starts that panel's data request.
        swithMenu(findViewById(mOpenTargetId));
    }

    /**
     * Reads the user from Config again on every call, so it also refreshes the fields after a
     * profile change; with no user, the fields keep their previous text.
     */
    private void initUserData(){
        user = Config.getLoginUser();
        if(user != null){
            realnameTxt.setText(user.realname);
            usernameTxt.setText(user.nickname);
            sexTxt.setText(user.getSexName());
            schoolTxt.setText(user.school);
            mobileTxt.setText(user.mobile);
            ArtUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder().url(user.avatar).imageView(userheadImg).build());
        }
    }

    private void initBalanceData(MyBalance entity){
        if(entity != null ){
            // The number is turned into text by string concatenation; a null entity leaves the
            // previous value on screen.
            packageValTxt.setText(entity.balance+"");
        }
    }

    /**
     * Counts get a unit suffix, for example chapter_num 5 shows as "5个" and exercise_num 30 as
     * "30题". correct_ratio is shown unchanged.
     */
    private void initStatisticsData(MyStatisticsEntity entity){
        if(entity != null){
            learnKnowledgeTxt.setText(entity.chapter_num+"个");
            practiceNumsTxt.setText(entity.exercise_num+"题");
            rightNumsTxt.setText(entity.correct_num+"题");
            rightRateTxt.setText(entity.correct_ratio);
        }
    }

    @Override
    public void onClick(View v) {
        // The click sound plays before the dispatch, so every handled view id gets it, including
        // the sound buttons themselves.
        Config.playSound();
        switch (v.getId()){
            case R.id.menu_user_info_txt:
            case R.id.menu_my_package_txt:
            case R.id.menu_feedback_txt:
            case R.id.menu_statistical_chart_txt:
            case R.id.menu_settting_txt:
                swithMenu(v);
                break;
            case R.id.nickname_ll:  //修改昵称
                mContext.startActivity(new Intent(mContext, ModifyUserInfoActivity.class));
                break;
            case R.id.userhead_img: //修改头像
                requestCameraPermission();
                break;
            case R.id.modify_password_img:
                mContext.startActivity(new Intent(mContext, ModifyPasswordActivity.class));
                break;
            case R.id.logout_img:
                // Logs out first and then dismisses, which runs the teardown in onDismiss.
                Config.logout(getContext());
                dismiss();
                break;
            case R.id.submit_img:   //提交反馈
                String content = feedbackEdt.getText().toString();
                // isEmpty only checks for null or zero length, so whitespace-only feedback is
                // still sent.
                if(TextUtils.isEmpty(content)){
                    ArtUtils.snackbarText("请填写您宝贵的意见");
                    return;
                }
                // The text goes to the presenter as the only element of the message array; a what
                // 12 reply clears the field.
                mPresenter.doFeedback(Message.obtain(this, new Object[]{content}));
                break;
            case R.id.clear_cache_rl:  // 清除缓存
                // Clears the LaTeX data and then the app cache, and only then measures again, so
                // the label shows the size after cleaning.
                LatexUtil.clearData();
                CleanDataUtils.clearAllCache(mContext);
                initCacheTxt();
                ArtUtils.snackbarText("缓存清理完成~");
                break;
            case R.id.open_sound_txt:
                // Passing false turns sound on; the button selection is updated here so it matches
                // the new setting without reading it back.
                Config.closeSoundSet(mContext,false);
                openSoundTxt.setSelected(true);
                closeSoundTxt.setSelected(false);
                break;
            case R.id.close_sound_txt:
                Config.closeSoundSet(mContext,true);
                openSoundTxt.setSelected(false);
                closeSoundTxt.setSelected(true);
                break;
            case R.id.upgrade_rl:  //检查更新
                // The icon starts spinning before the request and is only stopped in the delayed
                // step of the what 1 reply. The installed version code is what gets sent.
                upgradeImageAnim();
                mUpgradePresenter.getVersionUpgrade(Message.obtain(this, new Object[]{Integer.valueOf(DeviceUtils.getVersionCode(mContext))}));
                break;
        }
    }

    private void requestCameraPermission(){
        // REQUEST_CAMERA is used as the permission request code. A denial only tells the user.
        ZbPermission.needPermission(mContext, REQUEST_CAMERA, Permission.CAMERA, new ZbPermission.ZbPermissionCallback(){
            @Override
            public void permissionSuccess(int requestCode) {
                // The sheet only appears inside these two activities, because onClick(int) can
                // only get a TakePhoto from them; in any other host a granted permission does
                // nothing.
                if(mContext instanceof AiMathMainActivity || mContext instanceof GradeChapterActivity){
                    com.guoqi.actionsheet.ActionSheet.showSheet(mContext, CommonPopup.this, null);
                }
            }

            @Override
            public void permissionFail(int requestCode) {
                ArtUtils.snackbarText("需要开启权限");
            }
        });
    }

    /**
     * Any failure while measuring leaves the label with its previous text.
     */
    private void initCacheTxt(){
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(getContext());
            clearCacheTxt.setText("清除缓存("+totalCacheSize+")");
        }catch (Exception e){

        }
    }

    private void upgradeImageAnim() {      //旋转动画
        // A fresh animation is loaded on every check, so repeated taps restart the spin from the
        // beginning.
        circleAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_round_rotate);
        circleAnim.setInterpolator(new LinearInterpolator());  //设置匀速旋转
        if (circleAnim != null) {
            versionCheckupImg.startAnimation(circleAnim);  //开始动画
        }
    }

    /**
     * Clears the highlight from all five entries and hides all five panels, then highlights v and
     * shows only its panel. A view with any other id stays highlighted with no panel visible. Each
     * visit requests fresh data again, except the feedback panel, which needs none.
     */
    private void swithMenu(View v){
        menuUserInfoTxt.setBackgroundResource(0);
        menuMyPackageTxt.setBackgroundResource(0);
        menuFeedbackTxt.setBackgroundResource(0);
        menuStatisticalChartTxt.setBackgroundResource(0);
        menuSetttingTxt.setBackgroundResource(0);

        userInfoRl.setVisibility(View.GONE);
        myPackageLl.setVisibility(View.GONE);
        feedbackLl.setVisibility(View.GONE);
        statisticalLl.setVisibility(View.GONE);
        settingLl.setVisibility(View.GONE);

        v.setBackgroundResource(R.drawable.img_left_menu_bg);
        switch (v.getId()){
            case R.id.menu_user_info_txt:
                titleImg.setImageResource(R.drawable.img_popup_title_userinfo);
                userInfoRl.setVisibility(View.VISIBLE);
                mPresenter.getMemberInfo(Message.obtain(this));
                break;
            case R.id.menu_my_package_txt:
                titleImg.setImageResource(R.drawable.img_popup_title_package);
                myPackageLl.setVisibility(View.VISIBLE);
                mPresenter.getMyBalance(Message.obtain(this));
                break;
            case R.id.menu_feedback_txt:
                titleImg.setImageResource(R.drawable.img_popup_title_feedback);
                feedbackLl.setVisibility(View.VISIBLE);
                break;
            case R.id.menu_statistical_chart_txt:
                titleImg.setImageResource(R.drawable.img_statistics_title);
                statisticalLl.setVisibility(View.VISIBLE);
                mPresenter.getExerciseStatistics(Message.obtain(this));
                break;
            case R.id.menu_settting_txt:
                titleImg.setImageResource(R.drawable.img_popup_title_setting);
                settingLl.setVisibility(View.VISIBLE);
                initCacheTxt();
                break;
        }
    }
    @Override
    protected void onDismiss() {
        // Pending requests end with the popup too, so no reply reaches unbound views.
        mPresenter.onDestroy();
        mUpgradePresenter.onDestroy();
        // Skips unbinding when binding never ran or produced no bindings.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_common; //返回对话框要显示的布局id
    }

    @Override
    public void showLoading() {
        // Back press and outside touches are both disabled, so only hideLoading can close this
        // popup.
        loadingView = new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if(loadingView != null){
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before anything is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Handles reply codes in turn: 10 member info, 11 balance, 12 feedback sent, 13
        // statistics, 1 version check. Any other code is ignored.
        switch (message.what) {
            case 10:
                // The fields are reloaded from Config rather than from message.obj, and the posted
                // event also reaches this popup's own modifyUserEvent and any other subscribers.
                initUserData();
                EventBus.getDefault().post(new ModifyUserEvent());
                break;
            case 11:
                initBalanceData((MyBalance) message.obj);
                break;
            case 12:
                feedbackEdt.setText("");
                // Re-enables the submit button and clears the text after a successful feedback
                // reply.
                submitImg.setEnabled(true);
                break;
            case 13:
                initStatisticsData((MyStatisticsEntity) message.obj);
                break;
            case 1:
                // Only an UpgradeEntity payload is handled; any other obj type is ignored for this
                // code.
                if (message.obj instanceof UpgradeEntity) {
                    final UpgradeEntity upgradeEntity = (UpgradeEntity) message.obj;
                    if (upgradeEntity == null) {
                        ArtUtils.snackbarText("当前已经是最新版本");
                        return;
                    }
                    // The decision waits 1500 ms so the icon visibly spins. This Handler posts to
                    // the looper of the thread running handleMessage.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // A popup closed in the meantime has unbound its views: the step is
                            // dropped.
                            if (versionCheckupImg == null) return;
                            versionCheckupImg.clearAnimation();
                            // For example, if the installed code is 12 and new_version_code is 13,
                            // the upgrade prompt opens and the popup closes. If both are 13, only
                            // the snackbar appears.
                            if(AppUtils.getVersionCode(mContext) >= upgradeEntity.new_version_code){
                                ArtUtils.snackbarText("当前已经是最新版本");
                            }else {
                                UpgradeManager.promptUpgrade(upgradeEntity);
                                dismiss();
                            }
                        }
                    }, 1500);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs for any posted ModifyUserEvent, including the one this popup posts for what 10, and
     * reloads the user fields from Config.
     */
    @Subscriber
    public void modifyUserEvent(ModifyUserEvent event){
        initUserData();
    }

    /**
     * Called by the avatar action sheet: 100 picks from the gallery and 200 takes a photo. Each
     * uses the host activity's own TakePhoto, and the same true flag is passed to both pickers. A
     * host that is neither activity gets no action.
     */
    @Override
    public void onClick(int whichButton) {
        switch (whichButton) {
            case 100:   // 从相册选择
                if(mContext instanceof  GradeChapterActivity){
                    TakePhotoUtils.pickFromGallery(((GradeChapterActivity)mContext).getTakePhoto(), true);
                }else if(mContext instanceof  AiMathMainActivity){
                    TakePhotoUtils.pickFromGallery(((AiMathMainActivity)mContext).getTakePhoto(), true);
                }
                break;
            case 200:   // 拍照
                if(mContext instanceof  GradeChapterActivity){
                    TakePhotoUtils.pickFromCapture(((GradeChapterActivity)mContext).getTakePhoto(), true);
                }else if(mContext instanceof  AiMathMainActivity){
                    TakePhotoUtils.pickFromCapture(((AiMathMainActivity)mContext).getTakePhoto(), true);
                }
                break;
        }
    }
}
