package com.jalrarex.aimath.app.events;

import com.lxj.xpopup.entity.AttchEntity;

/**
 * The grade picked in the grade switcher, or null when none was picked.
 */
public class GradePopupEvent {
    public AttchEntity grade;

    public GradePopupEvent(AttchEntity grade) {
        this.grade = grade;
    }
}
