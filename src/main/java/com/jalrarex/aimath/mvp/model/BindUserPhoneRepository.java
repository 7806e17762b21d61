/*
 * Model for binding a phone number to a social login. getMobileVcode asks CommonService to send a
 * verification code. socialBindMobile then submits that code, together with the social account
 * details, to UserService and returns a StudentUser.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.CommonService;
import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class BindUserPhoneRepository implements IModel {
    private IRepositoryManager mManager;

    public BindUserPhoneRepository(IRepositoryManager iRepositoryManager){
        mManager = iRepositoryManager;
    }



    /**
     * 获取手机验证码
     *
     * @param mobile
     */
    public Observable<BaseResponse> getMobileVcode(String mobile) {
        // The response type has no typed body, only the BaseResponse wrapper.
        return mManager.createRetrofitService(CommonService.class).getMobileVcode(mobile);
    }
    /**
     * 社交帐号绑定手机号
     *
     * @param mobile
     * @param vcode
     * @param password
     * @param type
     * @param unionId
     * @param openId
     * @param nickname
     * @param avatar
     */
    public Observable<BaseResponse<StudentUser>> socialBindMobile(String mobile, String vcode, String password, String type, String unionId, String openId, String nickname,  String avatar) {
        // password is passed twice and fills two consecutive password arguments of
        // UserService.socialBindMobile, so the service gets the same value in both. The other
        // arguments keep their order.
        return mManager.createRetrofitService(UserService.class).socialBindMobile(mobile, vcode, password, password, type, unionId, openId, nickname, avatar);
    }

    @Override
    public void onDestroy() {

    }

}
