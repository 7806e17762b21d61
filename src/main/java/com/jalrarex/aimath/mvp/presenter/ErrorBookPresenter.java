/*
 * Loads one page of a student's wrong-answer book through ErrorBookRepository and reports the
 * result back through the calling Message. The request runs on the IO scheduler, and loading is
 * shown and hidden on the main thread around it. The Message is returned to its view when the
 * stream ends in any way.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.ErrorBookRepository;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.ErrorBookEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ErrorBookPresenter extends BasePresenter<ErrorBookRepository> {
    private RxErrorHandler mErrorHandler;

    public ErrorBookPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ErrorBookRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取学生的错题集
     */
    public void getErrorBookList(Message msg) {
        IView iView = msg.getTarget();
        // objs must hold grade phase id, keyword and page in that order; each is converted with
        // toString, so numbers are accepted but a null entry throws first.
        String gradePhaseId = msg.objs[0].toString();
        String keyword = msg.objs[1].toString();
        String page = msg.objs[2].toString();
        // The second argument is always "1". Callers choose only the grade phase, keyword and page.
        mModel.getErrorBookList(gradePhaseId, "1", keyword, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the subscribeOn(mainThread) that follows
                    // it.
                    addDispose(disposable);
                    iView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Also runs after an error or disposal, when onNext was skipped and what keeps
                    // its prior value.
                    iView.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ErrorBookEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<ErrorBookEntity> response) {
                        // 1 means success and 0 failure; obj is set to the data even on failure.
                        msg.what = response.isSuccess() ? 1 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; requests started later would get a null handler.
        this.mErrorHandler = null;
    }
}
