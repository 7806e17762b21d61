/*
 * Model for the error book list. It forwards grade, error flag, keyword and page filters to
 * UserService and returns the paged ErrorBookEntity Observable.
 */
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
     * @param gradePhaseId  年级
     * @param errorFlag
     * @param keywords
     * @param page
     */
    public Observable<BaseResponse<ErrorBookEntity>> getErrorBookList(String gradePhaseId, String errorFlag, String keywords, String page) {
        // Each argument is a string sent in the given order. Blank or null filters are not checked
        // here and reach the service as they are.
        return mManager.createRetrofitService(UserService.class).getErrorBookList(gradePhaseId, errorFlag, keywords, page);
    }

    @Override
    public void onDestroy() {

    }

}
