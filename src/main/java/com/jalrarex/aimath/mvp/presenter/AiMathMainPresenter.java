/*
 * Drives the main screen's requests. It loads the member profile, home data, pop-up, upgrade info,
 * VIP guide, message counts and diamond description, uploads an image and saves its URL as the
 * header, and creates VIP orders. Each method reads its inputs from msg.objs, runs the repository
 * call on an io thread, observes on the main thread and fills msg.what and msg.obj before
 * doFinally hands the Message back to its target. Every subscription is passed to addDispose, and
 * failures go to the shared RxErrorHandler through ErrorHandleSubscriber instead of onNext.
 * Successful profile loads and header updates also cache the user in SharedPreferences.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.app.events.ModifyUserEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.utils.SharedPreferencesUtils;
import com.jalrarex.aimath.mvp.model.AiMathMainRepository;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class AiMathMainPresenter extends BasePresenter<AiMathMainRepository> {
    /**
     * Shared error handler given to every ErrorHandleSubscriber here; it is taken from the
     * AppComponent once and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public AiMathMainPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(AiMathMainRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    public void getMemberInfo(Message msg){
        IView view = msg.getTarget();
        mModel.getMemberInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudentUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudentUser> response) {
                        msg.what = response.isSuccess()?1:0;
                        msg.obj = response.getData();
                        if(response.isSuccess()){
                            // On success both the completion flag and the full StudentUser are
                            // stored under fixed keys, so the two entries reflect the same profile
                            // load. A failed reply leaves the cache untouched and only shows the
                            // server message.
                            SharedPreferencesUtils.putBoolean(Config.getAppContext(), "DATA_USER_COMPLETED_STATUS",response.getData().isInfoCompleted());
                            SharedPreferencesUtils.putObject(Config.getAppContext(), "DATA_USER_INFO", response.getData());

                        }else{
                            ArtUtils.snackbarText(response.getMsg());
                        }

                    }
                });
    }
    public void getHomeIndex(Message msg) {
        IView view = msg.getTarget();
        // showLoading runs inside doOnSubscribe, which the later subscribeOn(mainThread) moves to
        // the main thread, so the view is touched on the UI thread even though the request itself
        // runs on io.
        mModel.getHomeIndex().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideLoading();
                    msg.handleMessageToTarget();

                }).subscribe(new ErrorHandleSubscriber<BaseResponse<GradePhaseEntity>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<GradePhaseEntity> response) {

                msg.what = response.isSuccess() ? 1:0;
                msg.obj = response.getData();
                if (!response.isSuccess()) {
                    ArtUtils.snackbarText(response.getMsg());
                }

            }
        });
    }
    public void getHomeIndexPopup(Message msg) {
        // Fetches the home pop-up silently, with no loading indicator and no snackbar, so the
        // target must read msg.what to know whether anything arrived.
        mModel.getHomeIndexPopup().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeIndexPopupEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<HomeIndexPopupEntity> response) {
                        msg.what = response.isSuccess() ? 1 : 0;
                        msg.obj = response.getData();
                    }
                });
    }


    public void getVersionUpgrade(Message msg) {
        // objs[0] must be an Integer. A String such as "12" throws ClassCastException and null
        // throws NullPointerException on unboxing, both before any request is made.
        int versionCode = (Integer) msg.objs[0];
        mModel.getVersionUpgrade(versionCode).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UpgradeEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UpgradeEntity> response) {

                        msg.what = response.isSuccess() ? 1 : 0;
                        msg.obj = response.getData();
                    }
                });
    }
    /**
     * 上传图片文件
     *
     * @param msg
     */
    public void uploadFile(Message msg) {
        IView view = msg.getTarget();
        // objs[0] is a file path: for "/sdcard/pic/a.jpg" the part is sent as form field "file"
        // with file name "a.jpg" and media type image/jpg.
        String filePath = msg.objs[0].toString();
        File file = new File(filePath);
        // RequestBody.create with a File reads the file only when the body is written, so a
        // missing file shows up as a request error, not here.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);

        // retryWhen sits above doOnSubscribe, so a retry resubscribes only the upstream request.
        // The loading indicator is shown once, and onNext or the error handler sees only the final
        // attempt.
        mModel.uploadFile(part).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Here the target is notified before hideLoading, the reverse of getHomeIndex.
                    // Target code that checks the indicator state sees it still showing.
                    msg.handleMessageToTarget();
                    view.hideLoading();

                }).subscribe(new ErrorHandleSubscriber<BaseResponse<FileUploadEntity>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<FileUploadEntity> response) {

                // 20 marks a successful upload, distinct from the 21, 31 and 32 used below, so a
                // target receiving replies from several of these methods can tell them apart; 0
                // means the server rejected the file.
                msg.what = response.isSuccess() ? 20 : 0;
                msg.obj = response.getData();
                if (!response.isSuccess()) {
                    ArtUtils.snackbarText(response.getMsg());
                }

            }
        });
    }

    public void updateMemberHeader(Message msg) {
        // Shows no loading indicator; the target is never fetched because only the Message is
        // needed to report back.
        String url = msg.objs[0].toString();
        mModel.updateMemberHeader(url).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<StudentUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<StudentUser> response) {
                        msg.what = response.isSuccess() ? 21 : 0;
                        msg.obj = response.getData();
                        // On success the cached profile is refreshed as in getMemberInfo. A
                        // ModifyUserEvent is then posted on the default EventBus so other
                        // subscribers can react to the changed user.
                        if(response.isSuccess()){
                            SharedPreferencesUtils.putBoolean(Config.getAppContext(), "DATA_USER_COMPLETED_STATUS",response.getData().isInfoCompleted());
                            SharedPreferencesUtils.putObject(Config.getAppContext(), "DATA_USER_INFO", response.getData());
                            EventBus.getDefault().post(new ModifyUserEvent());

                        }else{
                            ArtUtils.snackbarText(response.getMsg());
                        }

                    }
                });
    }

    public void getVipGuide(Message msg) {
        IView view = msg.getTarget();

        // Loads the VIP options with the loading indicator shown; success is reported as 31.
        mModel.getVipGuide().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.handleMessageToTarget();
                    view.hideLoading();

                }).subscribe(new ErrorHandleSubscriber<BaseResponse<VipEntity>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<VipEntity> response) {
                msg.what = response.isSuccess() ? 31 : 0;
                msg.obj = response.getData();
                if (!response.isSuccess()) {
                    ArtUtils.snackbarText(response.getMsg());
                }
            }
        });
    }

    public void createOrder(Message msg) {
        IView view = msg.getTarget();
        String buyVipOption = msg.objs[0].toString();
        // objs[1] and objs[2] are parsed from their text form. An amount of 98 or "98.5" becomes
        // 98.0f or 98.5f. A paymentType of "1.0" makes Integer.parseInt throw
        // NumberFormatException on the caller's thread before anything is subscribed.
        float amount = Float.parseFloat(msg.objs[1].toString());
        int paymentType = Integer.parseInt(msg.objs[2].toString());

        mModel.createOrder(buyVipOption,amount,paymentType).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.handleMessageToTarget();
                    view.hideLoading();

                }).subscribe(new ErrorHandleSubscriber<BaseResponse<OrderEntity>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<OrderEntity> response) {
                // 32 marks a created order, and msg.obj then holds the OrderEntity; on failure the
                // server message is shown and what is 0.
                msg.what = response.isSuccess() ? 32 : 0;
                msg.obj = response.getData();
                if (!response.isSuccess()) {
                    ArtUtils.snackbarText(response.getMsg());
                }
            }
        });
    }


    public void getStudentNewMessageStat(Message msg) {
        // Fetches new-message counts silently, with no indicator and no snackbar on failure.
        mModel.getStudentNewMessageStat().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MessageStatEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MessageStatEntity> response) {

                        msg.what = response.isSuccess() ? 1 : 0;
                        msg.obj = response.getData();
                    }
                });
    }

    public void getDiamondDescription(Message msg) {
        // objs[0] is converted with toString and passed as the source argument; as in
        // getHomeIndexPopup, failures are silent.
        String source = msg.objs[0].toString();

        mModel.diamondDescription(source).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DiamondDescriptionEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<DiamondDescriptionEntity> response) {

                        msg.what = response.isSuccess() ? 1 : 0;
                        msg.obj = response.getData();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class teardown runs first; afterwards the handler reference is dropped so the
        // presenter no longer holds the AppComponent's handler.
        super.onDestroy();
        this.mErrorHandler = null;
    }


}
