/*
 * Extends StudentUser with a nested StudentUser, a flag for whether a mobile number is bound, and
 * the third-party data.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

/**
 * 第三方授权登录成功实体
 */
public class UserSsoLoginEntity extends StudentUser implements Serializable {
    public StudentUser userinfo; //用户信息
    public boolean bindmobile; //是否绑定了手机账号
    public UserBindParamEntity binddata; //第三方授权信息
}
