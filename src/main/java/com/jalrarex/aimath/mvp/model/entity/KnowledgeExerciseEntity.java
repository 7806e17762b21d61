/*
 * Pairs one chapter's details with the list of exercises that belong to it.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class KnowledgeExerciseEntity implements Serializable {

    public ChapterEntity chapter_info;
    public List<ExerciseEntity> exercise_list;
}
