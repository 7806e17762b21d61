/*
 * Loads paged article and task lists and the details of a single article or task, each through
 * Common2PopupDetailRepository. Every method reads typed arguments from a framework Message and
 * fires one request, whose IO work runs off the main thread while showing loading and delivering
 * results on the main thread. The outcome is written back into the same Message, which is always
 * returned to its target view once the stream ends. Article results report success as 1 and task
 * results as 2, so one view can receive both kinds.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.Common2PopupDetailRepository;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.Common2PopupEntity;
import com.jalrarex.aimath.mvp.model.entity.Common2PopupListEntity;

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

public class Common2PopupDetailPresenter extends BasePresenter<Common2PopupDetailRepository> {
    /**
     * Shared by all four subscribers; errors go here instead of onNext, leaving msg.what
     * unchanged.
     */
    private RxErrorHandler mErrorHandler;

    public Common2PopupDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(Common2PopupDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * 文章列表
     */
    public void getArticleList(Message msg) {
        IView iView = msg.getTarget();
        // Both entries must be boxed Integers; a String such as "3" throws ClassCastException
        // before any request is made.
        int typeId = (int) msg.objs[0];
        int page = (int) msg.objs[1];
        mModel.getArticleList(typeId, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The subscribeOn(mainThread) after this block makes doOnSubscribe run on the
                    // main thread, so showLoading runs where view calls are allowed.
                    addDispose(disposable);
                    iView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on success, error and disposal alike, hiding loading and
                    // returning the Message in every case.
                    iView.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Common2PopupListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<Common2PopupListEntity> response) {
                        // Article list success is 1, failure 0; obj carries the response data
                        // either way, and on failure the server message is shown in a snackbar.
                        msg.what = response.isSuccess() ? 1 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }
                    }
                });
    }


    /**
     * 获取文章的详细信息
     */
    public void getArticleDetail(Message msg) {
        IView iView = msg.getTarget();
        // objs[0] is the article id and must be an Integer.
        int articleId = (int) msg.objs[0];
        mModel.getArticleDetail(articleId)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Common2PopupEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<Common2PopupEntity> response) {
                        // Shares code 1 with the article list, so a view issuing both cannot tell
                        // them apart by what alone.
                        msg.what = response.isSuccess() ? 1 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }
                    }
                });
    }


    /**
     * 任务列表
     */
    public void getTaskList(Message msg) {
        IView iView = msg.getTarget();
        // Only a page number is read; objs[0] must be an Integer.
        int page = (int) msg.objs[0];
        mModel.getTaskList(page)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Common2PopupListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<Common2PopupListEntity> response) {
                        // Task results use 2 for success, keeping them apart from article results,
                        // which use 1.
                        msg.what = response.isSuccess() ? 2 : 0;
                        msg.obj = response.getData();
                        if (!response.isSuccess()) {
                            ArtUtils.snackbarText(response.getMsg());
                        }
                    }
                });
    }


    /**
     * 获取任务的详细信息
     */
    public void getTaskDetail(Message msg) {
        IView iView = msg.getTarget();
        // objs[0] is the task id and must be an Integer.
        int taskId = (int) msg.objs[0];
        mModel.getTaskDetail(taskId)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Common2PopupEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<Common2PopupEntity> response) {
                        // Shares code 2 with the task list.
                        msg.what = response.isSuccess() ? 2 : 0;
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
        // Nulled after the base teardown; later requests would pass null to ErrorHandleSubscriber.
        this.mErrorHandler = null;
    }
}
