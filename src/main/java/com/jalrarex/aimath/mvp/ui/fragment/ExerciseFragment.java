/*
 * Shows one practice exercise inside a host activity and collects the student's answer, which
 * callers read back through getAnswer, getAnswerPrompt and getBankId. The entity comes in through
 * the constructor or the saved arguments. initView binds the layout, then initData builds the
 * question text and, by question kind, wires the math keyboard on the subject, the photo upload
 * area, or a tappable option list. Answer state lives in mAnswer and frqAnswerImages, which option
 * taps, the skip and upload buttons and addAnswerImage update. Photo picking goes through camera
 * permission, an action sheet and the host's TakePhoto object, so the host must be a
 * KnowledgePracticeActivity.
 */
package com.jalrarex.aimath.mvp.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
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
import com.jalrarex.aimath.mvp.model.entity.ExerciseEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseOptionEntity;
import com.jalrarex.aimath.mvp.presenter.KnowledgePracticePresenter;
import com.jalrarex.aimath.mvp.ui.activity.KnowledgePracticeActivity;
import com.jalrarex.aimath.mvp.ui.adapter.FaqAnswerImageAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.utils.ArtUtils;

public class ExerciseFragment extends BaseFragment<KnowledgePracticePresenter> implements View.OnClickListener, ActionSheet.OnActionSheetSelected {
    private ExerciseEntity mExerciseEntity;

    @BindView(R.id.subject_txt)
    TextView subjectTxt;

    @BindView(R.id.option_ll)
    LinearLayout optionLl;

    @BindView(R.id.faq_hint_txt)
    TextView faqHintTxt;
    @BindView(R.id.pass_answer_img)
    ImageView passAnswerImg;
    @BindView(R.id.upload_answer_img)
    ImageView uploadAnswerImg;
    @BindView(R.id.faq_layout)
    RelativeLayout faqLayout;
    @BindView(R.id.img_recycler_view)
    RecyclerView img_recycler_view;

    Unbinder unbinder;

    /**
     * Current answer: an option index after an option tap, or "none" after the skip button;
     * getAnswer may replace it with the subject tag or the joined image paths.
     */
    private String mAnswer;
    private List<ExerciseOptionEntity> mOptionList;

    /**
     * Stays 0 when no entity was ever given, since only the constructor and initView set it.
     */
    private int mBankId;

    private FaqAnswerImageAdapter answerImageAdapter;

    public ExerciseFragment() {

    }

