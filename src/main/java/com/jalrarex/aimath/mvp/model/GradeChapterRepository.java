/*
 * Wraps the grade, chapter, knowledge-point, avatar, upload and VIP guide endpoints as RxJava
 * Observables for a presenter. Each method gets a Retrofit service from the shared
 * IRepositoryManager and passes its arguments through unchanged. The two chapter list methods are
 * the exception: they choose between an id-filtered call and an unfiltered one. Nothing here
 * subscribes or caches, and the only state is the manager reference, so the caller decides when
 * the request runs and on which scheduler.
 */
package com.jalrarex.aimath.mvp.model;

import com.lxj.xpopup.entity.AttchEntity;
import com.jalrarex.aimath.mvp.model.api.service.CommonService;
import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.FileUploadEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeCheckPointEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeEntity;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;
import com.jalrarex.aimath.mvp.model.entity.VipEntity;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

public class GradeChapterRepository implements IModel {
    /**
     * Set once by the constructor and read by every method, so it must be non-null before any
     * request is built.
     */
    private IRepositoryManager mManager;

    public GradeChapterRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Empty because the only state is the manager reference, and this class does not own it.
     */
    @Override
    public void onDestroy() {}

    /**
     * 根据年级ID获取章节列表
     */
    public Observable<BaseResponse<List<AttchEntity>>> getChapterGradeList(int gradeId){
        // Only a positive id selects the filtered call: 3 calls getChapterGradeList(3), while 0 or
        // a negative id calls the no-argument overload.
        if (gradeId > 0){
            return  mManager.createRetrofitService(CommonService.class).getChapterGradeList(gradeId);
        }else {
            return  mManager.createRetrofitService(CommonService.class).getChapterGradeList();
        }
    }

    /**
     * 根据年级ID 获取 浏览知识点列表
     * @param gradeId 年级id
     * @return 网络请求
     */
    public Observable<BaseResponse<List<AttchEntity>>> getChapterList(int gradeId){
        // Same rule as getChapterGradeList: 5 is passed through, while 0 or below falls back to
        // the unfiltered overload.
        if (gradeId > 0){
            return mManager.createRetrofitService(CommonService.class).getChapterList(gradeId);
        }else {
            return mManager.createRetrofitService(CommonService.class).getChapterList();
        }
    }

    /**
     * 根据章节ID， 获取 知识点列表
     */
    public Observable<BaseResponse<List<KnowledgeEntity>>> getChapterKnowledgeList(int chapterId){
        return mManager.createRetrofitService(CommonService.class).getChapterKnowledgeList(chapterId);
    }



    /**
     * 获取知识点 考查点信息
     */
    public Observable<BaseResponse<KnowledgeCheckPointEntity>> getKnowledgeCheckPointInfo(int knowledgeId){
        return mManager.createRetrofitService(UserService.class).getKnowledgeCheckPointInfo(knowledgeId);
    }

    /**
     * Both ids go to UserService unchanged, and the reply is read only as a raw BaseResponse with
     * no typed body.
     */
    public Observable<BaseResponse> saveGradeChapterSelect(int gradeId, int chapterId){
        return mManager.createRetrofitService(UserService.class).saveGradeChapterSelect(gradeId, chapterId);
    }

    /**
     * header is sent to UserService as given, and the reply carries the updated StudentUser.
     */
    public Observable<BaseResponse<StudentUser>> updateMemberHeader(String header){
        return mManager.createRetrofitService(UserService.class).updateMemberHeader(header);
    }

    /**
     * The caller builds the multipart part, and it goes to CommonService rather than the
     * UserService used by the profile calls.
     */
    public Observable<BaseResponse<FileUploadEntity>> uploadFile(MultipartBody.Part file){
        return mManager.createRetrofitService(CommonService.class).uploadFile(file);
    }

    public Observable<BaseResponse<VipEntity>> getVipGuide(){
        return mManager.createRetrofitService(CommonService.class).getVipGuide();
    }
}
