/*
 * Holds a KnowledgeVideoRepository and the app-wide RxErrorHandler but issues no requests. It only
 * creates the repository in its constructor and clears the handler reference in onDestroy, after
 * the base class cleanup.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.KnowledgeVideoRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class KnowledgeVideoPresenter extends BasePresenter<KnowledgeVideoRepository> {
    private RxErrorHandler mErrorHandler;

    public KnowledgeVideoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(KnowledgeVideoRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
