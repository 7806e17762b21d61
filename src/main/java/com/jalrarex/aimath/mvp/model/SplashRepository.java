/*
 * Loads the member's profile from UserService as an unsubscribed Observable for a presenter. It
 * keeps only the injected manager, and onDestroy releases nothing.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SplashRepository implements IModel {

    private IRepositoryManager mManager;

    public SplashRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {}

    /**
     * 获取个人信息
     * @return 网络请求对象
     */
    public Observable<BaseResponse<StudentUser>> getMemberInfo(){
        // Takes no arguments and makes the same service call as
        // UserInfoCompleteRepository.getMemberInfo.
        return mManager.createRetrofitService(UserService.class).getMemberInfo();
    }

}
