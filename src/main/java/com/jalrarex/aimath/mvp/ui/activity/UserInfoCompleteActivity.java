/*
 * Collects a user's profile (province, city, area, school, grade, real name and sex) and hands it
 * to the presenter, which UserRegisterActivity opens after a successful registration. Taps on the
 * region, school and grade fields ask the presenter for option lists through Message objects.
 * Results arriving in handleMessage with what codes 11 to 15 open a UserInfoCompletePopup under a
 * field. Each chosen level keeps its numeric id as the view's tag and its name as the text, and
 * onClick parses those tags before checking them. A UserCompleteUpdateEvent from the event bus
 * clears the fields below the level it names, so lower choices never outlive a changed upper one.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.UserCompleteUpdateEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.popupwindow.UserInfoCompletePopup;
import com.jalrarex.aimath.mvp.presenter.UserInfoCompletePresenter;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class UserInfoCompleteActivity extends BaseActivity<UserInfoCompletePresenter> implements IView, View.OnClickListener {

    /**
     * These package-private view fields are assigned by UserInfoCompleteActivity_ViewBinding and
     * set back to null by its unbind, so they hold views only between those two calls.
     */
    TextView confirmBtn;
    TextView gradeTxt;
    LinearLayout femaleLl;
    ImageView femaleImg;
    EditText usernameTxt;
    ImageView schoolIcon;
    ImageView maleImg;
    TextView provinceTxt;
    EditText schoolTxt;
    ImageView backImg;
    LinearLayout maleLl;
    TextView areaTxt;
    TextView cityTxt;

    private LoadingPopupView loadingView;
    /**
     * Sex code: 1 selects the male row and 2 the female row in setSexData; initData applies this
     * default.
     */
    private int mSex=1;//默认男
    /**
     * Holds the most recent option popup; each non-empty list result in handleMessage replaces it
     * with a new one.
     */
    private UserInfoCompletePopup popup;

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_user_info_complete; //这里返回的是视图布局
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);

        // Applied before the listeners are attached, so the male row is already selected when the
        // form appears.
        setSexData(mSex);

        provinceTxt.setOnClickListener(this);
        cityTxt.setOnClickListener(this);
        areaTxt.setOnClickListener(this);
        schoolIcon.setOnClickListener(this);
        gradeTxt.setOnClickListener(this);
        maleLl.setOnClickListener(this);
        femaleLl.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        // Closes the form without sending anything to the presenter.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    /**
     * Stores the code and syncs both the row and icon selected states, so for 1 or 2 exactly one
     * pair is selected; any other value would leave neither selected.
     */
    private void setSexData(int sex){
        this.mSex=sex;
        maleLl.setSelected(mSex==1);
        femaleLl.setSelected(mSex==2);
        maleImg.setSelected(mSex==1);
        femaleImg.setSelected(mSex==2);
    }


    @Override
    public UserInfoCompletePresenter obtainPresenter() {
        return new UserInfoCompletePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // The loading popup ignores the back key and outside taps, so it stays until hideLoading
        // dismisses it.
        loadingView= new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Guards the case where hideLoading runs before any showLoading has created the popup.
        if(loadingView!=null){
            loadingView.dismiss();
        }

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // what 1 means the profile was accepted; 11 to 15 carry option lists and pass the target
        // field plus a level number 1 to 5 (province, city, area, school, grade) to the popup.
        switch (msg.what) {
            case 1:
                //进入应用主界面
                startActivity(new Intent(this, AiMathMainActivity.class));
                // Finishing removes this form, so pressing back on the main screen does not return
                // to it.
                this.finish();
                break;
            case 11:
                // The cast assumes msg.obj is a List; null or an empty list shows a no-data
                // snackbar instead of an empty popup.
                if(msg.obj!=null&&((List) msg.obj).size()>0){
                    popup=new UserInfoCompletePopup(this, (List) msg.obj, provinceTxt,1);
                    popup.showAsDropDown(provinceTxt);
                }else{
                    ArtUtils.snackbarText("查无数据");
                }

                break;
            case 12:
                if(msg.obj!=null&&((List) msg.obj).size()>0){
                    popup=new UserInfoCompletePopup(this, (List) msg.obj, cityTxt,2);
                    popup.showAsDropDown(provinceTxt);
                }else{
                    ArtUtils.snackbarText("查无数据");
                }
                break;
            case 13:
                if(msg.obj!=null&&((List) msg.obj).size()>0){
                    popup=new UserInfoCompletePopup(this, (List) msg.obj, areaTxt,3);
                    popup.showAsDropDown(provinceTxt);
                }else{
                    ArtUtils.snackbarText("查无数据");
                }
                break;
            case 14:
                if(msg.obj!=null&&((List) msg.obj).size()>0){
                    popup=new UserInfoCompletePopup(this, (List) msg.obj, schoolTxt,4);
                    popup.showAsDropDown(schoolTxt);
                }else{
                    ArtUtils.snackbarText("查无数据");
                }
                break;
            case 15:
                if(msg.obj!=null&&((List) msg.obj).size()>0){
                    popup=new UserInfoCompletePopup(this, (List) msg.obj, gradeTxt,5);
                    popup.showAsDropDown(gradeTxt);
                }else{
                    ArtUtils.snackbarText("查无数据");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
       // The click sound plays for every tapped view, including taps that then fail validation.
       Config.playSound();
        switch (v.getId()){
            case R.id.province_txt:
                //请求省份
                mPresenter.getRegionData(Message.obtain(this,new Object[]{1,11}));
                break;
            case R.id.city_txt:
                // The selected province id is stored in the view's tag; an id of 0 or less, such
                // as the 0 written by the reset event, counts as no selection.
                int  provinceId=Integer.parseInt(provinceTxt.getTag().toString());
                if(provinceId<=0){
                    ArtUtils.snackbarText("请选择省份");
                    return;
                }

                mPresenter.getRegionData(Message.obtain(this,new Object[]{provinceId,12}));
                break;
            case R.id.area_txt:
                // Same rule one level down: the area list needs a city id above 0.
                int cityId=Integer.parseInt(cityTxt.getTag().toString());
                if(cityId<=0){
                    ArtUtils.snackbarText("请选择城市");
                    return;
                }
                mPresenter.getRegionData(Message.obtain(this,new Object[]{cityId,13}));
                break;
            case R.id.school_icon:
                // A school lookup needs all three region levels, and each level needs both a
                // non-empty name and a positive id; the first failing level shows its message and
                // stops.
                int provinceId_a=Integer.parseInt(provinceTxt.getTag().toString());
                int cityId_a=Integer.parseInt(cityTxt.getTag().toString());
                int areaId=Integer.parseInt(areaTxt.getTag().toString());
                String provinceName=provinceTxt.getText().toString();
                String cityName=cityTxt.getText().toString();
                String areaName=areaTxt.getText().toString();
                // The keyword is always empty here, so the request carries no search text.
                String keyword="";//关键词，搜索学校名
                if(TextUtils.isEmpty(provinceName)||provinceId_a<=0){
                    ArtUtils.snackbarText("请选择省份");
                    return;
                }
                if(TextUtils.isEmpty(cityName)||cityId_a<=0){
                    ArtUtils.snackbarText("请选择地市");
                    return;
                }
                if(TextUtils.isEmpty(areaName)||areaId<=0){
                    ArtUtils.snackbarText("请选择区域");
                    return;
                }

                mPresenter.getSchoolData(Message.obtain(this,new Object[]{provinceId_a,cityId_a,areaId,keyword}));
                break;
            case R.id.grade_txt:
                //获取年级
                mPresenter.getGradeData(Message.obtain(this,new Object[0]));
                break;
            case R.id.male_ll:
                setSexData(1);
                break;
            case R.id.female_ll:
                setSexData(2);
                break;
            case R.id.confirm_btn:
                // Checks run in field order (province, city, area, school, grade, name, sex) and
                // stop at the first failure with its own snackbar; the school is checked by text
                // only, since it is an editable field.
                String provinceName_a=provinceTxt.getText().toString();
                int  provinceId_b=Integer.parseInt(provinceTxt.getTag().toString());
                String cityName_a=cityTxt.getText().toString();
                int  cityId_b=Integer.parseInt(cityTxt.getTag().toString());
                String areaName_a=areaTxt.getText().toString();
                int  areaId_a=Integer.parseInt(areaTxt.getTag().toString());
                String school=schoolTxt.getText().toString();
                String grade=gradeTxt.getText().toString();
                int  grade_id=Integer.parseInt(gradeTxt.getTag().toString());
                String name=usernameTxt.getText().toString();

                if(TextUtils.isEmpty(provinceName_a)||provinceId_b<=0){
                    ArtUtils.snackbarText("请选择省份");
                    return;
                }
                if(TextUtils.isEmpty(cityName_a)||cityId_b<=0){
                    ArtUtils.snackbarText("请选择地市");
                    return;
                }
                if(TextUtils.isEmpty(areaName_a)||areaId_a<=0){
                    ArtUtils.snackbarText("请选择区域");
                    return;
                }
                if(TextUtils.isEmpty(school)){
                    ArtUtils.snackbarText("请选择或者填写学校");
                    return;
                }
                if(TextUtils.isEmpty(grade)||grade_id<=0){
                    ArtUtils.snackbarText("请选择年级");
                    return;
                }

                if(TextUtils.isEmpty(name)){
                    ArtUtils.snackbarText("请填写真实姓名");
                    return;
                }

                // mSex is only written through setSexData with 1 or 2, so this check rejects only
                // values outside those two codes.
                if(!(mSex==1||mSex==2)){
                    ArtUtils.snackbarText("请选择性别");
                    return;
                }
                // Region and grade go as ids, school and name as text, and sex as its code, in
                // this fixed order.
                mPresenter.requestCompleteUserInfo(Message.obtain(this,new Object[]{provinceId_b,cityId_b,areaId_a,school,grade_id,name,mSex}));

                break;
        }
    }

    /**
     * Type 1 clears city and every field below it, type 2 clears area and below, type 3 clears
     * school and grade; any other type changes nothing. The school tag is never reset because
     * onClick reads only its text.
     */
    @Subscriber
    public void SelectOptionUpdateEvent(UserCompleteUpdateEvent event) {
        switch ( event.type) {
            case 1:
                cityTxt.setText("");
                // Writing 0 into the tag makes the positive-id checks in onClick treat this level
                // as unselected again.
                cityTxt.setTag(0);
                areaTxt.setText("");
                areaTxt.setTag(0);
                schoolTxt.setText("");
                gradeTxt.setText("");
                gradeTxt.setTag(0);
                break;
            case 2:
                areaTxt.setText("");
                areaTxt.setTag(0);
                schoolTxt.setText("");
                gradeTxt.setText("");
                gradeTxt.setTag(0);
                break;
            case 3:
                schoolTxt.setText("");
                gradeTxt.setText("");
                gradeTxt.setTag(0);
                break;

        }
    }
}
