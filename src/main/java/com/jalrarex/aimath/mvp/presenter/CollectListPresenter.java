/*
 * Loads a student's collected exercise list, toggles whether an exercise is collected, and loads
 * one collected exercise's details. Each method reads its arguments from a framework Message,
 * calls CollectListRepository, and writes the reply back into that same Message. Every request
 * runs the network call on the IO scheduler and shows loading when the subscription starts.
 * Results arrive on the Android main thread, and loading is hidden and the Message returned to its
 * view whatever the outcome.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.CollectListRepository;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.CollectExerciseDetailEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectResultEntity;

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

public class CollectListPresenter extends BasePresenter<CollectListRepository> {
    /**
     * Passed to every ErrorHandleSubscriber, which receives stream errors; onNext is then skipped,
     * so msg.what and msg.obj keep whatever the caller left in them.
     */
    private RxErrorHandler mErrorHandler;

    public CollectListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CollectListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * 学生的收藏列表数据
     */
    public void getExerciseBankCollectList(Message msg) {
        // msg.objs must hold grade phase id, keyword and page in that order; toString on a null
        // entry throws before any request starts.
        IView iView = msg.getTarget();
        String gradePhaseId = msg.objs[0].toString();
        String keyword = msg.objs[1].toString();
        String page = msg.objs[2].toString();
        mModel.getExerciseBankCollectList(gradePhaseId, keyword, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because the later subscribeOn(mainThread) decides
                    // where doOnSubscribe executes, so showLoading may touch the view.
                    addDispose(disposable);
                    iView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires after success, error or disposal, so the view is handed the
                    // Message back even when onNext never filled it.
                    iView.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExerciseCollectEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<ExerciseCollectEntity> response) {
                        // Success becomes 1 and failure 0, while obj gets the response data in
                        // both cases, so the view should check what first.
                        msg.what = response.isSuccess() ? 1 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }
                    }
                });
    }


    /**
     * 收藏和取消收藏试题
     */
    public void collectExerciseBank(Message msg) {
        IView iView = msg.getTarget();
        // objs[0] must be a boxed Integer and objs[1] a String, or the cast throws
        // ClassCastException before the request.
        int exerciseBankId = (int) msg.objs[0];
        String type = (String) msg.objs[1];
        mModel.collectExerciseBank(exerciseBankId, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    iView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    iView.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExerciseCollectResultEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<ExerciseCollectResultEntity> response) {
                        // Uses 2 for success so a toggle result differs from list and detail
                        // results, which use 1.
                        msg.what = response.isSuccess() ? 2 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 收藏试题的详细信息
     */
    public void getExerciseBankInfo(Message msg) {
        IView iView = msg.getTarget();
        String exerciseBankId = msg.objs[0].toString();
        mModel.exerciseBankInfo(exerciseBankId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    iView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    iView.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CollectExerciseDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<CollectExerciseDetailEntity> response) {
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
        // Cleared after super.onDestroy; a request started afterwards would hand null to
        // ErrorHandleSubscriber.
        this.mErrorHandler = null;
    }
}
