/*
 * Runs the sign-in screen's network calls: phone and password login, a third-party login that
 * registers the account when needed, and the version check. Each method reads its arguments from
 * msg.objs and runs the repository call on the io scheduler. It then writes a status code and the
 * reply data into the Message, and doFinally hands it back to the view. A successful login caches
 * the token, the profile-complete flag and the user object in shared preferences. Codes 1, 2 and 3
 * mark which request succeeded, and 0 marks a failed reply.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.utils.SharedPreferencesUtils;
import com.jalrarex.aimath.mvp.model.LoginHomePageRepository;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.StudentUser;
import com.jalrarex.aimath.mvp.model.entity.UpgradeEntity;
import com.jalrarex.aimath.mvp.model.entity.UserSsoLoginEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LoginHomePagePresenter extends BasePresenter<LoginHomePageRepository> {
    /**
     * Handed to each ErrorHandleSubscriber when a request starts, so clearing it in onDestroy
     * leaves running requests with their own reference and only changes calls made afterwards.
     */
    private RxErrorHandler mErrorHandler;

    public LoginHomePagePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LoginHomePageRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void requestMobileLogin(Message msg) {
        IView iView = msg.getTarget();
        // objs must hold the mobile then the password, both non-null, because toString on null
        // throws before any request starts.
        String mobile = msg.objs[0].toString();
        String password = msg.objs[1].toString();
        // The first subscribeOn puts the network work on io. The later mainThread subscribeOn
        // makes doOnSubscribe run on the main thread, so showLoading touches the view there, and
        // observeOn delivers onNext and doFinally there too.
        mModel.doMobileLogin(mobile, password).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
            iView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    iView.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudentUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudentUser> tBaseResponse) {
                        // 1 tells the view the phone login succeeded; every method in this
                        // presenter sends 0 for a failed reply.
                        msg.what = tBaseResponse.isSuccess() ? 1 : 0;
                        msg.obj = tBaseResponse.getData();
                        if (tBaseResponse.isSuccess()) {
                            // Only the two login paths write DATA_TOKEN; ModifyUserInfoPresenter
                            // and SplashPresenter refresh just the flag and the user object.
                            SharedPreferencesUtils.putString(Config.getAppContext(), "DATA_TOKEN", tBaseResponse.getData().token);
                            SharedPreferencesUtils.putBoolean(Config.getAppContext(), "DATA_USER_COMPLETED_STATUS", tBaseResponse.getData().isInfoCompleted());
                            SharedPreferencesUtils.putObject(Config.getAppContext(), "DATA_USER_INFO", tBaseResponse.getData());
                        } else {
                            ArtUtils.snackbarText(tBaseResponse.getMsg());
                        }

                    }
                });
    }

    public void userSsoLoginAndAutoRegister(Message msg) {
        IView iView = msg.getTarget();
        // objs must hold type, unionId, openId, nickName and headImg in that order, all non-null.
        String type = msg.objs[0].toString();
        String unionId = msg.objs[1].toString();
        String openId = msg.objs[2].toString();
        String nickName = msg.objs[3].toString();
        String headImg = msg.objs[4].toString();

        mModel.userRegister(type, unionId, openId, nickName, headImg)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    iView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    iView.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserSsoLoginEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserSsoLoginEntity> tBaseResponse) {
                        // The server message is shown on success and failure alike, unlike the
                        // phone login, which shows it only on failure.
                        ArtUtils.snackbarText(tBaseResponse.getMsg());
                        // 2 is sent for any successful reply, bound or not, so the view must read
                        // bindmobile from obj to know whether a session was stored.
                        msg.what = tBaseResponse.isSuccess() ? 2 : 0;
                        msg.obj = tBaseResponse.getData();
                        // A successful reply whose bindmobile is false leaves shared preferences
                        // untouched.
                        if (tBaseResponse.isSuccess() && tBaseResponse.getData().bindmobile) {
                            SharedPreferencesUtils.putString(Config.getAppContext(), "DATA_TOKEN", tBaseResponse.getData().userinfo.token);
                            SharedPreferencesUtils.putBoolean(Config.getAppContext(), "DATA_USER_COMPLETED_STATUS", tBaseResponse.getData().userinfo.isInfoCompleted());
                            SharedPreferencesUtils.putObject(Config.getAppContext(), "DATA_USER_INFO", tBaseResponse.getData().userinfo);
                        }
                    }
                });
    }


    /**
     * 版本更新
     */
    public void getVersionUpgrade(Message msg) {
        // The cast unboxes an Integer: null throws NullPointerException and any other type throws
        // ClassCastException, both before the request starts.
        int versionCode = (int) msg.objs[0];
        // Unlike the two login calls, this request shows and hides no loading indicator.
        mModel.getVersionUpgrade(versionCode).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UpgradeEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UpgradeEntity> tBaseResponse) {
                        // 3 marks a successful upgrade reply; a failed reply sends 0 and shows no
                        // message.
                        msg.what = tBaseResponse.isSuccess() ? 3 : 0;
                        msg.obj = tBaseResponse.getData();
                    }
                });
    }
}
