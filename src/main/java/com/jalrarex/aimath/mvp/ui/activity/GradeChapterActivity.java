/*
 * Shows the chapters of one grade and the knowledge points of the selected chapter, along with the
 * logged-in user's stats, and lets the user switch grade and replace their avatar photo. Requests
 * go to the presenter as Message objects carrying an argument array, and results come back through
 * handleMessage keyed by message.what. A chapter list result selects the first chapter, which
 * requests that chapter's knowledge points; a non-empty knowledge result saves the grade, chapter
 * and phase selection. Choosing a grade goes from a click, to the presenter's grade list, to a
 * popup, and back through a GradePopupEvent that reloads the chapters. For the avatar, the
 * TakePhoto proxy returns a compressed image, the image is uploaded, and the returned path is sent
 * to updateMemberHeader.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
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
import com.lxj.xpopup.entity.AttchEntity;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.unistrong.yang.zb_permission.Permission;
import com.unistrong.yang.zb_permission.ZbPermission;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.GradePopupEvent;
import com.jalrarex.aimath.app.events.KnowledgePracticeEvent;
import com.jalrarex.aimath.app.events.ModifyUserEvent;
import com.jalrarex.aimath.app.events.OpenVipGuideEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.popupwindow.Common2Popup;
import com.jalrarex.aimath.app.views.popupwindow.CommonPopup;
import com.jalrarex.aimath.app.views.popupwindow.GradeSwtichPopup;
import com.jalrarex.aimath.app.views.popupwindow.OpenVipGuidePopup;
import com.jalrarex.aimath.mvp.model.entity.FileUploadEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeEntity;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;
import com.jalrarex.aimath.mvp.model.entity.VipEntity;
import com.jalrarex.aimath.mvp.presenter.GradeChapterPresenter;
import com.jalrarex.aimath.mvp.ui.adapter.ChapterAdapter;
import com.jalrarex.aimath.mvp.ui.adapter.ChapterKnowledgeAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * Implements the TakePhoto result and invoke listeners so the photo library can report picked
 * images and ask this activity for permission checks.
 */
