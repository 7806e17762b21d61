/*
 * Shows one exercise and collects the learner's answer to it. The subject text is rendered from
 * HTML, and the question type decides what comes next. A fill-in question opens a math keyboard
 * fragment when the subject is tapped. A free-response question shows skip and upload controls,
 * and uploading goes through a camera-permission check and then an action sheet to the host
 * activity's photo picker. A choice question adds one selectable row per option. Views are bound
 * in initView before initData uses them, and the answer is kept in mAnswer, which getAnswer may
 * overwrite from the subject tag or from the image list.
 */
package com.jalrarex.aimath.mvp.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.guoqi.actionsheet.ActionSheet;
import com.jph.takephoto.uitl.TakePhotoUtils;
import com.tianshaokai.mathkeyboard.KeyboardFragment;
import com.tianshaokai.mathkeyboard.utils.LatexUtil;
import com.unistrong.yang.zb_permission.Permission;
import com.unistrong.yang.zb_permission.ZbPermission;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.views.html.MImageGetter;
import com.jalrarex.aimath.mvp.model.entity.ExerciseExplainEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseOptionEntity;
import com.jalrarex.aimath.mvp.presenter.KnowledgePracticePresenter;
import com.jalrarex.aimath.mvp.ui.activity.AssignmentPracticeActivity;
import com.jalrarex.aimath.mvp.ui.adapter.FaqAnswerImageAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.utils.ArtUtils;

public class AssignmentExerciseFragment extends BaseFragment<KnowledgePracticePresenter> implements View.OnClickListener, ActionSheet.OnActionSheetSelected {

    /**
     * The view fields are assigned by AssignmentExerciseFragment_ViewBinding when initView binds,
     * and set back to null when onDestroyView unbinds.
     */
    TextView  subjectTxt;
    LinearLayout optionLl;
    TextView faqHintTxt;
    ImageView  passAnswerImg;
    ImageView  uploadAnswerImg;
    RelativeLayout  faqLayout;
    RecyclerView img_recycler_view;
    /**
     * Created in initView and released in onDestroyView; a second unbind on the same binding
     * throws.
     */
    Unbinder unbinder;
    // 本题的所有选项
    private  List<ExerciseOptionEntity>  mOptionList;
    // 答案
    private String  mAnswer;
    //键盘权限
    private String[] storagePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request code passed to ZbPermission when asking for the camera permission in
     * requestCameraPermission.
     */
    public static final int REQUEST_CAMERA = 200;
    private  FaqAnswerImageAdapter  answerImageAdapter;
    /**
     * Paths of answer images for a free-response question; addAnswerImage appends to it, and
     * getAnswerImageChars joins it into the answer.
     */
    public ArrayList<String> frqAnswerImages = new ArrayList<>();

    /**
     * Stays null only when the no-arg constructor ran and the arguments hold no entity;
     * initViewData and getAnswer then do nothing type-specific.
     */
    private ExerciseExplainEntity  mExerciseEntity;

    /**
     * Copied from exercise_bank_id; it stays 0 when no entity was given.
     */
    private  int  mBankId;

    /**
     * Used by the system when it recreates the fragment; initView restores the entity from the
     * arguments.
     */
    public AssignmentExerciseFragment(){}

    /**
     * exerciseEntity must be non-null. It is kept in the arguments too: when the system recreates
     * the fragment, only the no-arg constructor runs, and initView takes it back from there.
     */
    public AssignmentExerciseFragment(ExerciseExplainEntity exerciseEntity){
        mExerciseEntity = exerciseEntity;
        mBankId = exerciseEntity.exercise_bank_id;
        Bundle arguments = new Bundle();
        arguments.putSerializable("exerciseEntity", exerciseEntity);
        setArguments(arguments);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The field is only restored when it is null, so a fragment built with the entity
        // constructor keeps the instance it was given.
        if (mExerciseEntity == null && getArguments() != null) {
            mExerciseEntity = (ExerciseExplainEntity) getArguments().getSerializable("exerciseEntity");
            mBankId = mExerciseEntity.exercise_bank_id;
        }
        View  view = inflater.inflate(R.layout.fragment_exercise,null);
        // Binding must happen here, because initData reads the bound views right away.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Runs after initView, and initViewData depends on the views and entity set up there.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // 申请权限
        requestPermission();
        // 初始化公式键盘
        initMathKeyboard();
        // 初始化视图
        initViewData();
        initRecyclerView();
    }

