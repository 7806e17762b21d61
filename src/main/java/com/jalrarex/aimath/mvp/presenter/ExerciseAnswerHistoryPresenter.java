/*
 * Loads one page of a student's answer submission history through ExerciseAnswerHistoryRepository.
 * The request is started from a framework Message, runs on the IO scheduler, and reports on the
 * main thread. Success or failure is stored in the Message using codes from Api rather than
 * literal numbers. The Message is then returned to its view once the stream ends.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.ExerciseAnswerHistoryRepository;
import com.jalrarex.aimath.mvp.model.api.Api;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerHistoryListEntity;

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

public class ExerciseAnswerHistoryPresenter extends BasePresenter<ExerciseAnswerHistoryRepository> {
    /**
     * Handed to the subscriber so stream errors bypass onNext and leave msg.what as the caller set
     * it.
     */
    private RxErrorHandler mErrorHandler;

    public ExerciseAnswerHistoryPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ExerciseAnswerHistoryRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        // The handler is dropped only after the base presenter has finished its own teardown.
        super.onDestroy();
        this.mErrorHandler = null;
    }


    /**
     * 学生的答案提交记录
     */
    public void getStudentExerciseHistory(Message msg) {
        IView iView = msg.getTarget();
        // objs holds exam type id, keyword and page in that order; toString turns each into text,
        // and a null entry throws before the request.
        String examTypeId = msg.objs[0].toString();
        String keyword = msg.objs[1].toString();
        String page = msg.objs[2].toString();
        mModel.studentExerciseHistory(examTypeId, keyword, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Main-thread execution here comes from the later subscribeOn(mainThread),
                    // which controls where doOnSubscribe runs.
                    addDispose(disposable);
                    iView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    iView.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExerciseAnswerHistoryListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<ExerciseAnswerHistoryListEntity> response) {
                        // The view must compare what against these two Api constants; obj holds
                        // the data in both cases.
                        msg.what = response.isSuccess() ? Api.STUDENT_EXERCISE_HISTORY_SUCCESS : Api.STUDENT_EXERCISE_HISTORY_FAILURE;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }
                    }
                });
    }
}
