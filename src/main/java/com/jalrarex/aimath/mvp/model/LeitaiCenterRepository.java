/*
 * Fetches arena contest data from UserService: a paged contest list, and one contest's detail by
 * id. Both methods forward their int unchanged and return unsubscribed Observables, and onDestroy
 * releases nothing because only the manager reference is kept.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestDetailEntity;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestListEntity;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class LeitaiCenterRepository implements IModel {

    private IRepositoryManager mManager;

    public LeitaiCenterRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 挑战比赛列表
     */
    public Observable<BaseResponse<ArenaContestListEntity>> getArenaContestList(int page){
        // page is forwarded as given, so the service, not this class, decides which number is the
        // first page.
        return mManager.createRetrofitService(UserService.class).getArenaContestList(page);
    }

    public Observable<BaseResponse<ArenaContestDetailEntity>> getArenaContestDetail(int contestId){
        return mManager.createRetrofitService(UserService.class).getArenaContestDetail(contestId);
    }

    @Override
    public void onDestroy() {}
}
