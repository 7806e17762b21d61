/*
 * Drives the student home screen: it shows the logged-in user's counters, level stars, avatar and
 * a horizontal course list, and it opens popups or other screens from the menu buttons. Setup in
 * initData asks the presenter for home data, member info, an upgrade check, a home popup and the
 * unread-message count. The presenter answers through handleMessage, which branches on
 * message.what and, for what 1, on the type of message.obj. Avatar changes run from a camera
 * permission check through the TakePhoto proxy. A taken image is uploaded, its returned path is
 * sent back as a new header, and the user view is then redrawn.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tianshaokai.mathkeyboard.utils.LatexUtil;
import com.unistrong.yang.zb_permission.Permission;
import com.unistrong.yang.zb_permission.ZbPermission;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.AiMathApplication;
import com.jalrarex.aimath.app.events.LogoutEvent;
import com.jalrarex.aimath.app.events.ModifyUserEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.popupwindow.Common2Popup;
import com.jalrarex.aimath.app.views.popupwindow.CommonPopup;
import com.jalrarex.aimath.app.views.popupwindow.HomeIndexPopup;
import com.jalrarex.aimath.app.views.popupwindow.OpenVipGuidePopup;
import com.jalrarex.aimath.app.views.upgrade.UpgradeManager;
import com.jalrarex.aimath.mvp.model.entity.DiamondDescriptionEntity;
import com.jalrarex.aimath.mvp.model.entity.FileUploadEntity;
import com.jalrarex.aimath.mvp.model.entity.GradePhaseEntity;
import com.jalrarex.aimath.mvp.model.entity.GradePhaseNode;
import com.jalrarex.aimath.mvp.model.entity.HomeIndexPopupEntity;
import com.jalrarex.aimath.mvp.model.entity.MessageStatEntity;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;
import com.jalrarex.aimath.mvp.model.entity.UpgradeEntity;
import com.jalrarex.aimath.mvp.model.entity.VipEntity;
import com.jalrarex.aimath.mvp.presenter.AiMathMainPresenter;
import com.jalrarex.aimath.mvp.ui.adapter.GradeCourseAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 主界面
 */
