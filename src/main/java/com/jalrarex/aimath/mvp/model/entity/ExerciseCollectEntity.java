/*
 * Collected exercise list, with its item count, grade phase id and keywords string.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ExerciseCollectEntity implements Serializable {

    public String keywords;
    public int count;
    public int grade_phase_id;
    public List<ExerciseCollectItemEntity> list;
}
