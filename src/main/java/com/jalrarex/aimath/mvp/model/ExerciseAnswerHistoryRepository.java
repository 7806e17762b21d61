package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.CommonService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerHistoryListEntity;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ExerciseAnswerHistoryRepository implements IModel {
    private IRepositoryManager mManager;

    public ExerciseAnswerHistoryRepository(IRepositoryManager iRepositoryManager) {
        mManager = iRepositoryManager;
    }

    /**
     * 历史答题列表
     *
     * @param page
     * @param limit
     */
    public Observable<BaseResponse<ExerciseAnswerHistoryListEntity>> studentExerciseHistory(String page, String limit, String answerNumber){
        return mManager.createRetrofitService(CommonService.class).studentExerciseHistory(page, limit, answerNumber);
    }


    @Override
    public void onDestroy() {

    }

}
