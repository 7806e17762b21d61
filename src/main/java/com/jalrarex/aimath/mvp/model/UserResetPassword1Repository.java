/*
 * Sends password-reset verification requests to CommonService: getMobileVcode asks for a code for
 * a number, and mobileCheck sends the number and code and returns an AuthMsgCodeEntity. Both
 * return unsubscribed Observables.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.CommonService;
import com.jalrarex.aimath.mvp.model.entity.AuthMsgCodeEntity;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class UserResetPassword1Repository implements IModel {
    private IRepositoryManager mManager;

    public UserResetPassword1Repository(IRepositoryManager manager) {
        this.mManager = manager;

    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseResponse<AuthMsgCodeEntity>> mobileCheck(String mobile, String vcode){
        return mManager.createRetrofitService(CommonService.class).mobileCheck(mobile, vcode);
    }

    public Observable<BaseResponse> getMobileVcode(String mobile){
        // Makes the same CommonService call as UserRegisterRepository.getMobileVcode.
        return mManager.createRetrofitService(CommonService.class).getMobileVcode(mobile);
    }
}
