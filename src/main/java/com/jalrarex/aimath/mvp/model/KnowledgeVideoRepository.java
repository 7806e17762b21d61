/*
 * Holds an IRepositoryManager for a presenter but builds no requests, and onDestroy has nothing to
 * release.
 */
package com.jalrarex.aimath.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class KnowledgeVideoRepository implements IModel {
    private IRepositoryManager mManager;

    public KnowledgeVideoRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {}

}