public class GradeChapterActivity extends BaseActivity<GradeChapterPresenter> implements IView, View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.top_contain_ll)
    RelativeLayout topContainLl;
    @BindView(R.id.menu_userinfo_rl)
    RelativeLayout menuUserinfoRl;
    @BindView(R.id.level_desc_txt)
    TextView levelDescTxt;
    @BindView(R.id.menu_vip_register_img)
    ImageView menuVipRegisterImg;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.left_exp_menu_rl)
    RelativeLayout leftExpMenuRl;
    @BindView(R.id.grade_name_txt)
    TextView gradeNameTxt;
    @BindView(R.id.grade_arrow_img)
    ImageView gradeArrowImg;
    @BindView(R.id.pull_down_arrow_img)
    ImageView pullDownArrowImg;
    @BindView(R.id.chapter_recyclerView)
    RecyclerView chapterRecyclerView;
    @BindView(R.id.knowledge_recyclerView)
    RecyclerView knowledgeRecyclerView;
    @BindView(R.id.menu_sets_img)
    ImageView menuSetsImg;
    @BindView(R.id.menu_coin_rl)
    RelativeLayout menuCoinRl;
    @BindView(R.id.star_coin_txt)
    TextView starCoinTxt;
    @BindView(R.id.menu_star_rl)
    RelativeLayout menuStarRl;
    @BindView(R.id.star_num_txt)
    TextView starNumTxt;
    @BindView(R.id.menu_zhuan_rl)
    RelativeLayout menuZhuanRl;
    @BindView(R.id.zhuan_num_txt)
    TextView zhuanNumTxt;
    @BindView(R.id.bottom_operate_rl)
    RelativeLayout bottomOperateRl;
    @BindView(R.id.menu_message_img)
    ImageView menuMessageImg;
    @BindView(R.id.menu_errorbook_img)
    ImageView menuErrorbookImg;
    @BindView(R.id.menu_errorbook_txt)
    TextView menuErrorbookTxt;
    @BindView(R.id.menu_errorbook_ll)
    LinearLayout menuErrorbookLl;
    @BindView(R.id.menu_collect_img)
    ImageView menuCollectImg;
    @BindView(R.id.menu_collect_txt)
    TextView menuCollectTxt;
    @BindView(R.id.menu_collect_ll)
    LinearLayout menuCollectLl;
    @BindView(R.id.prompt_desc_txt)
    TextView mPromptDescTxt;
    @BindView(R.id.usernameTxt)
    TextView usernameTxt;
    @BindView(R.id.userhead_img)
    ImageView userheadImg;
    @BindView(R.id.level1)
    ImageView level1;
    @BindView(R.id.level2)
    ImageView level2;
    @BindView(R.id.level3)
    ImageView level3;
    @BindView(R.id.level4)
    ImageView level4;
    @BindView(R.id.level5)
    ImageView level5;
    @BindView(R.id.level6)
    ImageView level6;
    /**
     * Created once in initChapterRecyclerView and shared with chapterAdapter, so it is cleared and
     * refilled in place rather than replaced; a new list would not reach the adapter.
     */
    private List<AttchEntity> chapterList;
    private ChapterAdapter chapterAdapter;
    private ChapterKnowledgeAdapter chapterKnowledgeAdapter;
    private List<KnowledgeEntity> knowledgeEntityList;

    private int selectChapterIndex=0;
    /**
     * Grade sent to getChapterList and saved with the chapter selection; it changes only through
     * the intent extra or gradeSwitchEvent.
     */
    private int mGradeId;
    /**
     * Set in updateSelectChapterItem before the knowledge request, then reused by
     * saveGradeChapterSelect and refreshKnowledgeDataEvent; it stays 0 until a chapter is
     * selected.
     */
    private int mChapterId;
    /**
     * Phase used to request the list of grades to choose from.
     */
    private int mPhaseId;
    /**
     * initData overwrites this default with the intent extra, and getStringExtra returns null when
     * that extra is absent.
     */
    private String mGradeName="请选择年级";
    /**
     * Holds only the latest popup from showLoading, so hideLoading dismisses that one.
     */
    private LoadingPopupView loadingView;
    private StudentUser user;

    /*   启动界面时需要传入的数据   */
    public static final String EXTRA_INIT_PHASE_ID = "phase_id";
    public static final String EXTRA_INIT_GRADE_ID="grade_id";
    public static final String EXTRA_INIT_GRADE_NAME="grade_name";
    /**
     * Created lazily by getTakePhoto; read it only through that method.
     */
    private TakePhoto takePhoto;
    /**
     * Kept while a permission request is pending (WAIT) so onRequestPermissionsResult can resume
     * the original TakePhoto call.
     */
    private InvokeParam invokeParam;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_grade_chapter;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);

        // Missing phase or grade extras default to 0.
        mPhaseId =getIntent().getIntExtra(EXTRA_INIT_PHASE_ID,0);
        mGradeId =getIntent().getIntExtra(EXTRA_INIT_GRADE_ID,0);
        mGradeName=getIntent().getStringExtra(EXTRA_INIT_GRADE_NAME);
        // The tag keeps the numeric grade id next to the displayed grade name.
        gradeNameTxt.setTag(mGradeId);
        gradeNameTxt.setText(mGradeName);

        /*    获取后台章节数据 */
        mPresenter.getChapterList(Message.obtain(this,new Object[]{mGradeId}));

        /*    初始化用户数据信息     */
        initUserData();


        /*    初始化列表界面      */
        initChapterRecyclerView();
        // Both adapters and their backing lists must exist before handleMessage cases 2 and 3 run,
        // because those cases clear and fill them.
        initKnowledgeRecyclerView();

        /*    控件点击事件监听      */
        gradeNameTxt.setOnClickListener(this);
        // Every listener is this activity, and onClick tells the views apart by id.
        menuSetsImg.setOnClickListener(this);
        menuUserinfoRl.setOnClickListener(this);
        backImg.setOnClickListener(this);
        menuMessageImg.setOnClickListener(this);
        menuErrorbookLl.setOnClickListener(this);
        menuCollectLl.setOnClickListener(this);
        menuVipRegisterImg.setOnClickListener(this);
    }

    /**
     * Loads the stored login user and fills the header; with no user the views keep their layout
     * defaults. It runs again on each ModifyUserEvent.
     */
    private void initUserData(){
        user = Config.getLoginUser();
        if(user!=null){
            // An empty real name leaves whatever name is already shown.
            if(!TextUtils.isEmpty(user.realname)){
                usernameTxt.setText(user.realname);
            }
            // Concatenating with an empty string turns each count into text for the TextView.
            zhuanNumTxt.setText(""+user.diamond_num);
            starNumTxt.setText(""+user.star_num);
            starCoinTxt.setText(""+user.integral);
            levelDescTxt.setText(user.level_name);
            // Each level icon lights once the level passes its index; for example, level 3 selects
            // level1 to level3 and leaves level4 to level6 unselected.
            level1.setSelected(user.level>0);
            level2.setSelected(user.level>1);
            level3.setSelected(user.level>2);
            level4.setSelected(user.level>3);
            level5.setSelected(user.level>4);
            level6.setSelected(user.level>5);
            // A VIP sees the open-VIP image and a non-VIP sees the register image, matching the
            // click handler, which asks for the guide only for a non-VIP.
            menuVipRegisterImg.setImageResource(user.isVip()?R.drawable.home_open2vip:R.drawable.home_icon_vip_register);
            ArtUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder().url(user.avatar).imageView(userheadImg).build());
        }
    }

    /**
     * Vertical chapter list with a custom divider; tapping a row selects that chapter and loads
     * its knowledge points.
     */
    private void initChapterRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArtUtils.configRecyclerView(chapterRecyclerView, linearLayoutManager);
        DividerItemDecoration dividerLine = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerLine.setDrawable(ContextCompat.getDrawable(this,R.drawable.popup_notice_list_split_line));
        chapterRecyclerView.addItemDecoration(dividerLine);
        chapterList = new ArrayList<>();
        chapterAdapter = new ChapterAdapter(chapterList);
        chapterRecyclerView.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<AttchEntity>() {
            @Override
            public void onItemClick(View view, int viewType, AttchEntity data, int position) {
                updateSelectChapterItem(data,position);
            }
        });
    }


    /**
     * Ignores the tap when there is no adapter, no chapters or no presenter. Otherwise it records
     * the chapter id, highlights the row and asks for that chapter's knowledge points, which
     * arrive as case 3.
     */
    private void updateSelectChapterItem(AttchEntity data, int position) {
        if(chapterAdapter!=null && chapterList.size()>0){
            if (mPresenter != null){
                mChapterId = data.id;
                chapterAdapter.setSelectedIndex(position);
                mPresenter.getChapterKnowledgeList(Message.obtain(this,new Object[]{mChapterId}));
            }
        }
    }

    /**
     * Horizontal list of knowledge points for the selected chapter; no item click listener is
     * attached here.
     */
    private void initKnowledgeRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArtUtils.configRecyclerView(knowledgeRecyclerView, linearLayoutManager);
        knowledgeEntityList = new ArrayList<>();
        chapterKnowledgeAdapter = new ChapterKnowledgeAdapter(knowledgeEntityList);
        knowledgeRecyclerView.setAdapter(chapterKnowledgeAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created and given any saved state before the base activity's
        // own creation runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its own state along with the activity's.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera and gallery results so TakePhoto can turn them into takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant result into TakePhoto's permission type, then
        // handlePermissionsResult uses the stored invokeParam to continue or drop the pending
        // call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Wraps a TakePhotoImpl in the library's invocation handler with this activity as the
     * InvokeListener, so the handler can call invoke before running a photo method.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // getImage gives the single result image, while the loop logs every returned image.
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        for (TImage image : result.getImages()) {
            Log.i(TAG, "takeSuccess：getOriginalPath = " + image.getOriginalPath() + "///,getCompressPath = " + image.getCompressPath());
        }
        // Uploads only when compression produced a path; the upload result comes back as case 20.
        if(result.getImage().getCompressPath()!=null){
            mPresenter.uploadFile( Message.obtain(this,new Object[]{result.getImage().getCompressPath()}));
        }
    }
    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);

    }
    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));

    }
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {

        // WAIT means a system permission request is now open; the parameter is stored so the call
        // can resume once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public GradeChapterPresenter obtainPresenter() {
        return new GradeChapterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // Builds a new loading popup on each call that neither the back key nor an outside touch
        // can close, so only hideLoading removes it.
        loadingView = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if(loadingView!=null){
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Each code matches one presenter result: 1 grades, 2 chapters, 3 knowledge points, 20
        // file upload and 31 VIP guide.
        switch (message.what){
            case 1://显示所有年级状态
                List gradeList = (List)message.obj;
                // A non-empty grade list replaces the grade label with the prompt text, hides the
                // chapters and shows a grade popup under the label. The choice comes back through
                // gradeSwitchEvent.
                if (gradeList!=null && gradeList.size()>0){
                    gradeNameTxt.setText("请选择年级");
                    chapterRecyclerView.setVisibility(View.GONE);
                    new GradeSwtichPopup(this, (List) message.obj).showAsDropDown(gradeNameTxt);
                }else{
                    ArtUtils.snackbarText("您选择的年段暂无年级信息！");
                }
                break;
            case 2://年级章节信息列表
                // Old chapters are cleared before checking the new result, so an empty result
                // still leaves an empty list.
                chapterList.clear();
                chapterAdapter.notifyDataSetChanged();
                if (message.obj!=null && ((List<AttchEntity>) message.obj).size()>0){
                    chapterList.addAll((List<AttchEntity>) message.obj);
                    chapterAdapter.notifyDataSetChanged();
                    // Selecting the first chapter at once starts the knowledge request, so a grade
                    // always opens on its first chapter.
                    updateSelectChapterItem(chapterList.get(0),0);
                }else{
                    mPromptDescTxt.setText("您选择的年级暂无章节信息~");
                    mPromptDescTxt.setVisibility(View.VISIBLE);
                    knowledgeRecyclerView.setVisibility(View.GONE);
                }
                break;
            case 3://章节下的知识点信息列表
                knowledgeEntityList.clear();
                chapterKnowledgeAdapter.notifyDataSetChanged();
                if (message.obj!=null && ((List<KnowledgeEntity>) message.obj).size()>0){
                    // The grade, chapter and phase selection is saved only when the chapter has
                    // knowledge points.
                    mPresenter.saveGradeChapterSelect(Message.obtain(this,new Object[]{mGradeId,mChapterId, mPhaseId}));
                    knowledgeEntityList.addAll((List<KnowledgeEntity>) message.obj);
                    chapterKnowledgeAdapter.notifyDataSetChanged();
                    mPromptDescTxt.setVisibility(View.GONE);
                    knowledgeRecyclerView.setVisibility(View.VISIBLE);
                }else{
                    mPromptDescTxt.setText("您选择的章节暂无闯关信息~");
                    mPromptDescTxt.setVisibility(View.VISIBLE);
                    knowledgeRecyclerView.setVisibility(View.GONE);
                }
                break;
            case 31://VIP引导信息
                // Shows the VIP guide returned by getVipGuide, whether it was asked for by the
                // button or by OpenVipGuideEvent.
                final VipEntity vipEntity = (VipEntity) message.obj;
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new OpenVipGuidePopup(this,vipEntity)).show();
                break;
            case 20:// 上传图片完成
                // The uploaded file's full path becomes the new avatar; a missing entity or empty
                // path only shows a retry notice.
                FileUploadEntity uploadEntity =(FileUploadEntity) message.obj;
                if(uploadEntity!=null&& !TextUtils.isEmpty(uploadEntity.full_path)){
                    mPresenter.updateMemberHeader(Message.obtain(this,new Object[]{uploadEntity.full_path}));
                }else{
                    ArtUtils.snackbarText("返回地址为空，请重新尝试上传图片");
                }
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // Plays the click sound for every click, including ids the switch does not handle.
        Config.playSound();
        switch (view.getId()){
            case R.id.grade_name_txt://年级切换
                // Asks for the grades of the current phase; the reply is case 1.
                mPresenter.getChapterGradeList(Message.obtain(this,new Object[]{mPhaseId}));
                break;
            case R.id.menu_sets_img://设置窗口
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new CommonPopup(this,R.id.menu_settting_txt)).show();
                break;
            case R.id.back_img://返回
                finish();
                break;
            case R.id.menu_message_img://消息通知
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)//不自动关闭
                        .asCustom(new Common2Popup(this,Common2Popup.POPUP_NOTICE))
                        .show();
                break;
            case R.id.menu_errorbook_ll://错题集
                startActivity(new Intent(this,ErrorBookActivity.class));
                break;
            case R.id.menu_collect_ll://收藏
                startActivity(new Intent(this,CollectListActivity.class));
                break;
            case R.id.menu_userinfo_rl://弹出用户信息弹窗       拍照权限获取
                // The user info popup opens only after the camera permission is granted, since
                // that popup can take an avatar photo.
                requestCameraPermission(); // 动态权限请求       拍照权限获取
                break;
            case R.id.menu_vip_register_img:
                // Uses the user loaded by the last initUserData; a VIP, or no logged-in user, gets
                // no guide from this button.
                if(user!=null){
                    if(!user.isVip()){
                        mPresenter.getVipGuide(Message.obtain(this));
                    }
                }
                break;
        }
    }
    /** 动态权限请求       拍照权限获取 */
    private void requestCameraPermission() {
        // 200 is the request code passed to the permission helper for this camera request.
        ZbPermission.needPermission(this, 200//权限通用请求码
                , Permission.CAMERA, new ZbPermission.ZbPermissionCallback() {
                    @Override
                    public void permissionSuccess(int requestCode) {
                        new XPopup.Builder(GradeChapterActivity.this)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .autoDismiss(false)
                                .asCustom(new CommonPopup(GradeChapterActivity.this, R.id.menu_user_info_txt)).show();
                    }

                    @Override
                    public void permissionFail(int requestCode) {
                        // A denial only tells the user, so the popup is reached only through a
                        // grant.
                        ArtUtils.snackbarText("需要开启权限");
                    }
                });
    }

    @Subscriber
    public void gradeSwitchEvent(GradePopupEvent event){
        // A null grade keeps the previous id and name. Either way, the chapter list is shown again
        // and the label restored, undoing what case 1 did when the popup opened.
        if(event.grade!=null){
            mGradeId= event.grade.id;
            mGradeName = event.grade.name;
            mPresenter.getChapterList(Message.obtain(this,new Object[]{mGradeId}));
        }
        chapterRecyclerView.setVisibility(View.VISIBLE);
        gradeNameTxt.setTag(mGradeId);
        gradeNameTxt.setText(mGradeName);

    }

    @Subscriber
    public void refreshKnowledgeDataEvent(KnowledgePracticeEvent event){
        // After a practice event, reloads the knowledge points of the current chapter, so stars or
        // progress shown in the list can update.
        mPresenter.getChapterKnowledgeList(Message.obtain(this,new Object[]{mChapterId}));
    }

    @Subscriber
    public void modifyUserEvent(ModifyUserEvent event){// 用户信息变更后重新显示用户数据
        // Rereads the stored login user so the header shows the changed details.
        initUserData();
    }
    @Subscriber
    public void openVipGuideEvent(OpenVipGuideEvent event){
        // Fetches the VIP guide with no VIP check, unlike the header button.
        mPresenter.getVipGuide(Message.obtain(this));
    }

}
