/*
 * Sends a new password to UserService and returns the unsubscribed Observable, keeping only the
 * injected manager.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ModifyPasswordRepository implements IModel {

    private IRepositoryManager mManager;

    public ModifyPasswordRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {}

    public Observable<BaseResponse> modifyPassword(String password){
        // The same value fills both password arguments, so the two always agree when sent.
        return mManager.createRetrofitService(UserService.class).modifyPassword(password, password);
    }
}
