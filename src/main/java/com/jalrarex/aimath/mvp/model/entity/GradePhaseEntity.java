/*
 * Wraps the grade phase list with two flags; hasNewWork and hasNewTask are true only when the
 * matching field equals 1.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class GradePhaseEntity implements Serializable {

    public int new_work;
    public int new_task;

    public List<GradePhaseNode> gradePhaseList;

    public boolean hasNewWork() {
        return new_work == 1;
    }

    public boolean hasNewTask() {
        return new_task == 1;
    }
}
