/*
 * Fetches a ranking list from UserService and returns it as an unsubscribed Observable. The
 * repository keeps only the injected manager.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.RankEntity;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RankRepository implements IModel {
    private IRepositoryManager mManager;

    public RankRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {}

    public Observable<BaseResponse<RankEntity>> getRankingList(String type, String period){
        // type and period are forwarded as unchanged strings, so the caller chooses both values.
        return mManager.createRetrofitService(UserService.class).getRankingList(type, period);
    }
}
