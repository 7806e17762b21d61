/*
 * Serves three independent requests: marking an exercise as collected, loading the explanation of
 * a submitted practice or exam, and loading a workbook's explanation. Each reads its arguments
 * from msg.objs, shows a loading indicator and runs the call on io. Back on the main thread it
 * writes a status code and the reply data into the Message, then doFinally hides the indicator and
 * delivers it. Failed replies show the server message, and network errors leave what and obj as
 * they were. The collect call uses 2 and the workbook call uses 1, while the submitted-exercise
 * call uses Api constants.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.PracticeParseRepository;
import com.jalrarex.aimath.mvp.model.api.Api;
import com.jalrarex.aimath.mvp.model.entity.AssignmentExamExerciseExplainEntity;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectResultEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseExplainEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PracticeParsePresenter extends BasePresenter<PracticeParseRepository> {
    /**
     * Captured by each subscriber at subscribe time; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public PracticeParsePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PracticeParseRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * 收藏习题
     */
    public void collectExerciseBank(Message msg) {
        IView iView = msg.getTarget();
        int bankId = (int) msg.objs[0];
        // bankId must be a boxed Integer. actionType is cast, not stringified, so a null
        // actionType passes on unchanged and another type throws ClassCastException.
        String actionType = (String) msg.objs[1];
        mModel.collectExerciseBank(bankId, actionType).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
            iView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    iView.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExerciseCollectResultEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExerciseCollectResultEntity> tBaseResponse) {
                        // 2 marks a successful collect, distinct from the workbook call's 1. The
                        // server message appears only on failure.
                        msg.what = tBaseResponse.isSuccess() ? 2 : 0;
                        msg.obj = tBaseResponse.getData();
                        if (!tBaseResponse.isSuccess()) {
                            ArtUtils.snackbarText(tBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取 学生提交后的练习/考试 详情的解析
     */
    public void getStudentExamExerciseInfo(Message msg) {
        IView iView = msg.getTarget();
        // The id is stringified, so a numeric value works too, but null throws before the request.
        String exerciseId = msg.objs[0].toString();

        mModel.studentExamExerciseInfo(exerciseId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
            iView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    iView.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExerciseExplainEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExerciseExplainEntity> tBaseResponse) {
                        // Unlike the other two methods, the codes come from Api constants, so the
                        // view must compare against those names rather than literal numbers.
                        msg.what = tBaseResponse.isSuccess() ? Api.STUDENT_EXERCISE_INFO_SUCCESS : Api.STUDENT_EXERCISE_INFO_FAILURE;
                        msg.obj = tBaseResponse.getData();
                        if (!tBaseResponse.isSuccess()) {
                            ArtUtils.snackbarText(tBaseResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * 获取习题册的解析
     */
    public void getExerciseBookExplain(Message msg) {
        IView iView = msg.getTarget();
        // Stringified like the exercise id, so null throws NullPointerException before any
        // request.
        String bookId = msg.objs[0].toString();

        mModel.getExerciseBookExplain(bookId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
            iView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    iView.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AssignmentExamExerciseExplainEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AssignmentExamExerciseExplainEntity> tBaseResponse) {
                        // 1 marks a loaded workbook explanation, with the entity in obj.
                        msg.what = tBaseResponse.isSuccess() ? 1 : 0;
                        msg.obj = tBaseResponse.getData();
                        if (!tBaseResponse.isSuccess()) {
                            ArtUtils.snackbarText(tBaseResponse.getMsg());
                        }
                    }
                });
    }
}
