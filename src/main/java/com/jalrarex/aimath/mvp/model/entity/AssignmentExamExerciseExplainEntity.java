/*
 * Same pairing as the exam exercise holder, but the list holds AssignmentExerciseExplainEntity
 * items that carry grading helpers.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class AssignmentExamExerciseExplainEntity implements Serializable {
    public AssignmentExamInfoEntity student_exam_info;
    public List<AssignmentExerciseExplainEntity> exercise_list;
}
