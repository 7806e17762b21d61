/*
 * Carries third-party account data for binding: the provider type, union and open ids, nickname
 * and avatar.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

/**
 * 第三方授权实体
 */
public class UserBindParamEntity implements Serializable {
    public String type;// wechat 、qq
    public String unionid;
    public String openid;
    public String nickname;
    public String avatar;
}
