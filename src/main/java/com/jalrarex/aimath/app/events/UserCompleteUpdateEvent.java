package com.jalrarex.aimath.app.events;

/**
 * Which profile field was picked: 1 province, 2 city, 3 area, 4 school, 5 grade.
 */
public class UserCompleteUpdateEvent {
    public int type;

    public UserCompleteUpdateEvent(int type) {
        this.type = type;
    }
}
