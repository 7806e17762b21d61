/*
 * Fetches and submits exercise sets for three flows (knowledge-point practice, arena contests and
 * exercise books) and also uploads files. In each flow a fetch method pairs with a submit method
 * that sends an id followed by exerciseBankIdStr, answerStr and timeStr. Because these are plain
 * strings, any joining of several answers or times into them happens in the caller. Every call
 * goes to UserService except uploadFile, which uses CommonService. The methods return unsubscribed
 * Observables and share only the injected manager.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.CommonService;
import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestAnswerEntity;
import com.jalrarex.aimath.mvp.model.entity.AssignmentExamExerciseEntity;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerEntity;
import com.jalrarex.aimath.mvp.model.entity.FileUploadEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeExerciseEntity;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

public class KnowledgePracticeRepository implements IModel {
    /**
     * Set by the constructor and used by every method to obtain the service proxies.
     */
    private IRepositoryManager mManager;

    public KnowledgePracticeRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {}

    /**
     * Both ints go through unchanged, and getArenaContestExerciseBank returns the same
     * KnowledgeExerciseEntity type for contest exercises.
     */
    public Observable<BaseResponse<KnowledgeExerciseEntity>> getKnowledgeExerciseList(int knowledgeId, int type){
        return mManager.createRetrofitService(UserService.class).getKnowledgeExerciseList(knowledgeId, type);
    }

    /**
     * 提交知识点练习
     * @param knowledgeId 知识点ID
     * @param exerciseBankIdStr
     * @param answerStr 答案
     * @param timeStr 用时
     */
    public  Observable<BaseResponse<ExerciseAnswerEntity>> submitExerciseKnowledge(int knowledgeId, String exerciseBankIdStr, String answerStr, String timeStr){
        return mManager.createRetrofitService(UserService.class).submitExerciseKnowledge(knowledgeId, exerciseBankIdStr, answerStr, timeStr);
    }

    public  Observable<BaseResponse<KnowledgeExerciseEntity>> getArenaContestExerciseBank(int contestId){
        return mManager.createRetrofitService(UserService.class).getArenaContestExerciseBank(contestId);
    }

    /**
     * Uses the same id, exerciseBankIdStr, answerStr, timeStr order as submitExerciseKnowledge. Here
     * the id is a contest id and the result is an ArenaContestAnswerEntity.
     */
    public  Observable<BaseResponse<ArenaContestAnswerEntity>> submitArenaContestExercise(int contestId, String exerciseBankIdStr, String answerStr, String timeStr){
        return mManager.createRetrofitService(UserService.class).submitArenaContestExercise(contestId, exerciseBankIdStr, answerStr, timeStr);
    }

    /**
     * Returns AssignmentExamExerciseEntity rather than KnowledgeExerciseEntity, so exercise-book
     * data has its own shape even though submitExerciseBook answers with the practice result type.
     */
    public  Observable<BaseResponse<AssignmentExamExerciseEntity>> getExerciseBookDetail(int exerciseBookId){
        return mManager.createRetrofitService(UserService.class).getExerciseBookDetail(exerciseBookId);
    }

    /**
     * Uses the id, exerciseBankIdStr, answerStr, timeStr order of the other submit calls. The result
     * type matches submitExerciseKnowledge.
     */
    public  Observable<BaseResponse<ExerciseAnswerEntity>> submitExerciseBook(int bookId, String exerciseBankIdStr, String answerStr, String timeStr){
        return mManager.createRetrofitService(UserService.class).submitExerciseBook(bookId, exerciseBankIdStr, answerStr, timeStr);
    }


    /**
     * Makes the same CommonService upload call as GradeChapterRepository.uploadFile, through this
     * class's own manager reference.
     */
    public Observable<BaseResponse<FileUploadEntity>> uploadFile(MultipartBody.Part file){
        return mManager.createRetrofitService(CommonService.class).uploadFile(file);
    }
}