    /**
     * On API 23 and above this asks for storage and phone-state permissions with request code 100;
     * below API 23 nothing is requested here.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ZbPermission.needPermission(AssignmentExerciseFragment.this, 100, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE
                    },
                    new ZbPermission.ZbPermissionCallback() {
                        @Override
                        public void permissionSuccess(int requestCode) {
                            // LatexUtil is initialised on success whatever the question type, so
                            // fill-in questions are not the only ones that trigger it.
                            LatexUtil.init(getContext());
                        }

                        @Override
                        public void permissionFail(int requestCode) {
                            // A refusal only tells the user; the request is not issued again.
                            Toast.makeText(getActivity(), "需要开启权限", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    /**
     * Sets up a horizontal list of the images in frqAnswerImages; addAnswerImage relies on the
     * adapter created here.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArtUtils.configRecyclerView(img_recycler_view, linearLayoutManager);
        answerImageAdapter = new FaqAnswerImageAdapter(frqAnswerImages, false);
        img_recycler_view.setAdapter(answerImageAdapter);
    }

    /**
     * Call only after initData has run, since answerImageAdapter is null until initRecyclerView.
     */
    public void addAnswerImage(String imgPath) {
        frqAnswerImages.add(imgPath);
        answerImageAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the paths with ';'; for example ["a.jpg", "b.jpg"] builds "a.jpg;b.jpg;" and then
     * trims to "a.jpg;b.jpg", while an empty list returns "".
     */
    private String getAnswerImageChars() {
        String answerChars = "";
        if (frqAnswerImages != null && frqAnswerImages.size() > 0) {
            for (String imgPath : frqAnswerImages) {
                answerChars = answerChars + imgPath + ";";
            }
        }
        // Removes the trailing separator; any non-empty result contains at least one ';' here.
        if (!TextUtils.isEmpty(answerChars) && answerChars.contains(";")) {
            answerChars = answerChars.substring(0, answerChars.length() - 1);
        }
        return answerChars;
    }


    /**
     * For a fill-in question with a non-empty tag on subjectTxt, the tag becomes the answer; for a
     * free-response question with at least one image, the joined paths do. Otherwise it returns
     * mAnswer unchanged: an option index, "none" after a skip, or null if nothing was chosen.
     * Images override an earlier skip.
     */
    public String getAnswer(){

        if(mExerciseEntity != null){
            if(mExerciseEntity.isCompletion() && subjectTxt != null && subjectTxt.getTag() != null && !TextUtils.isEmpty(subjectTxt.getTag().toString())){
                mAnswer = subjectTxt.getTag().toString();
            }else if(mExerciseEntity.isFreeResponseQuestion() && frqAnswerImages.size() > 0){
                mAnswer = getAnswerImageChars();
            }
        }

        return  mAnswer;
    }

    /**
     * Types 1 and 2 ask the learner to choose an answer, 3 asks to fill the blank and 4 asks to
     * upload the working; any other type, or a null entity, keeps the choose prompt.
     */
    public String getAnswerPrompt(){
        String  prompt = "请选择你的答案";
        if(mExerciseEntity != null){
           switch (mExerciseEntity.exercise_bank_type_id){
                case 1:
                   prompt = "请选择你的答案";
                   break;
               case 2:
                   prompt = "请选择你的答案";
                   break;
               case 3:
                   prompt = "请完成习题填空";
                   break;
               case 4:
                   prompt = "请上传你的解答过程和结果";
                   break;
           }
        }
        return  prompt;
    }

    public int getBankId(){

        return  mBankId;
    }

    /**
     * Only fill-in questions need the keyboard; on API 23 and above only the write-storage grant
     * is checked. When it is missing, the request result arrives in onRequestPermissionsResult,
     * which initialises LatexUtil on success.
     */
    public void  initMathKeyboard(){
        if(mExerciseEntity != null && mExerciseEntity.isCompletion()){
            //先获取读写权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getActivity(), storagePermission[0]) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(storagePermission, 100);
                }else {
                    LatexUtil.init(getActivity());
                }
            }else {
                LatexUtil.init(getActivity());
            }
        }
    }

    /**
     * Type checks run in order: fill-in, then free response, then choice; the choice branch needs
     * a non-empty optionList.
     */
    private  void  initViewData(){

        if(mExerciseEntity != null){
            // 设置题目
            if (!TextUtils.isEmpty(mExerciseEntity.subject)) {
                // MImageGetter loads images embedded in the subject HTML into subjectTxt.
                subjectTxt.setText(Html.fromHtml(mExerciseEntity.getSubjectWithReplacePBR(), new MImageGetter(subjectTxt, getContext()), null));
            }

            // 填空题
            if(mExerciseEntity.isCompletion()){

                // A tap on the subject reaches onClick, which opens the keyboard.
                subjectTxt.setOnClickListener(this);
            }
            // 解答题，上传图片
            else if(mExerciseEntity.isFreeResponseQuestion()){
                // 解答题， 可以选择上传图片，也可以选择跳过
                faqLayout.setVisibility(View.VISIBLE);
                // Both controls go through onClick, which keeps at most one of them selected.
                passAnswerImg.setOnClickListener(this);
                uploadAnswerImg.setOnClickListener(this);

            }
            // 选择题
            else if(mExerciseEntity.optionList != null && mExerciseEntity.optionList.size() > 0){

                // 添加选项
                for(int i = 0; i< mExerciseEntity.optionList.size(); i++){
                     // 选项实体
                    final  ExerciseOptionEntity  item =  mExerciseEntity.optionList.get(i);

                    // The last option uses its own layout; with 4 options, only i = 3 gets
                    // layout_exercise_option_last.
                    int  layoutId = R.layout.layout_exercise_option;
                    if(i == mExerciseEntity.optionList.size() - 1){
                        layoutId = R.layout.layout_exercise_option_last;
                    }
                    // 填充一个子view
                    View view = getLayoutInflater().inflate(layoutId, null);
                    // 选项序号
                    TextView  indexTxt = view.findViewById(R.id.option_label);
                    // The label is the option index followed by "、".
                    indexTxt.setText(item.index + "、");
                    // 选项文本
                    final  TextView  optionText = view.findViewById(R.id.option_txt);

                    optionText.setText(Html.fromHtml(item.getContentWithReplacePBR(), new MImageGetter(optionText, getContext()), null));
                    //添加点击事件
                    optionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 取消其他选项的选中状态
                            for(int i = 0; i< optionLl.getChildCount(); i++){
                                // Only LinearLayout children holding an option_txt are cleared, so
                                // divider rows are skipped unless they match, and only one option
                                // stays selected.
                                View child = optionLl.getChildAt(i);
                                if(child != null && child instanceof  LinearLayout){
                                    TextView  otherOptionTxt = child.findViewById(R.id.option_txt);
                                    if(otherOptionTxt != null){
                                        otherOptionTxt.setSelected(false);
                                    }
                                }
                            }
                           // 设置当前文本状态，答案
                            optionText.setSelected(true);
                            // 记录答案
                            mAnswer = item.index;
                        }
                    });
                    // Each option row is followed by a divider, so n options put 2n children into
                    // optionLl.
                    optionLl.addView(view);
                    // 分割线
                    View  lineView = getLayoutInflater().inflate(R.layout.layout_exercise_view,null);
                    optionLl.addView(lineView);
                }
            }
        }
    }



    /**
     * Removes any fragment already under KeyboardFragment.TAG, then adds a new keyboard tied to
     * inputTxt and the subject text.
     */
    private void showKeyboard(TextView  inputTxt) {

        if(inputTxt != null){
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            Fragment oldFragment = supportFragmentManager.findFragmentByTag(KeyboardFragment.TAG);
            if(oldFragment != null){
                supportFragmentManager.beginTransaction().remove(oldFragment).commit();
            }
            KeyboardFragment keyboardFragment = new KeyboardFragment();
            keyboardFragment.setOutSide(inputTxt, mExerciseEntity.getSubjectWithReplacePBR());
            supportFragmentManager.beginTransaction().add(keyboardFragment, KeyboardFragment.TAG).commit();
        }
    }

    /**
     * Data pushed through the base class is ignored.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public KnowledgePracticePresenter obtainPresenter() {
        return new KnowledgePracticePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null; getAnswer checks subjectTxt for null, so a fill-in
        // answer then falls back to mAnswer.
        unbinder.unbind();
    }

    /**
     * Only request code 100 is handled, and only the first result is examined.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && grantResults.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // 判断是否勾选禁止后不再询问
                    boolean showRequestPermission = shouldShowRequestPermissionRationale(permissions[0]);
                    // While the system would still show a rationale, a refusal closes the host
                    // activity; otherwise the user is only told that the permission is needed.
                    if (showRequestPermission) {
                        getActivity().finish();
                    } else {
                        Toast.makeText(getActivity(), "需要开启权限", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "权限获取成功", Toast.LENGTH_SHORT).show();
                    // This is the other path that initialises LatexUtil, after a grant requested
                    // by initMathKeyboard.
                    LatexUtil.init(getActivity());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subject_txt:// 弹出公式键盘
                showKeyboard(subjectTxt);
                break;
            case R.id.pass_answer_img:  // 跳过，不回答问题，设置答案为 "none"
                passAnswerImg.setSelected(true);
                uploadAnswerImg.setSelected(false);
                // "none" stays the answer until images are added, since getAnswer prefers image
                // paths whenever the list is non-empty.
                mAnswer = "none";
                break;
            case R.id.upload_answer_img:  // 选择图片
                passAnswerImg.setSelected(false);
                uploadAnswerImg.setSelected(true);
                // This only marks the choice; the picked images come back later through
                // addAnswerImage.
                requestCameraPermission();
                break;

        }
    }


    //获取拍照权限
    private void requestCameraPermission() {
        // On success the action sheet uses this fragment as its listener, so the button chosen
        // arrives in onClick(int).
        ZbPermission.needPermission(getActivity(), REQUEST_CAMERA, Permission.CAMERA, new ZbPermission.ZbPermissionCallback() {
            @Override
            public void permissionSuccess(int requestCode) {
                ActionSheet.showSheet(getActivity(), AssignmentExerciseFragment.this, null);
            }

            @Override
            public void permissionFail(int requestCode) {
                // A refusal only tells the user, as in requestPermission.
                Toast.makeText(getActivity(), "需要开启权限", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(int whichButton) {

        // 100 picks from the gallery and 200 takes a photo; both cast the host to
        // AssignmentPracticeActivity, so another host throws ClassCastException.
        if (whichButton == 100) {
            TakePhotoUtils.pickFromGallery(((AssignmentPracticeActivity) getActivity()).getTakePhoto(), true);
        } else if (whichButton == 200) {
            TakePhotoUtils.pickFromCapture(((AssignmentPracticeActivity) getActivity()).getTakePhoto(), false);
        }
    }
}
