package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

/**
 * 描述：验证码实体类
 **/
public class AuthMsgCodeEntity implements Serializable {

    /**
     * Sole field of this verification-code entity, held as a string.
     */
    public String pwdcode;
}
