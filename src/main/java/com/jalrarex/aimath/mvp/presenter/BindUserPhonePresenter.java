/*
 * Binds a phone number to a social login. It first requests a verification code for a mobile
 * number, then submits the code together with the social account details. Both calls show a
 * loading indicator, run on io, fill the Message on the main thread and return it to the target in
 * doFinally. A successful bind stores the returned token, completion flag and user in
 * SharedPreferences, under the same profile keys the main presenter writes.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.utils.SharedPreferencesUtils;
import com.jalrarex.aimath.mvp.model.BindUserPhoneRepository;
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
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class BindUserPhonePresenter extends BasePresenter<BindUserPhoneRepository> {
    private RxErrorHandler mErrorHandler;

    public BindUserPhonePresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(BindUserPhoneRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    public void getMobileVcode(Message msg) {
        IView view = msg.getTarget();
        // The mobile number is sent as given; no format check happens here.
        String mobile = msg.objs[0].toString();


        mModel.getMobileVcode(mobile).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideLoading();
                    msg.handleMessageToTarget();

                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {

                        // The server message is shown for both outcomes, so the user sees why a
                        // code was or was not sent; what is 1 on success.
                        ArtUtils.snackbarText(response.getMsg());
                        msg.what = response.isSuccess() ? 1 : 0;
                        msg.obj = response.getData();


                    }
                });
    }

    /**
     * Expects eight non-null values in msg.objs, in this order: mobile, vcode, password, type,
     * unionId, openId, nickname, avatar. The order must match the repository call below.
     */
    public void socialBindMobile(Message msg) {
        IView view = msg.getTarget();
        String mobile = msg.objs[0].toString();
        String vcode = msg.objs[1].toString();
        String password = msg.objs[2].toString();
        String type = msg.objs[3].toString();
        String unionId = msg.objs[4].toString();
        String openId = msg.objs[5].toString();
        String nickname = msg.objs[6].toString();
        String avatar = msg.objs[7].toString();

        // retryWhen precedes doOnSubscribe, so retries repeat only the bind request while the
        // indicator stays up; only the last failure reaches mErrorHandler.
        mModel.socialBindMobile(mobile,vcode,password,type,unionId,openId,nickname,avatar).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideLoading();
                    msg.handleMessageToTarget();

                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudentUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudentUser> response) {

                        ArtUtils.snackbarText(response.getMsg());
                        // 2 distinguishes a successful bind from the code request's 1 when both
                        // replies reach the same target.
                        msg.what = response.isSuccess() ? 2 : 0;
                        msg.obj = response.getData();
                        if(response.isSuccess()){
                            //记录 token 和登录成功用户的信息
                            SharedPreferencesUtils.putString(Config.getAppContext(),"DATA_TOKEN", response.getData().token);
                            // Token, completion flag and user are written one after another, all
                            // taken from the same StudentUser in this reply.
                            SharedPreferencesUtils.putBoolean(Config.getAppContext(), "DATA_USER_COMPLETED_STATUS",response.getData().isInfoCompleted());
                            SharedPreferencesUtils.putObject(Config.getAppContext(), "DATA_USER_INFO", response.getData());

                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
