/*
 * Holds the injected repository manager but defines no request methods. It makes no network calls,
 * and onDestroy has nothing to release.
 */
package com.jalrarex.aimath.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AskOnlineLookBackRepository implements IModel {
    private IRepositoryManager mManager;

    public AskOnlineLookBackRepository(IRepositoryManager iRepositoryManager){
        mManager = iRepositoryManager;
    }



    @Override
    public void onDestroy() {

    }

}
