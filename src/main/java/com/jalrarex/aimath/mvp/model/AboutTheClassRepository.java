/*
 * Model for the class-invitation request. It gets the UserService Retrofit proxy from the
 * repository manager and returns the inviteCourser Observable without changing it.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AboutTheClassRepository implements IModel {
    private IRepositoryManager mManager;

    public AboutTheClassRepository(IRepositoryManager iRepositoryManager){
        mManager = iRepositoryManager;
    }

    /**
     * Both strings go to the service exactly as given. The request is made when the caller
     * subscribes.
     */
    public Observable<BaseResponse> inviteCourser(String require, String date) {
        return mManager.createRetrofitService(UserService.class).inviteCourser(require, date);
    }

    @Override
    public void onDestroy() {

    }

}
