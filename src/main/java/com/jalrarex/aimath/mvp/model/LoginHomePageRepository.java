/*
 * Serves the login screen: mobile and password login, third-party account registration and a
 * version upgrade check. Each method gets a Retrofit service from the injected manager and returns
 * its Observable without subscribing. Login and registration go to UserService, and the upgrade
 * check goes to CommonService.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.CommonService;
import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;
import com.jalrarex.aimath.mvp.model.entity.UpgradeEntity;
import com.jalrarex.aimath.mvp.model.entity.UserSsoLoginEntity;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LoginHomePageRepository implements IModel {
    private IRepositoryManager mManager;

    public LoginHomePageRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 根据手机号，密码登录
     * @param mobile 用户名/手机号
     * @param password 密码
     * @return 网络请求对象
     */
    public Observable<BaseResponse<StudentUser>> doMobileLogin(String mobile, String password){
        // The trailing 1 is a fixed third argument added here, so callers supply only mobile and
        // password.
        return mManager.createRetrofitService(UserService.class).mobileLogin(mobile, password, 1);
    }

    public Observable<BaseResponse<UserSsoLoginEntity>> userRegister(String type, String unionId, String openId, String nickname, String avatar){
        // Arguments keep the service's order: type, unionId, openId, nickname, avatar.
        return mManager.createRetrofitService(UserService.class).userRegister(type, unionId, openId, nickname, avatar);
    }

    public Observable<BaseResponse<UpgradeEntity>> getVersionUpgrade(int version){
        // The fixed "student" string goes with every check, so the caller passes only its int
        // version.
        return mManager.createRetrofitService(CommonService.class).getVersionUpgrade(version, "student");
    }
}
