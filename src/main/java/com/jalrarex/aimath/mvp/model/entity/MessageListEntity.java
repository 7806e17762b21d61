/*
 * Holds one page of messages together with the current and last page numbers for paging.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表实体
 */
public class MessageListEntity implements Serializable {

    public List<MessageEntity> list;
    public int currentPage;
    public int lastPage;
}
