/*
 * Carries a single value: the number of new messages.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

/**
 * 消息统计实体
 */
public class MessageStatEntity implements Serializable {
    public int newMsgCount;//新消息数量
}
