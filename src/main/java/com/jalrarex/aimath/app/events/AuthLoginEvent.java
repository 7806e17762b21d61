package com.jalrarex.aimath.app.events;

import me.jessyan.art.mvp.Message;

/**
 * A finished third-party authorisation; msg carries its type, ids, nickname and avatar.
 */
public class AuthLoginEvent {
    public Message msg;

    public AuthLoginEvent(Message msg) {
        this.msg = msg;
    }
}
