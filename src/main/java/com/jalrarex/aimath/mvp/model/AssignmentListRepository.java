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
    * @param pageNum
    * @param pageSize
    * @param status
    */
   public Observable<BaseResponse<ExerciseBookListEntity>> getMyExerciseBookList(String pageNum, String pageSize, String status, String submitExercise){
       return mManager.createRetrofitService(UserService.class).getMyExerciseBookList(pageNum, pageSize, status, submitExercise);
   }


    @Override
    public void onDestroy() {

    }

}
