/*
 * Fetches answer explanations for exercise books and exam papers, and sends a collect request for
 * a single exercise. The two explanation calls both take string ids but use different services:
 * exercise books go through UserService and exam papers through CommonService, each returning its
 * own entity type. Every method returns an unsubscribed Observable.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.CommonService;
import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.AssignmentExamExerciseExplainEntity;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectResultEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseExplainEntity;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PracticeParseRepository implements IModel {
    private IRepositoryManager mManager;

    public PracticeParseRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {}

    /**
     * 获取练习册的答案详解
     * @param exercisenoId 答卷ID
     */
    public Observable<BaseResponse<AssignmentExamExerciseExplainEntity>> getExerciseBookExplain(String exercisenoId){
        return mManager.createRetrofitService(UserService.class).getExerciseBookExplain(exercisenoId);
    }

    /**
     * type is passed in explicitly by the caller rather than taken from this class.
     */
    public Observable<BaseResponse<ExerciseCollectResultEntity>> collectExerciseBank(int exerciseBankId, String type){
        // The id and type go to UserService unchanged, and the reply is an
        // ExerciseCollectResultEntity.
        return mManager.createRetrofitService(UserService.class).collectExerciseBank(exerciseBankId, type);
    }


    /**
     * 查看答卷 答案详解
     * @param examnoId 答卷ID
     */
    public Observable<BaseResponse<ExerciseExplainEntity>> studentExamExerciseInfo(String examnoId){
        return mManager.createRetrofitService(CommonService.class).studentExamExerciseInfo(examnoId);
    }
}
