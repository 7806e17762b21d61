/*
 * Retrofit declarations for shared lookups, phone verification, file upload, membership, ordering
 * and exercise records. Each method only describes a request, and each response arrives wrapped in
 * BaseResponse. Every path begins with a slash, so Retrofit resolves it from the host root of its
 * base URL rather than appending it to a base path.
 */
package com.jalrarex.aimath.mvp.model.api.service;

import com.lxj.xpopup.entity.AttchEntity;
import com.jalrarex.aimath.mvp.model.entity.AuthMsgCodeEntity;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.DiamondDescriptionEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerHistoryListEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseExplainEntity;
import com.jalrarex.aimath.mvp.model.entity.FileUploadEntity;
import com.jalrarex.aimath.mvp.model.entity.GradeEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeEntity;
import com.jalrarex.aimath.mvp.model.entity.OrderEntity;
import com.jalrarex.aimath.mvp.model.entity.RegionEntity;
import com.jalrarex.aimath.mvp.model.entity.SchoolEntity;
import com.jalrarex.aimath.mvp.model.entity.UpgradeEntity;
import com.jalrarex.aimath.mvp.model.entity.VipEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CommonService {

    /**
     * 公共接口部分
     */
    @GET("/api/common/gradeList")
    Observable<BaseResponse<List<GradeEntity>>> getGradeList();

    @GET("/api/common/regionList")
    Observable<BaseResponse<List<RegionEntity>>> getRegionList(@Query("pid") int pid);

    /**
     * Retrofit leaves a query parameter out when its value is null, so a null name sends only the
     * three int ids, which are always sent.
     */
    @GET("/api/common/schoolList")
    Observable<BaseResponse<List<SchoolEntity>>> getSchoolList(@Query("province_id") int province_id, @Query("city_id") int city_id
            , @Query("district_id") int district_id, @Query("name") String name);

    /**
     * This overload and the next share one path: this one sends no grade_id and the next adds it,
     * so the overload chosen decides whether grade_id reaches the server.
     */
    @GET("/api/common/chapterList")
    Observable<BaseResponse<List<AttchEntity>>> getChapterList();

    @GET("/api/common/chapterList")
    Observable<BaseResponse<List<AttchEntity>>> getChapterList(@Query("grade_id") int grade_id);

    /**
     * As with the chapter list, this overload omits grade_phase_id and the next one sends it.
     */
    @GET("/api/common/chapterGradeList")
    Observable<BaseResponse<List<AttchEntity>>> getChapterGradeList();

    @GET("/api/common/chapterGradeList")
    Observable<BaseResponse<List<AttchEntity>>> getChapterGradeList(@Query("grade_phase_id") int grade_phase_id);

    @GET("/api/common/knowledgeList")
    Observable<BaseResponse<List<KnowledgeEntity>>> getChapterKnowledgeList(@Query("chapter_id") int chapter_id);

    @GET("/api/common/versionUpgrade")
    Observable<BaseResponse<UpgradeEntity>> getVersionUpgrade(@Query("versionCode") int versionCode, @Query("app") String app);

    /**
     * Declared with a raw BaseResponse, so no type is given for the reply's data.
     */
    @GET("/api/common/mobileVcode")
    Observable<BaseResponse> getMobileVcode(@Query("mobile") String mobile);

    /**
     * Form-encoded POST: mobile and mobile_captcha travel in the request body, not the URL, and
     * the reply is parsed as AuthMsgCodeEntity.
     */
    @FormUrlEncoded
    @POST("/api/common/mobileCheck")
    Observable<BaseResponse<AuthMsgCodeEntity>> mobileCheck(@Field("mobile")String mobile, @Field("mobile_captcha")String mobile_captcha);


    @Multipart
    @POST("/api/common/fileUpload")
    Observable<BaseResponse<FileUploadEntity>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 会员信息
     */
    @GET("/api/common/goods/vip")
    Observable<BaseResponse<VipEntity>> getVipGuide();

    /**
     * Unlike the other paths here, this one sits under /api/v1/student. Form fields carry each
     * value's string form, so a price of 30f goes out as 30.0 and days of 365 as 365.
     */
    @FormUrlEncoded
    @POST("/api/v1/student/order_create")
    Observable<BaseResponse<OrderEntity>> createOrder(@Field("goods_name") String goods_name, @Field("price") float price, @Field("days") int days);

    /**
     * 获取答案
     */
    @GET("/api/common/studentExerciseHistory")
    Observable<BaseResponse<ExerciseAnswerHistoryListEntity>> studentExerciseHistory(
            @Query("exercise_bank_type_id") String exercise_bank_type_id,
            @Query("keywords") String keywords,
            @Query("page") String page
    );

    /**
     * 题库解析
     */
    @GET("/api/common/studentExamExerciseInfo")
    Observable<BaseResponse<ExerciseExplainEntity>> studentExamExerciseInfo(
            @Query("student_exercise_id") String student_exercise_id
    );


    /**
     * 钻石说明
     */
    @GET("/api/common/diamondDescription")
    Observable<BaseResponse<DiamondDescriptionEntity>> diamondDescription(
            @Query("type") String type
    );

}
