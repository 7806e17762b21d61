/*
 * Presenter for the first step of password reset. It requests an SMS code for a mobile number, and
 * it checks the number together with that code; both calls go through
 * UserResetPassword1Repository. Both requests run on the io scheduler and show loading on the main
 * thread. They set message.what and message.obj in onNext, then hide loading before sending the
 * message back in doFinally. Errors go to the shared RxErrorHandler instead of onNext, leaving
 * message.what as the caller set it.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.UserResetPassword1Repository;
import com.jalrarex.aimath.mvp.model.entity.AuthMsgCodeEntity;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UserResetPassword1Presenter extends BasePresenter<UserResetPassword1Repository> {
    private RxErrorHandler mErrorHandler;

    public UserResetPassword1Presenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(UserResetPassword1Repository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 忘记密码重置第一步校验手机号码用
     *
     * @param message
     */
    public void requestMobileCheck(Message message) {
        IView target = message.getTarget();
        // Positional contract: objs[0] is the mobile number and objs[1] the verification code;
        // both must be non-null.
        String mobile = message.objs[0].toString();
        String vcode = message.objs[1].toString();
        mModel
                .mobileCheck(mobile, vcode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);// 将 Disposable 添加到 CompositeDisposable 中统一管理
                    target.showLoading();// 显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // 指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .doFinally(() -> {
                    target.hideLoading();// 隐藏进度条
                    message.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AuthMsgCodeEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AuthMsgCodeEntity> baseResponse) {
                        //请求成功
                        ArtUtils.snackbarText(baseResponse.getMsg());
                        // Success code 1 with the AuthMsgCodeEntity in obj, failure 0. The server
                        // message is shown either way.
                        message.what = baseResponse.isSuccess() ? 1 : 0;
                        message.obj = baseResponse.getData();
                    }
                });
    }

    /**
     * 重置密码时获取手机验证码
     *
     * @param message
     */
    public void getMobileVcode(Message message) {
        IView target = message.getTarget();
        // objs[0] is the mobile number the code is sent to and must be non-null.
        String mobile = message.objs[0].toString();
        mModel
                .getMobileVcode(mobile)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);// 将 Disposable 添加到 CompositeDisposable 中统一管理
                    target.showLoading();// 显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // 指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//结果在主线程处理
                .doFinally(() -> {
                    target.hideLoading();// 隐藏进度条
                    message.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        //请求成功
                        ArtUtils.snackbarText(baseResponse.getMsg());
                        // Success code 2, distinct from the check's 1, so the two replies carry
                        // different what values; failure gives 0.
                        message.what = baseResponse.isSuccess() ? 2 : 0;
                        message.obj = baseResponse.getData();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup; subscribers are built from this field, so no request
        // should start after onDestroy.
        this.mErrorHandler = null;
    }

}
