/*
 * Builds its repository through the AppComponent's repository manager and keeps the shared
 * RxErrorHandler, but exposes no request methods. onDestroy lets the base class tear down before
 * clearing the handler.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.ClassCenterRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ClassCenterPresenter extends BasePresenter<ClassCenterRepository> {
    private RxErrorHandler mErrorHandler;

    public ClassCenterPresenter(AppComponent component) {
        super(component.repositoryManager().createRepository(ClassCenterRepository.class));
        mErrorHandler = component.rxErrorHandler();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
