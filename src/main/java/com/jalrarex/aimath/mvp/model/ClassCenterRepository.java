/*
 * Stores the injected repository manager and declares no request methods, so it makes no calls,
 * and onDestroy has nothing to release.
 */
package com.jalrarex.aimath.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ClassCenterRepository implements IModel {
    private IRepositoryManager mManager;

    public ClassCenterRepository(IRepositoryManager iRepositoryManager){
        mManager = iRepositoryManager;
    }



    @Override
    public void onDestroy() {

    }

}