public class AiMathMainActivity extends BaseActivity<AiMathMainPresenter> implements IView, View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    RelativeLayout topContainLl;

    TextView usernameTxt;
    TextView zhuanNumTxt;
    TextView starNumTxt;
    TextView starCoinTxt;
    RecyclerView centerRecyclerView;
    ImageView menuArrvieImg;
    RelativeLayout menuZhuanRl;
    RelativeLayout menuStarRl;
    RelativeLayout menuCoinRl;
    ImageView menuMessageImg;
    ImageView menuSetsImg;


    /**
     * Text for the user's level name, followed by six star images. initUserData marks the stars
     * selected to show the level.
     */
    TextView levelDescTxt;
    ImageView level1;
    ImageView level2;
    ImageView level3;
    ImageView level4;
    ImageView level5;
    ImageView level6;

    RelativeLayout bottomContainLl;
    LinearLayout menuPackageLl;
    ImageView menuPackageImg;

    LinearLayout menuTaskLl;
    ImageView menuTaskImg;

    LinearLayout menuCompetitionLl;
    ImageView menuCompetitionImg;

    LinearLayout menuErrorbookLl;
    ImageView menuErrorbookImg;
    LinearLayout menuCollectLl;
    ImageView menuCollectImg;

    LinearLayout menuAssignmentLl;
    ImageView menuAssignmentImg;

    TextView menuAssignmentTxt;

    RelativeLayout menuUserinfoRl;
    ImageView menuFeedbackImg;
    ImageView menuChartsImg;
    TextView menuPackageTxt;
    TextView menuTaskTxt;
    TextView menuCompetitionTxt;
    TextView menuErrorbookTxt;
    TextView menuCollectTxt;
    ImageView menuRankImg;
    ImageView userheadImg;
    ImageView menuVipRegisterImg;
    /**
     * Badge with the unread-message count. It is hidden whenever the count is zero or less.
     */
    TextView unReadMsgNumTxt;

    /**
     * Holds only the most recently created loading popup, which is the one hideLoading dismisses.
     */
    private LoadingPopupView loadingView;

    /**
     * Last user read from Config by initUserData. It stays null until a login user exists, and the
     * VIP click branch checks it for that reason.
     */
    private StudentUser user;
    /**
     * The adapter and mCourseList share the same list instance. Changing mCourseList and then
     * calling notifyDataSetChanged is therefore enough to redraw the row.
     */
    private GradeCourseAdapter mCourseAdapter;
    private List<GradePhaseNode> mCourseList;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource that the base activity inflates for this screen.
        return R.layout.activity_ai_math_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);

        // Runs before the list and requests are set up. The permission answer arrives later
        // through the callback, so the steps below do not wait for it.
        requestPermission();
        // Fills the header from the locally stored login user right away. The getMemberInfo reply
        // below refreshes it once the presenter answers.
        initUserData();

        initRecyclerView();

        /**=============点击监听=================*/
        menuSetsImg.setOnClickListener(this);
        menuUserinfoRl.setOnClickListener(this);
        menuFeedbackImg.setOnClickListener(this);
        menuChartsImg.setOnClickListener(this);
        menuPackageLl.setOnClickListener(this);
        menuMessageImg.setOnClickListener(this);
        menuTaskLl.setOnClickListener(this);
        menuCompetitionLl.setOnClickListener(this);
        menuErrorbookLl.setOnClickListener(this);
        menuRankImg.setOnClickListener(this);
        menuCollectLl.setOnClickListener(this);
        menuVipRegisterImg.setOnClickListener(this);
        menuAssignmentLl.setOnClickListener(this);
        menuArrvieImg.setOnClickListener(this);

        // Each of these three rows sends its own code string to the same presenter call. The
        // answer comes back as a DiamondDescriptionEntity and is shown as a titled popup in
        // handleMessage. These listeners bypass onClick, so no click sound is played for them.
        menuZhuanRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getDiamondDescription(Message.obtain(AiMathMainActivity.this, new Object[]{"10"}));
            }
        });
        menuStarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getDiamondDescription(Message.obtain(AiMathMainActivity.this, new Object[]{"11"}));
            }
        });
        menuCoinRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getDiamondDescription(Message.obtain(AiMathMainActivity.this, new Object[]{"12"}));
            }
        });
        // Each of these requests replies through handleMessage. The upgrade check passes the
        // installed version code together with false.
        mPresenter.getHomeIndex(Message.obtain(this));
        mPresenter.getMemberInfo(Message.obtain(this));
        mPresenter.getVersionUpgrade(Message.obtain(this, new Object[]{DeviceUtils.getVersionCode(this), false}));
        mPresenter.getHomeIndexPopup(Message.obtain(this));
        mPresenter.getStudentNewMessageStat(Message.obtain(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the unread count again every time the screen comes back to the front. The badge
        // then reflects messages read on other screens.
        mPresenter.getStudentNewMessageStat(Message.obtain(this));
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation makes the course nodes scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        ArtUtils.configRecyclerView(centerRecyclerView, layoutManager);
        mCourseList = new ArrayList<>();
        // The list starts with only the trailing menu node, so the row is never empty before the
        // home data arrives.
        addFinalMenu();
        mCourseAdapter = new GradeCourseAdapter(mCourseList);

        centerRecyclerView.setAdapter(mCourseAdapter);
    }


    private void requestPermission() {
        // Runtime permissions exist only from API 23. On older versions nothing is requested here
        // and the callback below never runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
            //这一步是必要的，调用我们封装好的api，传入上下文，设定一个唯一码，传入需要申请的权限组，这里会自动判断是否需要申请
            ZbPermission.needPermission(AiMathMainActivity.this, 100, permissions, new ZbPermission.ZbPermissionCallback() {
                @Override
                public void permissionSuccess(int requestCode) {
                    // LatexUtil is set up only after storage and phone-state access has been
                    // granted.
                    LatexUtil.init(AiMathMainActivity.this);
                }

                @Override
                public void permissionFail(int requestCode) {
                    ArtUtils.snackbarText("需要开启权限");
                }
            });
        }
    }

    /**
     * Copies the stored login user into the header views. If there is no login user, every view
     * keeps its current content.
     */
    private void initUserData() {
        user = Config.getLoginUser();
        if (user != null) {
            // The name is set only when it is non-empty, so an empty realname keeps whatever text
            // was shown before.
            if (null != usernameTxt && !TextUtils.isEmpty(user.realname)) {
                usernameTxt.setText(user.realname);
            }
            // Appending an empty string turns each number into text, so setText takes it as text
            // rather than as a resource id.
            zhuanNumTxt.setText(user.diamond_num + "");
            starNumTxt.setText(user.star_num + "");
            starCoinTxt.setText(user.integral + "");
            levelDescTxt.setText(user.level_name);

            // Each star is lit when the level passes its index. For example, level 3 selects stars
            // 1 to 3 and leaves 4 to 6 unselected, and level 0 or below lights none.
            level1.setSelected(user.level > 0);
            level2.setSelected(user.level > 1);
            level3.setSelected(user.level > 2);
            level4.setSelected(user.level > 3);
            level5.setSelected(user.level > 4);
            level6.setSelected(user.level > 5);
            // Chooses the VIP image by the user's VIP status. The VIP click branch in onClick uses
            // the same isVip check.
            menuVipRegisterImg.setImageResource(user.isVip() ? R.drawable.home_open2vip : R.drawable.home_icon_vip_register);
            ArtUtils.obtainAppComponentFromContext(this).imageLoader()
                    .loadImage(this, ImageConfigImpl
                            .builder()
                            .url(user.avatar)
                            .imageView(userheadImg)
                            .build());
        }
    }

    @Override
    public AiMathMainPresenter obtainPresenter() {
        // Builds the presenter from the app component that comes from this context.
        return new AiMathMainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showLoading() {
        // The loading popup cannot be closed by the back key or by touching outside, so it stays
        // until hideLoading is called.
        loadingView = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Nothing happens if showLoading has not run yet.
        if (null != loadingView) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Appends the trailing menu node, built with the true flag, to the end of the course list. The
     * list is created first if it does not exist yet.
     */
    private void addFinalMenu() {
        if (null == mCourseList) {
            mCourseList = new ArrayList<>();
        }
        // Callers run this after filling the list, which keeps this node as the last entry.
        mCourseList.add(new GradePhaseNode(true));
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // The what codes split replies by request. Code 1 carries several entity types and is
        // dispatched by instanceof. Code 20 is an upload result, 21 asks for a header redraw, and
        // 31 carries VIP guide data. Any other code is ignored.
        switch (message.what) {
            case 1:
                if (message.obj instanceof StudentUser) {
                    // When member info arrives, the Umeng alias is registered first, and then the
                    // header is redrawn from the stored user.
                    AiMathApplication.addUmengAlias(AiMathMainActivity.this);
                    initUserData();
                } else if (message.obj instanceof GradePhaseEntity) {
                    // Replaces the course nodes with the new grade phases and then adds the menu
                    // node back at the end. Without this, clear would remove it and it would
                    // disappear.
                    mCourseList.clear();
                    mCourseList.addAll(((GradePhaseEntity) message.obj).gradePhaseList);
                    addFinalMenu();
                    mCourseAdapter.notifyDataSetChanged();
                } else if (message.obj instanceof HomeIndexPopupEntity) {
                    HomeIndexPopupEntity entity = (HomeIndexPopupEntity) message.obj;
                    // The popup appears only when there is content. It is given an empty title and
                    // the true flag, while the diamond description popup below passes a title and
                    // false.
                    if (null != entity && !TextUtils.isEmpty(entity.content)) {
                        new XPopup.Builder(AiMathMainActivity.this)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .autoDismiss(false)
                                .asCustom(new HomeIndexPopup(AiMathMainActivity.this, "", entity.content, true))
                                .show();
                    }
                } else if (message.obj instanceof UpgradeEntity) {
                    UpgradeManager.promptUpgrade((UpgradeEntity) message.obj);
                } else if (message.obj instanceof MessageStatEntity) {
                    MessageStatEntity entity = (MessageStatEntity) message.obj;
                    if (null != unReadMsgNumTxt) {
                        // The text is set even while the badge is hidden. For example, a count of
                        // 0 hides the badge but still writes "0".
                        unReadMsgNumTxt.setVisibility(entity.newMsgCount > 0 ? View.VISIBLE : View.GONE);
                        unReadMsgNumTxt.setText(entity.newMsgCount + "");
                    }
                } else if (message.obj instanceof DiamondDescriptionEntity) {
                    DiamondDescriptionEntity entity = (DiamondDescriptionEntity) message.obj;
                    new XPopup.Builder(AiMathMainActivity.this)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .autoDismiss(false)
                            .asCustom(new HomeIndexPopup(AiMathMainActivity.this, entity.desc_title, entity.desc_content, false))
                            .show();
                }
                break;
            case 20:
                // Reply to uploadFile from takeSuccess. The uploaded image's full path is sent on
                // to updateMemberHeader.
                FileUploadEntity fileUpload = (FileUploadEntity) message.obj;
                if (null != fileUpload && !TextUtils.isEmpty(fileUpload.full_path)) {
                    mPresenter.updateMemberHeader(Message.obtain(this, new Object[]{fileUpload.full_path}));
                } else {
                    ArtUtils.snackbarText("返回地址为空，请重新尝试上传图片");
                }
                break;
            case 21:
                // Reloads the header from Config, for example after the new avatar has been saved.
                initUserData();
                break;
            case 31: {
                // The cast assumes that the presenter always sends a VipEntity with this code.
                VipEntity vipEntity = (VipEntity) message.obj;
                new XPopup.Builder(AiMathMainActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new OpenVipGuidePopup(this, vipEntity))
                        .show();
            }
            break;
        }
    }

    @Override
    public void onClick(View view) {
        // The sound plays for every view routed through this listener, before the branch for that
        // view runs.
        Config.playSound();
        switch (view.getId()) {
            case R.id.menu_sets_img: {
                new XPopup.Builder(AiMathMainActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new CommonPopup(AiMathMainActivity.this, R.id.menu_settting_txt))
                        .show();
            }
            break;
            case R.id.menu_userinfo_rl:
                // The user-info popup opens only after camera permission has been granted. This
                // view passes through requestCameraPermission first.
                requestCameraPermission();
                break;
            case R.id.menu_package_ll: {
                new XPopup.Builder(AiMathMainActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new CommonPopup(AiMathMainActivity.this, R.id.menu_my_package_txt))
                        .show();
            }
            break;
            case R.id.menu_charts_img: {
                new XPopup.Builder(AiMathMainActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new CommonPopup(AiMathMainActivity.this, R.id.menu_statistical_chart_txt))
                        .show();
            }
            break;
            // The message, task and competition buttons share the same Common2Popup and differ
            // only in the mode constant.
            case R.id.menu_message_img: {
                new XPopup.Builder(AiMathMainActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new Common2Popup(AiMathMainActivity.this, Common2Popup.POPUP_NOTICE))
                        .show();
            }
            break;
            case R.id.menu_task_ll: {
                new XPopup.Builder(AiMathMainActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new Common2Popup(AiMathMainActivity.this, Common2Popup.POPUP_TASK))
                        .show();
            }
            break;
            case R.id.menu_feedback_img: {
                startActivity(new Intent(this, MessageCenterActivity.class));
            }
            break;
            case R.id.menu_competition_ll: {
                new XPopup.Builder(AiMathMainActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new Common2Popup(AiMathMainActivity.this, Common2Popup.POPUP_COMPETITION))
                        .show();
                break;
            }
            case R.id.menu_errorbook_ll:
                startActivity(new Intent(this, ErrorBookActivity.class));
                break;
            case R.id.menu_rank_img:
                startActivity(new Intent(this, RankActivity.class));
                break;
            case R.id.menu_collect_ll:
                startActivity(new Intent(this, CollectListActivity.class));
                break;
            case R.id.menu_vip_register_img:
                // The VIP guide is requested only when a user is loaded and is not a VIP yet. VIP
                // users and the no-user case do nothing.
                if (null != user && !user.isVip()) {
                    mPresenter.getVipGuide(Message.obtain(this));
                }
                break;
            case R.id.menu_assignment_ll:
                startActivity(new Intent(this, AssignmentListActivity.class));
                break;
            case R.id.menu_arrvie_img:
                startActivity(new Intent(this, ExerciseAnswerHistoryActivity.class));
                break;
        }
    }

    /**
     * Uses request code 200, which keeps its callback apart from the storage request that uses
     * code 100.
     */
    private void requestCameraPermission() {
        //这一步是必要的，调用我们封装好的api，传入上下文，设定一个唯一码，传入需要申请的权限组，这里会自动判断是否需要申请
        ZbPermission.needPermission(AiMathMainActivity.this, 200, Permission.CAMERA, new ZbPermission.ZbPermissionCallback() {
            @Override
            public void permissionSuccess(int requestCode) {
                new XPopup.Builder(AiMathMainActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new CommonPopup(AiMathMainActivity.this, R.id.menu_user_info_txt))
                        .show();
            }

            @Override
            public void permissionFail(int requestCode) {
                ArtUtils.snackbarText("需要开启权限");
            }
        });
    }

    /**
     * 请求注销账户广播
     *
     * @param event
     */
    @Subscriber
    public void closeEvent(LogoutEvent event) {
        // Closes the home screen when a logout event is posted.
        finish();
    }

    @Subscriber
    public void modifyUserEvent(ModifyUserEvent event) {
        // Any posted user change redraws the header from the stored login user.
        initUserData();
    }

    /**
     * Kept by invoke while a TakePhoto call waits for a permission answer.
     * onRequestPermissionsResult passes it back so that call can resume.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created and given the saved state before the superclass
        // onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its pending-capture state along with the activity state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result is what lets camera and crop results reach takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant results into a TakePhoto permission type. handlePermissionsResult
        // then uses the stored invokeParam to continue or drop the waiting call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Created once, on first use. The proxy is bound with this activity as its InvokeListener,
        // so each TakePhoto call passes through invoke for a permission check before it runs.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The log and the upload both expect result.getImage() to be present.
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        for (TImage image : result.getImages()) {
            Log.i(TAG, "takeSuccess：getOriginalPath = " + image.getOriginalPath() + "///,getCompressPath = " + image.getCompressPath());
        }
        // The upload starts only when a compressed path exists. Its reply comes back to
        // handleMessage with code 20.
        if (null != result.getImage().getCompressPath()) {
            mPresenter.uploadFile(Message.obtain(this, new Object[]{result.getImage().getCompressPath()}));
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        // Cancellation only writes the message to the log. No state changes.
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions that the invoked TakePhoto method needs. Only the WAIT result
        // keeps the parameters for later, and the type is returned so the proxy can decide whether
        // to go ahead.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
