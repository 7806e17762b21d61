/*
 * Describes one message with its sender's id, name and avatar, title, creation time and type
 * codes. isRead is true only when is_read equals 1, so 0 or any other value counts as unread.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

public class MessageEntity implements Serializable {
    public String from_member_avatar;
    public String message_title;
    public String from_member_id;
    public String from_member_name;
    public String created_at;
    public int is_read;//是否已读 1是
    public int type;//消息类型  12、辅导度加 13 系统通知
    public int type_id;//消息类型 id 通知id

    public boolean isRead() {
        return is_read == 1;
    }
}
