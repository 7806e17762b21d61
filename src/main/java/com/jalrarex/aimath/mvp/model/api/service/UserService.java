/*
 * Retrofit declarations for student accounts and learning: password changes, login and
 * registration, social login and mobile binding, profile, articles, messages, tasks, rankings,
 * knowledge tests, assignments, favorites, error book and arena contests. GET methods pass
 * arguments as query parameters, and @FormUrlEncoded POST methods pass them as body fields; each
 * returns an Observable of BaseResponse. socialBindMobile takes the same five social fields as the
 * social-login userRegister overload, plus the mobile credentials. getMyExerciseBookList and
 * getErrorBookList call the same studentExamList path with different filters and parse the reply
 * into different entity types.
 */
package com.jalrarex.aimath.mvp.model.api.service;

import com.jalrarex.aimath.mvp.model.entity.ArenaContestAnswerEntity;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestDetailEntity;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestListEntity;
import com.jalrarex.aimath.mvp.model.entity.AssignmentExamExerciseEntity;
import com.jalrarex.aimath.mvp.model.entity.AssignmentExamExerciseExplainEntity;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.CollectExerciseDetailEntity;
import com.jalrarex.aimath.mvp.model.entity.Common2PopupEntity;
import com.jalrarex.aimath.mvp.model.entity.Common2PopupListEntity;
import com.jalrarex.aimath.mvp.model.entity.ErrorBookEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseBookListEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectResultEntity;
import com.jalrarex.aimath.mvp.model.entity.GradePhaseEntity;
import com.jalrarex.aimath.mvp.model.entity.HomeIndexPopupEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeCheckPointEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeExerciseEntity;
import com.jalrarex.aimath.mvp.model.entity.MessageListEntity;
import com.jalrarex.aimath.mvp.model.entity.MessageStatEntity;
import com.jalrarex.aimath.mvp.model.entity.MyBalance;
import com.jalrarex.aimath.mvp.model.entity.MyStatisticsEntity;
import com.jalrarex.aimath.mvp.model.entity.RankEntity;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;
import com.jalrarex.aimath.mvp.model.entity.UserSsoLoginEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {

    /**
     * 全局部分
     */
    @FormUrlEncoded
    @POST("/api/common/passwordNew")
    Observable<BaseResponse> resetPassword(@Field("pwdcode") String pwdcode, @Field("password") String password,
                                           @Field("password_confirmation") String password_confirmation);

    /**
     * Sends the new password and its confirmation; unlike resetPassword, no pwdcode field is sent.
     */
    @FormUrlEncoded
    @POST("/api/common/passwordModify")
    Observable<BaseResponse> modifyPassword(@Field("password") String password, @Field("password_confirmation") String password_confirmation);

    /**
     * Both ids go as primitive int form fields, so they are always sent and neither can be left
     * out.
     */
    @FormUrlEncoded
    @POST("/api/common/saveGradeChapterSelect")
    Observable<BaseResponse> saveGradeChapterSelect(@Field("grade_id") int grade_id, @Field("chapter_id") int chapter_id);

    /**
     * 登录注册部分
     */
    @FormUrlEncoded
    @POST("/api/common/mobileLogin")
    Observable<BaseResponse<StudentUser>> mobileLogin(@Field("mobile") String mobile, @Field("password") String password, @Field("role") int role);

    /**
     * Posts the same role field as mobileLogin, together with the captcha and the password entered
     * twice.
     */
    @FormUrlEncoded
    @POST("/api/common/register")
    Observable<BaseResponse<StudentUser>> userRegister(@Field("mobile") String mobile, @Field("mobile_captcha") String mobile_captcha, @Field("password") String password, @Field("password_confirmation") String password_confirmation, @Field("role") int role);

    /**
     * Both userRegister overloads take five arguments and differ only in the last one's type: an
     * int role picks /register, while a String avatar picks /socialLogin and a UserSsoLoginEntity
     * reply.
     */
    @FormUrlEncoded
    @POST("/api/common/socialLogin")
    Observable<BaseResponse<UserSsoLoginEntity>> userRegister(
            @Field("type") String type,
            @Field("unionid") String unionid,
            @Field("openid") String openid,
            @Field("nickname") String nickname,
            @Field("avatar") String avatar
    );

    /**
     * 登录成功后，完成手机号绑定，则完成第三方与手机号登录的合并
     *
     * @param mobile                 手机号
     * @param mobile_captcha         验证码
     * @param password               密码
     * @param password_confirmation  密码确认
     * @param type                   （如果是微信）wechat,
     */
    @FormUrlEncoded
    @POST("/api/common/socialBindMobile")
    Observable<BaseResponse<StudentUser>> socialBindMobile(
            @Field("mobile") String mobile,
            @Field("mobile_captcha") String mobile_captcha,
            @Field("password") String password,
            @Field("password_confirmation") String password_confirmation,
            @Field("type") String type,
            @Field("unionid") String unionid,
            @Field("openid") String openid,
            @Field("nickname") String nickname,
            @Field("avatar") String avatar
    );

    /**
     * 个人中心部分
     */
    @GET("/api/common/memberInfo")
    Observable<BaseResponse<StudentUser>> getMemberInfo();

    /**
     * 更新头像
     */
    @FormUrlEncoded
    @POST("/api/common/memberInfoUpdate")
    Observable<BaseResponse<StudentUser>> updateMemberHeader(
            @Field("avatar") String avatar
    );

    /**
     * 更新个人信息（姓名，昵称，性别）
     */
    @FormUrlEncoded
    @POST("/api/common/memberInfoUpdate")
    Observable<BaseResponse<StudentUser>> updateMemberInfo(
            @Field("realname") String realname,
            @Field("nickname") String nickname,
            @Field("sex") int sex
    );

    /**
     * 完善会员信息
     */
    @FormUrlEncoded
    @POST("/api/common/memberInfoComplete")
    Observable<BaseResponse<StudentUser>> completeMemberInfo(@Field("province_id") int province_id, @Field("city_id") int city_id
            , @Field("district_id") int district_id, @Field("school") String school, @Field("grade_id") int grade_id,
                                                             @Field("realname") String realname, @Field("sex") int sex);

    /**
     * Posts the feedback text as a single content field, and the reply declares no typed data.
     */
    @FormUrlEncoded
    @POST("/api/common/feedback")
    Observable<BaseResponse> doFeedback(@Field("content") String content);

    /**
     * require and date are sent as plain strings, so the date's format is whatever the caller
     * passes.
     */
    @FormUrlEncoded
    @POST("/api/common/inviteCourser")
    Observable<BaseResponse> inviteCourser(@Field("require") String require, @Field("date") String date);

    @GET("/api/common/myBalance")
    Observable<BaseResponse<MyBalance>> getMyBalance();

    /**
     * 获取文章列表和详情
     */
    @GET("/api/common/articleDetail")
    Observable<BaseResponse<Common2PopupEntity>> getArticleDetail(@Query("id") int id);

    /**
     * Paged by an int page. The article and task endpoints share reply shapes: lists parse into
     * Common2PopupListEntity and details into Common2PopupEntity.
     */
    @GET("/api/common/articleList")
    Observable<BaseResponse<Common2PopupListEntity>> getArticleList(@Query("type") int type, @Query("page") int page);

    /**
     * 消息部分
     */
    @GET("/api/common/studentMessageList")
    Observable<BaseResponse<MessageListEntity>> getStudentMessageList(@Query("page") String page);

    @GET("/api/common/studentNewMessageStat")
    Observable<BaseResponse<MessageStatEntity>> getStudentNewMessageStat();

    /**
     * 通知接口
     */
    @GET("/api/common/taskDetail")
    Observable<BaseResponse<Common2PopupEntity>> getTaskDetail(@Query("id") int id);

    /**
     * Task paging uses an int page, while the message list above passes page as a String; both
     * reach the server as the same query text.
     */
    @GET("/api/common/taskList")
    Observable<BaseResponse<Common2PopupListEntity>> getTaskList(@Query("page") int page);

    /**
     * 排行榜部分
     */
    @GET("/api/common/studentExerciseRanking")
    Observable<BaseResponse<RankEntity>> getRankingList(@Query("type") String type, @Query("time") String time);

    /**
     * 我的统计
     */
    @GET("/api/student/myExerciseStatistics")
    Observable<BaseResponse<MyStatisticsEntity>> getExerciseStatistics();

    /**
     * 首页
     */
    @GET("/api/student/index")
    Observable<BaseResponse<GradePhaseEntity>> getHomeIndex();

    @GET("/api/student/indexPopup")
    Observable<BaseResponse<HomeIndexPopupEntity>> getHomeIndexPopup();

    /**
     * 知识点测试
     */
    @GET("/api/common/knowledgeCheckpointInfo")
    Observable<BaseResponse<KnowledgeCheckPointEntity>> getKnowledgeCheckPointInfo(@Query("chapter_id") int chapter_id);

    /**
     * Fetches exercises for a chapter_id and type_id; the submission below answers them with
     * chapter_id and three string fields.
     */
    @GET("/api/common/knowledgeExam")
    Observable<BaseResponse<KnowledgeExerciseEntity>> getKnowledgeExerciseList(@Query("chapter_id") int chapter_id, @Query("type_id") int type_id);

    /**
     * Sends the chapter id with three string fields named for exercise ids, answers and times.
     * submitExerciseBook and submitArenaContestExercise send the same three fields, but this
     * call's reply is ExerciseAnswerEntity.
     */
    @FormUrlEncoded
    @POST("/api/common/knowledgeExamSubmit")
    Observable<BaseResponse<ExerciseAnswerEntity>> submitExerciseKnowledge(
            @Field("chapter_id") int chapter_id, @Field("exercise_bank_id_str") String exercise_bank_id_str,
            @Field("answer_str") String answer_str, @Field("time_str") String time_str);

    /**
     * 作业测试
     */
    @GET("/api/common/studentExamList")
    Observable<BaseResponse<ExerciseBookListEntity>> getMyExerciseBookList(@Query("exam_type_id") String exam_type_id, @Query("keywords") String keywords, @Query("status") String status, @Query("page") String page);

    /**
     * Takes student_exam_id as an int, while the explanation call takes it as a String; an id of
     * 42 reaches the server as the query text 42 either way.
     */
    @GET("/api/common/studentExamExerciseList")
    Observable<BaseResponse<AssignmentExamExerciseEntity>> getExerciseBookDetail(@Query("student_exam_id") int student_exam_id);

    @GET("/api/common/studentExamInfo")
    Observable<BaseResponse<AssignmentExamExerciseExplainEntity>> getExerciseBookExplain(@Query("student_exam_id") String student_exam_id);

    /**
     * Submits an assignment keyed by the int student_exam_id, with the same three string fields as
     * the knowledge submission.
     */
    @FormUrlEncoded
    @POST("/api/common/workExamSubmit")
    Observable<BaseResponse<ExerciseAnswerEntity>> submitExerciseBook(
            @Field("student_exam_id") int student_exam_id, @Field("exercise_bank_id_str") String exercise_bank_id_str,
            @Field("answer_str") String answer_str, @Field("time_str") String time_str);

    /**
     * 练习收藏
     */
    @FormUrlEncoded
    @POST("/api/common/exerciseBankCollect")
    Observable<BaseResponse<ExerciseCollectResultEntity>> collectExerciseBank(@Field("exercise_bank_id") int exercise_bank_id, @Field("type") String type);

    /**
     * All three filters are Strings, and Retrofit drops a null one from the query, so callers can
     * leave out grade_phase_id or keywords.
     */
    @GET("/api/common/exerciseBankCollectList")
    Observable<BaseResponse<ExerciseCollectEntity>> getExerciseBankCollectList(@Query("grade_phase_id") String grade_phase_id, @Query("keywords") String keywords, @Query("page") String page);

    /**
     * exercise_bank_id goes as a String here, though collectExerciseBank takes it as an int.
     */
    @GET("/api/common/exerciseBankInfo")
    Observable<BaseResponse<CollectExerciseDetailEntity>> exerciseBankInfo(@Query("exercise_bank_id") String exercise_bank_id);

    /**
     * 错题本
     */
    @GET("/api/common/studentExamList")
    Observable<BaseResponse<ErrorBookEntity>> getErrorBookList(
            @Query("grade_phase_id") String grade_phase_id,
            @Query("error_flag") String error_flag,
            @Query("keywords") String keywords,
            @Query("page") String page
    );

    /**
     * 竞技场赛事列表
     */
    @GET("/api/v1/student/arena_contest_list")
    Observable<BaseResponse<ArenaContestListEntity>> getArenaContestList(@Query("page") int page);

    /**
     * 竞技场赛事详情
     */
    @GET("/api/v1/student/arena_contest_detail")
    Observable<BaseResponse<ArenaContestDetailEntity>> getArenaContestDetail(@Query("arena_contest_id") int arena_contest_id);

    /**
     * 赛事考试
     * 赛事知识点以及題目
     */
    @GET("/api/v1/student/arena_contest_exercise_bank")
    Observable<BaseResponse<KnowledgeExerciseEntity>> getArenaContestExerciseBank(@Query("arena_contest_id") int arena_contest_id);

    /**
     * 竞赛题目提交
     * 包括所有題目答案，答題所消耗的時間，賽事的ID
     */
    @FormUrlEncoded
    @POST("/api/v1/student/arena_contest_exercise_post")
    Observable<BaseResponse<ArenaContestAnswerEntity>> submitArenaContestExercise(
            @Field("arena_contest_id") int arena_contest_id, @Field("exercise_bank_id_str") String exercise_bank_id_str,
            @Field("answer_str") String answer_str, @Field("time_str") String time_str);
}
