/*
 * Loads one page of the student's message list and returns it to the view through the Message.
 * objs[0] is the page and is stringified, so null throws before the request starts. The call shows
 * a loading indicator through the main thread, and doFinally hides it and then delivers the
 * Message.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.MessageCenterRepository;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.MessageListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MessageCenterPresenter extends BasePresenter<MessageCenterRepository> {
    /**
     * Passed to the subscriber at subscribe time and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public MessageCenterPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MessageCenterRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * 获取不同学生的消息列表
     */
    public void getStudentMessageList(Message msg) {
        IView iView = msg.getTarget();
        String page = msg.objs[0].toString();

        mModel.getStudentMessageList(page).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
            iView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    iView.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MessageListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MessageListEntity> tBaseResponse) {
                        // On success what is 1 and obj holds the list entity. On a failed reply
                        // what is 0, obj holds whatever data came back, and the server message is
                        // shown. A network error skips onNext and leaves what and obj unchanged.
                        msg.what = tBaseResponse.isSuccess() ? 1 : 0;
                        msg.obj = tBaseResponse.getData();
                        if (!tBaseResponse.isSuccess()) {
                            ArtUtils.snackbarText(tBaseResponse.getMsg());
                        }
                    }
                });
    }
}
