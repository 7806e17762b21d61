/*
 * Sends the edited profile fields through the repository on io while a loading indicator shows. On
 * the main thread it sets what to 1 or 0 and stores the returned user in obj. Only after the
 * server accepts the change does it overwrite the cached profile in shared preferences. doFinally
 * then hides the indicator and returns the Message to the view.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.utils.SharedPreferencesUtils;
import com.jalrarex.aimath.mvp.model.ModifyUserInfoRepository;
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

/**
 * Saves real name, nickname and sex, then refreshes the locally cached user profile from the
 * server's reply.
 */
public class ModifyUserInfoPresenter extends BasePresenter<ModifyUserInfoRepository> {
    /**
     * Given to the subscriber when the request starts; onDestroy clears it, so only later calls
     * see null.
     */
    private RxErrorHandler mErrorHandler;

    public ModifyUserInfoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ModifyUserInfoRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * 用户修改账户信息
     */
    public void updateMemberInfo(Message msg) {
        IView iView = msg.getTarget();
        String realName = msg.objs[0].toString();
        String nickName = msg.objs[1].toString();
        // objs[2] must be a boxed Integer. realName and nickName are stringified, so null in any
        // slot throws.
        int sex = (int) msg.objs[2];
        mModel.updateMemberInfo(realName, nickName, sex).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
            iView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hiding comes before delivery, so the view gets the result with the loading
                    // indicator already gone.
                    iView.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudentUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudentUser> tBaseResponse) {
                        // The server's message is shown for success and failure alike.
                        ArtUtils.snackbarText(tBaseResponse.getMsg());
                        msg.what = tBaseResponse.isSuccess() ? 1 : 0;
                        msg.obj = tBaseResponse.getData();
                        // Only the completed flag and the cached user are replaced; DATA_TOKEN
                        // keeps the value the login stored.
                        if (tBaseResponse.isSuccess()) {
                            SharedPreferencesUtils.putBoolean(Config.getAppContext(), "DATA_USER_COMPLETED_STATUS", tBaseResponse.getData().isInfoCompleted());
                            SharedPreferencesUtils.putObject(Config.getAppContext(), "DATA_USER_INFO", tBaseResponse.getData());
                        }
                    }
                });
    }
}
