/*
 * Serializable record of one assigned exam: titles, type and status codes with status text, start
 * and end times, ids, and a topic count and correct ratio kept as strings.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

/**
 * 作业记录实体
 */
public class ExerciseBookEntity implements Serializable {

    public String chapter_name;
    public String exam_title;
    public int exam_type_id;
    public int status;
    public String status_desc;
    public String start_time;
    public String end_time;
    public int exam_id;
    public String topic_num;
    public int student_exam_id;
    public String created_date;
    public String correct_ratio;
    public String publish_teacher;
}
