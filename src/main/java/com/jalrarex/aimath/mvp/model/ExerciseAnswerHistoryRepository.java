/*
 * Model for a student's past exercise answers. It fetches a paged, filtered history list from
 * CommonService and returns the Observable unchanged.
 */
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
     * @param exerciseBankTypeId
     * @param keywords
     */
    public Observable<BaseResponse<ExerciseAnswerHistoryListEntity>> studentExerciseHistory(String exerciseBankTypeId, String keywords, String page){
        // exerciseBankTypeId, keywords and page are passed through in that order as strings.
        // Unlike the AssignmentList, CollectList and ErrorBook repositories, this list goes
        // through CommonService instead of UserService.
        return mManager.createRetrofitService(CommonService.class).studentExerciseHistory(exerciseBankTypeId, keywords, page);
    }


    @Override
    public void onDestroy() {

    }

}
