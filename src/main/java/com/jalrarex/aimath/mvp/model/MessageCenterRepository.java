/*
 * Fetches one page of the student's message list from UserService and returns it as an
 * unsubscribed Observable. The repository keeps only the injected manager.
 */
package com.jalrarex.aimath.mvp.model;

import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.MessageListEntity;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MessageCenterRepository implements IModel {
    private IRepositoryManager mManager;

    public MessageCenterRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Empty because nothing is opened or subscribed here.
     */
    @Override
    public void onDestroy() {}

    /**
     * page is sent as an unchanged string, and no filtering happens in this class.
     */
    public Observable<BaseResponse<MessageListEntity>> getStudentMessageList(String page){
        return mManager.createRetrofitService(UserService.class).getStudentMessageList(page);
    }
}
