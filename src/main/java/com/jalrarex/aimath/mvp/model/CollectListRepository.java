/*
 * Model for collected papers. It lists collections filtered by grade, keyword and page, collects a
 * paper, and loads the detail of one collected paper. Each call gets the UserService Retrofit
 * proxy and returns its Observable unchanged.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.CollectExerciseDetailEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectResultEntity;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CollectListRepository implements IModel {
    private IRepositoryManager mManager;

    public CollectListRepository(IRepositoryManager iRepositoryManager) {
        mManager = iRepositoryManager;
    }
    /**
     * 获取试卷收藏列表
     *
     * @param gradePhaseId
     * @param keywords
     */
    public Observable<BaseResponse<ExerciseCollectEntity>> getExerciseBankCollectList(String gradePhaseId, String keywords, String page){
        // page is a string like the filters and is forwarded untouched, so the caller keeps track
        // of which page comes next.
        return mManager.createRetrofitService(UserService.class).getExerciseBankCollectList(gradePhaseId, keywords, page);
    }
    /**
     * 收藏试卷
     *
     * @param paperId
     * @param type
     */
    public Observable<BaseResponse<ExerciseCollectResultEntity>> collectExerciseBank(int paperId, String type){
        // paperId is an int here, but exerciseBankInfo takes it as a String, so callers must pass
        // the matching type to each method. type is forwarded unchanged.
        return mManager.createRetrofitService(UserService.class).collectExerciseBank(paperId, type);
    }

    /**
     * 获取收藏试卷详情
     *
     * @param paperId
     */
    public Observable<BaseResponse<CollectExerciseDetailEntity>> exerciseBankInfo(String paperId){
        return mManager.createRetrofitService(UserService.class).exerciseBankInfo(paperId);
    }

    @Override
    public void onDestroy() {

    }

}
