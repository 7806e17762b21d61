/*
 * Presenter for the final password-reset step. It sends a pwdcode and a new password through
 * UserResetPassword2Repository on the io scheduler and shows loading on the main thread. In
 * doFinally it hides loading and sends the caller's Message back. onNext only sets message.what, 1
 * on success or 0 otherwise, and shows the server message.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.UserResetPassword2Repository;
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

public class UserResetPassword2Presenter extends BasePresenter<UserResetPassword2Repository> {
    private RxErrorHandler mErrorHandler;

    public UserResetPassword2Presenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(UserResetPassword2Repository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 忘记密码时用的重置密码
     *
     * @param message
     */
    public void requestResetPassword(Message message) {
        IView target = message.getTarget();
        // objs[0] is the pwdcode and objs[1] the new password. Both must be non-null.
        String pwdcode = message.objs[0].toString();
        String password = message.objs[1].toString();
        mModel
                .resetPassword(pwdcode, password)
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
                        // message.obj is never set, so the view gets back whatever obj the caller
                        // put in. On error onNext never runs, so what also stays unchanged.
                        message.what = baseResponse.isSuccess() ? 1 : 0;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base cleanup; no request should be started once the presenter is
        // destroyed.
        this.mErrorHandler = null;
    }

}
