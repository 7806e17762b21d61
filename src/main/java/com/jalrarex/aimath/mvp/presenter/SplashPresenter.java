/*
 * Fetches the current user's profile with no arguments and no loading indicator. On success it
 * caches the profile-complete flag and the user object, and doFinally then hands the Message back
 * with what set to 1. A failed reply sends 0 and shows the server message.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.utils.SharedPreferencesUtils;
import com.jalrarex.aimath.mvp.model.SplashRepository;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SplashPresenter extends BasePresenter<SplashRepository> {
    /**
     * Captured by the subscriber at subscribe time and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public SplashPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SplashRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void getMemberInfo(Message msg) {
        // Nothing is read from msg.objs; the Message only carries the result back.
        mModel.getMemberInfo().subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This is the only place the Message is delivered, so a network error still
                    // answers the view, with what and obj left unchanged.
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudentUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudentUser> studentUserBaseResponse) {
                        msg.what = studentUserBaseResponse.isSuccess() ? 1 : 0;
                        msg.obj = studentUserBaseResponse.getData();
                        if (studentUserBaseResponse.isSuccess()) {
                            // DATA_TOKEN is not rewritten here; only the flag and the user object
                            // are replaced.
                            SharedPreferencesUtils.putBoolean(Config.getAppContext(), "DATA_USER_COMPLETED_STATUS", studentUserBaseResponse.getData().isInfoCompleted());
                            SharedPreferencesUtils.putObject(Config.getAppContext(), "DATA_USER_INFO", studentUserBaseResponse.getData());
                        } else {
                            ArtUtils.snackbarText(studentUserBaseResponse.getMsg());
                        }
                    }
                });

    }
}
