/*
 * Builds its repository from the AppComponent's repository manager and stores the shared
 * RxErrorHandler without issuing any requests. On destroy, the base class tears down before the
 * handler is cleared.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.AskOnlineRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AskOnlinePresenter extends BasePresenter<AskOnlineRepository> {
    private RxErrorHandler mErrorHandler;

    public AskOnlinePresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(AskOnlineRepository.class));
        mErrorHandler = component.rxErrorHandler();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
