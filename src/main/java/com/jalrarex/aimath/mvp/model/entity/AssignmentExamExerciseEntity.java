/*
 * Pairs a student's exam info with its list of ExerciseExplainEntity items in one serializable
 * object.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class AssignmentExamExerciseEntity implements Serializable {
    public AssignmentExamInfoEntity student_exam_info;
    public List<ExerciseExplainEntity> exercise_list;
}
