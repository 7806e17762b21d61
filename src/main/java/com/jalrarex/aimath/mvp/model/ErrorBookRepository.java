package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.ErrorBookEntity;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ErrorBookRepository implements IModel {
    private IRepositoryManager mManager;

    public ErrorBookRepository(IRepositoryManager iRepositoryManager) {
        mManager = iRepositoryManager;
    }

    /**
     * 获取错题本列表
     *
     * @param pageNum
     * @param pageSize
     * @param directory_id
     * @param stage_grade  年级
     */
    public Observable<BaseResponse<ErrorBookEntity>> getErrorBookList(String pageNum, String pageSize, String directory_id, String stage_grade) {
        return mManager.createRetrofitService(UserService.class).getErrorBookList(pageNum, pageSize, directory_id, stage_grade);
    }

    @Override
    public void onDestroy() {

    }

}
