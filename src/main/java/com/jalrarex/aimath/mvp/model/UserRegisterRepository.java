/*
 * Handles mobile registration: getMobileVcode asks CommonService for a verification code for a
 * number, and doRegister sends the number, code and password to UserService. Both methods return
 * unsubscribed Observables.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.CommonService;
import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class UserRegisterRepository implements IModel {
    private IRepositoryManager mManager;

    public UserRegisterRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseResponse<StudentUser>> doRegister(String mobile, String vcode, String password){
        // password fills both password arguments and a fixed 1 is appended, so callers pass each
        // value once. This userRegister call takes different arguments from the one in
        // LoginHomePageRepository.
        return mManager.createRetrofitService(UserService.class).userRegister(mobile, vcode, password, password, 1);
    }

    public Observable<BaseResponse> getMobileVcode(String mobile){
        return mManager.createRetrofitService(CommonService.class).getMobileVcode(mobile);
    }
}
