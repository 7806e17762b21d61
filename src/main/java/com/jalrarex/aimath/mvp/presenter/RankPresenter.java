/*
 * Adds a retry step to the usual request flow: failed ranking fetches are attempted again before
 * any error reaches the handler. The result still returns to the view through msg.what and
 * msg.obj.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.RankRepository;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.RankEntity;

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

/**
 * Fetches the ranking list for a type and a time.
 */
public class RankPresenter extends BasePresenter<RankRepository> {
    /**
     * Handed to the subscriber when a request starts; nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public RankPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RankRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void getRankingList(Message msg) {
        IView iView = msg.getTarget();
        // objs[0] is the type and objs[1] the time; null in either throws.
        String type = msg.objs[0].toString();
        String time = msg.objs[1].toString();
        // retryWhen sits above doOnSubscribe, so a retry resubscribes only to the repository call.
        // The loading indicator is shown once, and the error handler sees only the error left
        // after RetryWithDelay allows 3 retries 2 seconds apart.
        mModel.getRankingList(type, time).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)).doOnSubscribe(disposable -> {
            addDispose(disposable);
            iView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The Message is delivered before hideLoading, so the view handles the ranking
                    // while the indicator is still up.
                    msg.handleMessageToTarget();
                    iView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RankEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<RankEntity> tBaseResponse) {
                        // On success what is 1 and obj holds the RankEntity; on a failed reply
                        // what is 0 and the server message is shown.
                        msg.what = tBaseResponse.isSuccess() ? 1 : 0;
                        msg.obj = tBaseResponse.getData();
                        if (!tBaseResponse.isSuccess()) {
                            ArtUtils.snackbarText(tBaseResponse.getMsg());
                        }
                    }
                });
    }
}
