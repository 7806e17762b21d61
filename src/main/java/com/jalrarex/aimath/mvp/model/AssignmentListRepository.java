/*
 * Model for the homework list screen. It forwards one filtered, paged list query to UserService
 * and returns that Observable to the caller.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.ExerciseBookListEntity;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AssignmentListRepository implements IModel {
    private IRepositoryManager mManager;

    public AssignmentListRepository(IRepositoryManager iRepositoryManager){
        mManager = iRepositoryManager;
    }


   /**
    *  获取作业列表
    *
    * @param examTypeId
    * @param keywords
    * @param status
    */
   public Observable<BaseResponse<ExerciseBookListEntity>> getMyExerciseBookList(String examTypeId, String keywords, String status, String page){
       // All four arguments, including the page number, are strings passed through unchanged in
       // the order the service expects. No defaults are applied here for empty or null values.
       return mManager.createRetrofitService(UserService.class).getMyExerciseBookList(examTypeId, keywords, status, page);
   }


    @Override
    public void onDestroy() {

    }

}
