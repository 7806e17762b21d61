/*
 * Fetches the arena contest list and a single contest's details, with each call driven by a
 * Message from the view. Both methods run the repository call on an io thread, then show and hide
 * a loading indicator on the main thread. doFinally delivers the message back to its target. Both
 * report success with msg.what = 1 and failure with 0, and put the response data in msg.obj.
 * Neither shows a snackbar, so the view must handle failed responses itself.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.LeitaiCenterRepository;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestDetailEntity;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestListEntity;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LeitaiCenterPresenter extends BasePresenter<LeitaiCenterRepository> {
    /**
     * App-wide error handler that receives stream errors. When it does, onNext is skipped and
     * msg.what stays unchanged.
     */
    private RxErrorHandler mErrorHandler;

    public LeitaiCenterPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LeitaiCenterRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 查询擂台赛事列表
     *
     * @param msg
     */
    public void getArenaContestList(Message msg) {
        IView view = msg.getTarget();
        // The page is fixed at 1 and msg.objs is not read, so only the first page is requested.
        int page = 1;
        mModel.getArenaContestList(page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideLoading();
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ArenaContestListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ArenaContestListEntity> response) {
                        // Uses the same success code 1 as getArenaContestDetail.
                        msg.what = response.isSuccess() ? 1 : 0;
                        msg.obj = response.getData();
                    }
                });


    }

    /**
     * 查询擂台赛事详情
     * @param msg
     */
    public void getArenaContestDetail(Message msg) {
        IView view = msg.getTarget();
        // objs[0] must be an Integer contest id. A null or any other type throws before the
        // request starts.
        int arenaContestId = (int) msg.objs[0];
        mModel.getArenaContestDetail(arenaContestId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    view.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideLoading();
                    // Runs on completion, error or disposal, so the view is answered even when the
                    // stream fails.
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ArenaContestDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ArenaContestDetailEntity> response) {
                        msg.what = response.isSuccess() ? 1 : 0;
                        msg.obj = response.getData();
                    }
                });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the error-handler reference after the base class has run its own cleanup.
        this.mErrorHandler = null;
    }

}
