/*
 * Loads one page of the exercise book list, filtered by type, keyword and status, with a loading
 * indicator shown while the request is pending. The request runs on io and the reply is handled on
 * the main thread. There msg.what and msg.obj are filled before doFinally hides the indicator and
 * returns the Message to its target.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.AssignmentListRepository;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.ExerciseBookListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AssignmentListPresenter extends BasePresenter<AssignmentListRepository> {
    private RxErrorHandler mErrorHandler;

    public AssignmentListPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(AssignmentListRepository.class));
        mErrorHandler = component.rxErrorHandler();
    }

    /**
     * 我的学本作业列表
     * @param msg
     */
    public void getMyExerciseBookList(Message msg) {
        IView view = msg.getTarget();
        // All four objs are turned into text, so a page given as Integer 2 is sent as "2". Each
        // must be non-null, including an unused filter, or toString throws before the request
        // starts.
        String examTypeId = msg.objs[0].toString();
        String keyword = msg.objs[1].toString();
        String status = msg.objs[2].toString();
        String page = msg.objs[3].toString();
        mModel.getMyExerciseBookList(examTypeId,keyword,status,page).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideLoading();
                    msg.handleMessageToTarget();

                }).subscribe(new ErrorHandleSubscriber<BaseResponse<ExerciseBookListEntity>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ExerciseBookListEntity> response) {

                // 1 for success, 0 for a rejected request, which also shows the server message.
                msg.what = response.isSuccess() ? 1: 0;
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
        // Clears the handler only after the base presenter has finished its own teardown.
        this.mErrorHandler = null;
        
    }

}
