/*
 * Keeps only the repository manager it is given and has no request methods. It issues no calls,
 * and its onDestroy body is empty.
 */
package com.jalrarex.aimath.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AskOnlineRepository implements IModel {
    private IRepositoryManager mManager;

    public AskOnlineRepository(IRepositoryManager iRepositoryManager){
        mManager = iRepositoryManager;
    }



    @Override
    public void onDestroy() {

    }

}