    /**
     * Reads exercise_bank_id at once, so a null entity throws here. The entity is kept in the
     * arguments too: a fragment that the system re-creates with the no-arg constructor takes it
     * back from there in initView.
     */
    public ExerciseFragment(ExerciseEntity exerciseEntity){
        this.mExerciseEntity = exerciseEntity;
        this.mBankId = mExerciseEntity.exercise_bank_id;
        Bundle arguments = new Bundle();
        arguments.putSerializable("exerciseEntity", exerciseEntity);
        setArguments(arguments);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mExerciseEntity == null && getArguments() != null) {
            mExerciseEntity = (ExerciseEntity) getArguments().getSerializable("exerciseEntity");
            mBankId = mExerciseEntity.exercise_bank_id;
        }
        // Inflating with a null parent ignores the root's XML layout params; the framework
        // attaches the returned view to the container itself.
        View view =  inflater.inflate(R.layout.fragment_exercise, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: views are bound by now, and initRecyclerView must run before
        // addAnswerImage, which uses the adapter.
        initMathKeyboard();
        initViewData();
        initRecyclerView();
        passAnswerImg.setOnClickListener(this);
        uploadAnswerImg.setOnClickListener(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 上传答案的照片的列表(学生上传一道题的解题过程，学生上传一道题的解题结果，学生上传一道题的答案)
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ArtUtils.configRecyclerView(img_recycler_view, manager);
        // The adapter is given frqAnswerImages; addAnswerImage adds to that list and then notifies
        // the adapter.
        answerImageAdapter = new FaqAnswerImageAdapter(frqAnswerImages, false);
        img_recycler_view.setAdapter(answerImageAdapter);
    }

    public void addAnswerImage(String image){
        // Marks the upload button as chosen, undoing a prior skip on screen; mAnswer is not reset,
        // but getAnswer prefers the images for a free-response item once the list is non-empty.
        passAnswerImg.setSelected(false);
        uploadAnswerImg.setSelected(true);
        frqAnswerImages.add(image);
        answerImageAdapter.notifyDataSetChanged();
    }


    private String[] storagePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Joins image paths with ';' and cuts the trailing one: ["a.jpg", "b.jpg"] gives
     * "a.jpg;b.jpg;" and then "a.jpg;b.jpg"; an empty list gives "".
     */
    private String getAnswerImageChars(){
        String v = "";
        if(frqAnswerImages != null && frqAnswerImages.size() > 0){
            for (String s : frqAnswerImages){
                v += s + ";";
            }
        }
         if(!TextUtils.isEmpty(v) && v.contains(";")){
            v = v.substring(0, v.length() - 1);
        }
        return v;
    }

    /**
     * 返回答案
     */
    public String getAnswer(){
        if (mExerciseEntity != null) {
            // Fill-in answers are read from the subject view's tag, not from mAnswer; an empty or
            // missing tag leaves the older mAnswer in place.
            if (mExerciseEntity.isCompletion() && subjectTxt != null && subjectTxt.getTag() != null && !TextUtils.isEmpty(subjectTxt.getTag().toString())) {
                mAnswer = subjectTxt.getTag().toString();
            } else if (mExerciseEntity.isFreeResponseQuestion() && frqAnswerImages.size() > 0){
                mAnswer = getAnswerImageChars();
            }
        }
        return mAnswer;
    }

    /**
     * 返回提交答案的提示语
     */
    public String getAnswerPrompt(){
        String prompt = "请选择你的答案";
        if (mExerciseEntity != null) {
            // Type ids 1 and 2 share the default prompt, 3 and 4 each have their own, and any
            // other id keeps the default.
            switch (mExerciseEntity.exercise_bank_type_id){
                case 1:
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
        return prompt;
    }

    public int getBankId(){
        return mBankId;
    }

    public void initMathKeyboard(){
        if (mExerciseEntity != null && mExerciseEntity.isCompletion()) {
            // Runtime checks apply only from API 23. Only the write permission is checked, but
            // both storage permissions are requested with code 100; when they are not yet granted,
            // LatexUtil.init is deferred to onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查权限,此处是检查写权限
                if (ContextCompat.checkSelfPermission(getActivity(), storagePermission[0]) != PackageManager.PERMISSION_GRANTED) {
                    // 如果没有写的权限，就去提示用户请求
                    requestPermissions(storagePermission, 100);
                } else {
                    // 已经获取到权限,直接初始化
                    LatexUtil.init(getActivity());
                }
            } else {
                // 小于Android6.0,直接初始化
                LatexUtil.init(getActivity());
            }
        }

    }

    private void initViewData(){
        if (mExerciseEntity != null) {
            //显示题目
            if (!TextUtils.isEmpty(mExerciseEntity.subject)) {
                subjectTxt.setText(Html.fromHtml(mExerciseEntity.getSubjectWithReplacePBR(), new MImageGetter(subjectTxt, getContext()), null));
            }

            // The three kinds exclude each other: fill-in wins over free-response, and options are
            // built only when neither flag is set.
            if(mExerciseEntity.isCompletion()){
                subjectTxt.setOnClickListener(this);
            } else if(mExerciseEntity.isFreeResponseQuestion() == true) {//显示解答过程和结果上传图片
                faqLayout.setVisibility(View.VISIBLE);
            }
            /**
             * 显示选择题的选项
             */
            else if(mExerciseEntity.optionList != null && mExerciseEntity.optionList.size() > 0) {
                for(int i = 0; i < mExerciseEntity.optionList.size();i ++){
                    final ExerciseOptionEntity option = mExerciseEntity.optionList.get(i);
                    int rId = R.layout.layout_exercise_option;
                    // The last option gets its own layout, yet a separator row is still added
                    // after every option, the last one included.
                    if(i == mExerciseEntity.optionList.size() - 1){
                        rId = R.layout.layout_exercise_option_last;
                    }
                    View optionView = getLayoutInflater().inflate(rId, null);
                    ((TextView) optionView.findViewById(R.id.option_label)).setText(option.index + "、");
                    final TextView optionText = optionView.findViewById(R.id.option_txt);
                    optionText.setText(Html.fromHtml(option.getContentWithReplacePBR(), new MImageGetter(optionText, getContext()), null));
                    optionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int k = 0; k < optionLl.getChildCount();k++){
                                View child = optionLl.getChildAt(k);
                                // Resets every option row first; the type and null checks skip
                                // children that are not LinearLayouts or have no option_txt view.
                                if (child != null && child instanceof LinearLayout) {
                                    TextView text = child.findViewById(R.id.option_txt);
                                    if(text != null){
                                        text.setSelected(false);
                                    }
                                }
                            }
                            optionText.setSelected(true);
                            // Single choice: only the tapped option stays selected, and its index
                            // becomes the answer.
                            mAnswer = option.index;
                        }
                    });
                    optionLl.addView(optionView);
                    View lineView = getLayoutInflater().inflate(R.layout.layout_exercise_view, null);
                    optionLl.addView(lineView);
                }
            }
        }
    }

    /**
     * 显示数学键盘
     */
    private void showKeyboard(TextView textView) {
        if (textView != null) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            // Any keyboard left under the same tag is removed first so two keyboards do not stack;
            // both transactions commit in order.
            Fragment keyboard = manager.findFragmentByTag(KeyboardFragment.TAG);

            if (keyboard != null) {
                manager.beginTransaction().remove(keyboard).commit();
            }

            KeyboardFragment fragment = new KeyboardFragment();
            // mExerciseEntity is non-null here, because the subject listener is set only for a
            // fill-in entity.
            fragment.setOutSide(textView, mExerciseEntity.getSubjectWithReplacePBR());
            manager.beginTransaction().add(fragment, KeyboardFragment.TAG).commit();
        }
    }

    @Override
    public KnowledgePracticePresenter obtainPresenter() {
        return new KnowledgePracticePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a second unbind would throw, and initView binds again for a new
        // view.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request from initMathKeyboard uses code 100; an empty result array, as
        // when the request is interrupted, is ignored.
        if (requestCode == 100 && grantResults.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 判断是不是已经获得了权限
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // After a denial, a toast is shown when no rationale is due, while a pending
                    // rationale finishes the host activity.
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        Toast.makeText(getActivity(), "需要开启权限", Toast.LENGTH_SHORT).show();
                    } else {
                        // 权限被拒绝了，结束退出
                        getActivity().finish();
                    }
                } else {
                    Toast.makeText(getActivity(), "权限获取成功", Toast.LENGTH_SHORT).show();
                    // Completes the setup that initMathKeyboard deferred while the permission was
                    // missing.
                    LatexUtil.init(getActivity());
                }
            }
        }
    }

    public static final int REQUEST_CAMERA = 200;

    /**
     * Paths of uploaded answer images, shown by the adapter and joined by getAnswerImageChars; the
     * field is public, so the host can reach it.
     */
    public ArrayList<String> frqAnswerImages = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.subject_txt:
                showKeyboard(subjectTxt);
                break;
            case R.id.pass_answer_img:
                passAnswerImg.setSelected(true);
                uploadAnswerImg.setSelected(false);
                // Skip sets the fixed answer "none"; for a free-response item, getAnswer still
                // returns the joined images if any were added.
                mAnswer = "none";
                break;
            case R.id.upload_answer_img:
                passAnswerImg.setSelected(false);
                uploadAnswerImg.setSelected(true);
                // The selection shows at once, but images only arrive later through
                // addAnswerImage.
                requestCameraPermission();
                break;
        }
    }

    private void requestCameraPermission(){
        // REQUEST_CAMERA is only the code handed to ZbPermission; the sheet reports its choice
        // back through onClick(int).
        ZbPermission.needPermission(getActivity(), REQUEST_CAMERA, Permission.CAMERA, new ZbPermission.ZbPermissionCallback() {
            @Override
            public void permissionSuccess(int requestCode) {

                ActionSheet.showSheet(getActivity(), ExerciseFragment.this, null);
            }

            @Override
            public void permissionFail(int requestCode) {
                Toast.makeText(getActivity(), "需要开启权限", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onClick(int which) {
        switch (which) {
            case 100:
                TakePhotoUtils.pickFromGallery(((KnowledgePracticeActivity) getActivity()).getTakePhoto(), true);
                break;
            case 200:
                TakePhotoUtils.pickFromCapture(((KnowledgePracticeActivity) getActivity()).getTakePhoto(), false);
                break;
        }
    }
}
