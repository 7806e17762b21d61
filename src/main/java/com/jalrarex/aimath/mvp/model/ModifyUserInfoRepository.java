/*
 * Sends an edited real name, nickname and gender to UserService and returns an Observable of the
 * updated StudentUser. Only the injected manager is kept.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ModifyUserInfoRepository implements IModel {
    private IRepositoryManager mManager;

    public ModifyUserInfoRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {}

    public Observable<BaseResponse<StudentUser>> updateMemberInfo(String realname, String nickname, int gender){
        // Arguments go through in declared order with no checks, and the service defines what the
        // gender ints mean.
        return mManager.createRetrofitService(UserService.class).updateMemberInfo(realname, nickname, gender);
    }
}
