/*
 * Sends a course appointment request through the repository and reports the outcome to the calling
 * view through the same Message it was given. The request runs on an io thread and the reply is
 * handled on the main thread. The subscription is passed to addDispose so the base presenter keeps
 * track of it.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.AboutTheClassRepository;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AboutTheClassPresenter extends BasePresenter<AboutTheClassRepository> {
    private RxErrorHandler mErrorHandler;

    public AboutTheClassPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(AboutTheClassRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    /**
     * msg.objs[0] is the course name and msg.objs[1] the appointment time. Both must be non-null
     * because toString() is called on them. doFinally always notifies the target, even on error.
     */
    public void inviteCourser(Message msg) {
        msg.getTarget();
        String courseName = msg.objs[0].toString();
        String aboutTime = msg.objs[1].toString();
        // The first subscribeOn(io) decides where the network call runs. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe step, so addDispose is called on
        // the main thread.
        mModel.inviteCourser(courseName,aboutTime).subscribeOn(Schedulers.io())
                 .doOnSubscribe(disposable -> addDispose(disposable))
                 .subscribeOn(AndroidSchedulers.mainThread())
                 .observeOn(AndroidSchedulers.mainThread())
                 .doFinally(() -> msg.handleMessageToTarget())
                 .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                     @Override
                     public void onNext(BaseResponse response) {
                         // what is 1 for a successful reply and 0 otherwise; after an error onNext
                         // never runs, so what keeps its earlier value.
                         msg.what = response.isSuccess()?1:0;
                         msg.obj = response.getData();
                         ArtUtils.snackbarText(response.getMsg());
                     }
                 });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference once the base class teardown has run.
        this.mErrorHandler = null;
    }
}
