/*
 * Model for two kinds of paged list-and-detail content, articles and tasks. getArticleList and
 * getTaskList each return a page as a Common2PopupListEntity. The matching detail method returns
 * one Common2PopupEntity by id, and every call goes through UserService and returns its Observable
 * unchanged.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.Common2PopupEntity;
import com.jalrarex.aimath.mvp.model.entity.Common2PopupListEntity;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class Common2PopupDetailRepository implements IModel {
    private IRepositoryManager mManager;

    public Common2PopupDetailRepository(IRepositoryManager iRepositoryManager) {
        mManager = iRepositoryManager;
    }

    public Observable<BaseResponse<Common2PopupListEntity>> getArticleList(int type, int page) {
        // Article lists are filtered by type as well as page, while getTaskList takes only the
        // page.
        return mManager.createRetrofitService(UserService.class).getArticleList(type, page);
    }

    public Observable<BaseResponse<Common2PopupEntity>> getArticleDetail(int id) {
        return mManager.createRetrofitService(UserService.class).getArticleDetail(id);
    }

    public Observable<BaseResponse<Common2PopupListEntity>> getTaskList(int page) {
        return mManager.createRetrofitService(UserService.class).getTaskList(page);
    }

    public Observable<BaseResponse<Common2PopupEntity>> getTaskDetail(int id) {
        return mManager.createRetrofitService(UserService.class).getTaskDetail(id);
    }


    @Override
    public void onDestroy() {
    }

}
