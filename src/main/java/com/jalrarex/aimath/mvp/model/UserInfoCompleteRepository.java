/*
 * Groups the profile requests: lookup lists for grades, regions and schools, the member-info
 * completion submit, and member info, balance, feedback and exercise statistics. Lookup data comes
 * from CommonService, while member-specific calls go to UserService. Each method forwards its
 * arguments unchanged and returns an unsubscribed Observable. Any ordering, such as loading lists
 * before submitting the chosen ids, is therefore left to the caller.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.CommonService;
import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.GradeEntity;
import com.jalrarex.aimath.mvp.model.entity.MyBalance;
import com.jalrarex.aimath.mvp.model.entity.MyStatisticsEntity;
import com.jalrarex.aimath.mvp.model.entity.RegionEntity;
import com.jalrarex.aimath.mvp.model.entity.SchoolEntity;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class UserInfoCompleteRepository implements IModel {
    private IRepositoryManager mManager;

    public UserInfoCompleteRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Sends three region ids, a school name rather than a school id, a grade id, the real name and
     * a gender id to UserService.completeMemberInfo, and the reply is the updated StudentUser.
     */
    public Observable<BaseResponse<StudentUser>> doCompleteMemberInfo(int provinceId, int cityId,
                                                                      int districtId, String schoolName,
                                                                      int gradeId, String realname,
                                                                      int genderId){
        // Arguments keep the declared order, and nothing here checks them.
        return mManager.createRetrofitService(UserService.class).completeMemberInfo(provinceId, cityId,
                districtId, schoolName, gradeId, realname, genderId);
    }

    public Observable<BaseResponse<List<GradeEntity>>> getGradeList(){
        return mManager.createRetrofitService(CommonService.class).getGradeList();
    }

    /**
     * parentId goes to CommonService unchanged, and the reply is a list of RegionEntity.
     */
    public Observable<BaseResponse<List<RegionEntity>>> getRegionList(int parentId){
        return mManager.createRetrofitService(CommonService.class).getRegionList(parentId);
    }

    /**
     * Lookup filtered by region. The ids and keyWord go through unchanged, and keyWord is
     * neither trimmed nor checked here.
     */
    public Observable<BaseResponse<List<SchoolEntity>>> getSchoolList(int provinceId, int cityId, int districtId, String keyWord){
        return mManager.createRetrofitService(CommonService.class).getSchoolList(provinceId, cityId, districtId, keyWord);
    }

    /**
     * Makes the same UserService call as SplashRepository.getMemberInfo.
     */
    public Observable<BaseResponse<StudentUser>> getMemberInfo(){
        return  mManager.createRetrofitService(UserService.class).getMemberInfo();
    }

    public Observable<BaseResponse<MyBalance>> getMyBalance(){
        return  mManager.createRetrofitService(UserService.class).getMyBalance();
    }

    /**
     * content is sent unchanged, and the reply is read only as a raw BaseResponse.
     */
    public Observable<BaseResponse> doFeedback(String content){
        return  mManager.createRetrofitService(UserService.class).doFeedback(content);
    }

    /**
     * Takes no arguments, and the reply is a MyStatisticsEntity.
     */
    public Observable<BaseResponse<MyStatisticsEntity>> getExerciseStatistics(){
        return mManager.createRetrofitService(UserService.class).getExerciseStatistics();
    }
}
