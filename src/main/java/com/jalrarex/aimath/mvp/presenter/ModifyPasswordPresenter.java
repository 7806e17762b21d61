/*
 * Sends a new password to the server and reports the outcome to the view through the Message.
 * objs[0] holds the password and is stringified, so null throws before anything starts. The
 * reply's message is shown on both success and failure, and what is set to 1 or 0.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.ModifyPasswordRepository;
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

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordRepository> {
    private RxErrorHandler mErrorHandler;

    public ModifyPasswordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ModifyPasswordRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void modifyPassword(Message msg) {
        IView iView = msg.getTarget();
        String newPwd = msg.objs[0].toString();
        mModel.modifyPassword(newPwd).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
            iView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Here the Message reaches its target before hideLoading runs, the reverse of
                    // LoginHomePagePresenter, so the view handles the result while the indicator
                    // is still shown.
                    msg.handleMessageToTarget();
                    iView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse tBaseResponse) {
                        ArtUtils.snackbarText(tBaseResponse.getMsg());
                        msg.what = tBaseResponse.isSuccess() ? 1 : 0;
                        msg.obj = tBaseResponse.getData();
                    }
                });
    }
}
