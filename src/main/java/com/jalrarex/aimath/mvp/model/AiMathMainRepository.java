/*
 * Model behind the main screen, covering account, home page, popup, avatar, upload, VIP, order,
 * upgrade, message-count and diamond-rule requests. Each method asks the repository manager for a
 * UserService or CommonService Retrofit proxy and returns that call's Observable. None of them
 * adds caching, mapping or error handling, so the subscriber has to deal with failures. The only
 * state is the injected manager, so onDestroy has nothing to release.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.CommonService;
import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.DiamondDescriptionEntity;
import com.jalrarex.aimath.mvp.model.entity.FileUploadEntity;
import com.jalrarex.aimath.mvp.model.entity.GradePhaseEntity;
import com.jalrarex.aimath.mvp.model.entity.HomeIndexPopupEntity;
import com.jalrarex.aimath.mvp.model.entity.MessageStatEntity;
import com.jalrarex.aimath.mvp.model.entity.OrderEntity;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;
import com.jalrarex.aimath.mvp.model.entity.UpgradeEntity;
import com.jalrarex.aimath.mvp.model.entity.VipEntity;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;

public class AiMathMainRepository implements IModel {
    private IRepositoryManager mManager;

    public AiMathMainRepository(IRepositoryManager iRepositoryManager){
        mManager = iRepositoryManager;
    }

    /**
     * 获取账户信息
     */
    public Observable<BaseResponse<StudentUser>> getMemberInfo() {
        return mManager.createRetrofitService(UserService.class).getMemberInfo();
    }


    /**
     * 获取首页数据
     */
    public Observable<BaseResponse<GradePhaseEntity>> getHomeIndex() {
        return mManager.createRetrofitService(UserService.class).getHomeIndex();
    }

    /**
     * 获取弹窗
     */
    public Observable<BaseResponse<HomeIndexPopupEntity>> getHomeIndexPopup() {
        return mManager.createRetrofitService(UserService.class).getHomeIndexPopup();
    }


    /**
     * 设置用户头像
     * @param headUrl
     */
    public Observable<BaseResponse<StudentUser>> updateMemberHeader(String headUrl){
        return mManager.createRetrofitService(UserService.class).updateMemberHeader(headUrl);
    }

    /**
     * 上传文件
     * @param file
     */
    public Observable<BaseResponse<FileUploadEntity>> uploadFile(MultipartBody.Part file){
        // The caller builds the multipart part, including its form name and body, and this method
        // only forwards it to CommonService.
        return mManager.createRetrofitService(CommonService.class).uploadFile(file);
    }
     /**
     * 获取会员信息
     */
    public Observable<BaseResponse<VipEntity>> getVipGuide() {
        return mManager.createRetrofitService(CommonService.class).getVipGuide();
    }

    /**
     * 生成订单
     * @param type
     * @param money
     */
    public Observable<BaseResponse<OrderEntity>> createOrder(String type, float money, int coupon) {
        // type, money and coupon are forwarded unchanged. money stays a float and is not rounded
        // here.
        return mManager.createRetrofitService(CommonService.class).createOrder(type, money, coupon);
    }
    /**
     * 版本升级
     */
    public Observable<BaseResponse<UpgradeEntity>> getVersionUpgrade(int versionCode) {
        // The second argument is always the fixed string "student". versionCode is whatever the
        // caller supplies. The resulting UpgradeEntity is the type that
        // UpgradeManager.promptUpgrade turns into a DownloadInfo.
        return mManager.createRetrofitService(CommonService.class).getVersionUpgrade(versionCode, "student");
    }

    /**
     * 获取学生的未读消息数
     */
    public Observable<BaseResponse<MessageStatEntity>> getStudentNewMessageStat() {
        return mManager.createRetrofitService(UserService.class).getStudentNewMessageStat();
    }

    /**
     * 获取钻石获取规则
     */
    public Observable<BaseResponse<DiamondDescriptionEntity>> diamondDescription(String code) {
        // code is passed through unchanged, and the result comes back as a
        // DiamondDescriptionEntity.
        return mManager.createRetrofitService(CommonService.class).diamondDescription(code);
    }


    @Override
    public void onDestroy() {

    }

}
