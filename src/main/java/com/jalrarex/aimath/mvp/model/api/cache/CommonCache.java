/*
 * Declares an RxCache provider that caches a StudentUser observable per DynamicKey for two minutes
 * and returns it wrapped in a Reply.
 */
package com.jalrarex.aimath.mvp.model.api.cache;

import com.jalrarex.aimath.mvp.model.entity.StudentUser;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

public interface CommonCache {

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<StudentUser>> getUsers(Observable<StudentUser> users, DynamicKey idLastUserQueried, EvictProvider evictProvider);
}
