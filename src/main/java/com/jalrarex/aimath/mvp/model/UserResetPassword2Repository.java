/*
 * Sets a new password through UserService.resetPassword, sending an authToken along with it, and
 * returns the unsubscribed Observable.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class UserResetPassword2Repository implements IModel {
    private IRepositoryManager mManager;

    public UserResetPassword2Repository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    public Observable<BaseResponse> resetPassword(String authToken, String password){
        // password fills both password arguments after authToken, so the caller passes the new
        // password once.
        return mManager.createRetrofitService(UserService.class).resetPassword(authToken, password, password);
    }
}
