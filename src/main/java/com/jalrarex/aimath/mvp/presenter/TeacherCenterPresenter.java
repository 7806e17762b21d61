/*
 * Creates its repository and keeps the shared error handler, but issues no requests of its own.
 * onDestroy first lets the base presenter run its cleanup, then drops the handler reference.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.TeacherCenterRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TeacherCenterPresenter extends BasePresenter<TeacherCenterRepository> {
    private RxErrorHandler mErrorHandler;

    public TeacherCenterPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(TeacherCenterRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
