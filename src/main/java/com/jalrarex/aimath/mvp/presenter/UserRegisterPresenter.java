/*
 * Presenter for sign-up. It requests an SMS verification code for a mobile number, and it
 * registers the user with that number, code and password; both calls go through
 * UserRegisterRepository. Each request runs on the io scheduler and shows loading on the main
 * thread. It writes a result code and the response data into the caller's Message and sends the
 * message back in doFinally, whether the call succeeded, failed or was disposed. A successful
 * registration stores the token, the completion flag and the user in shared preferences.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.utils.SharedPreferencesUtils;
import com.jalrarex.aimath.mvp.model.UserRegisterRepository;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UserRegisterPresenter extends BasePresenter<UserRegisterRepository> {

    /**
     * Error handler shared by both requests. Errors bypass onNext, so message.what stays as the
     * caller set it.
     */
    private RxErrorHandler mErrorHandler;
    private RxPermissions mRxPermissions;

    public UserRegisterPresenter(AppComponent appComponent, RxPermissions mRxPermissions) {
        super(appComponent.repositoryManager().createRepository(UserRegisterRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.mRxPermissions = mRxPermissions;
    }

    /**
     * 注册用户
     *
     * @param message
     */
    public void requestRegisterUser(Message message) {
        IView target = message.getTarget();
        // Positional contract: mobile, vcode, password. All three must be non-null.
        String mobile = message.objs[0].toString();
        String vcode = message.objs[1].toString();
        String password = message.objs[2].toString();
        mModel
                .doRegister(mobile, vcode, password)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudentUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudentUser> loginBean) {
                        //请求成功
                        ArtUtils.snackbarText(loginBean.getMsg());
                        // Success code 1, failure 0; the server message is shown in both cases.
                        message.what = loginBean.isSuccess() ? 1 : 0;
                        message.obj = loginBean.getData();
                        if (loginBean.isSuccess()) {
                            //保存用户token信息和用户信息
                            SharedPreferencesUtils.putString(Config.getAppContext(), "DATA_TOKEN", loginBean.getData().token);
                            SharedPreferencesUtils.putBoolean(Config.getAppContext(), "DATA_USER_COMPLETED_STATUS", loginBean.getData().isInfoCompleted());
                            SharedPreferencesUtils.putObject(Config.getAppContext(), "DATA_USER_INFO", loginBean.getData());
                        }
                    }
                });
    }

    /**
     * 注册时获取手机验证码
     *
     * @param message
     */
    public void getMobileVcode(Message message) {
        IView target = message.getTarget();
        // objs[0] is the mobile number and must be non-null.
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
                        ArtUtils.snackbarText(baseResponse.getMsg());
                        // Success code 2, distinct from registration's 1, and failure 0. The
                        // server message is shown either way.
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
