/*
 * Creates its repository and keeps the shared error handler, but defines no request methods.
 * onDestroy first runs the base presenter's cleanup and then clears the handler reference.
 */
package com.jalrarex.aimath.mvp.presenter;

import com.jalrarex.aimath.mvp.model.TeacherListRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TeacherListPresenter extends BasePresenter<TeacherListRepository> {
    private RxErrorHandler mErrorHandler;

    public TeacherListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(TeacherListRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
