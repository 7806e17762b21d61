package com.jalrarex.aimath.mvp.model.entity;

import com.jalrarex.aimath.mvp.model.api.Api;

import java.io.Serializable;

/**
 * The server's reply envelope: {code, msg, data}; code "200" means success.
 */
public class BaseResponse<T> implements Serializable {
    private String code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return Api.SUCCESS_CODE.equals(code);
    }
}
