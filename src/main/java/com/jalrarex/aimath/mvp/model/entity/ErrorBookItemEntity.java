/*
 * Serializable row for one student exam: titles, a status code with its description text, a time
 * range, a topic count, and correct and error counts as integers.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

public class ErrorBookItemEntity implements Serializable {

    public int student_exam_id;
    public String chapter_name;
    public String exam_title;
    public int exam_type_id;
    public int status;
    public String status_desc;
    public String start_time;
    public String end_time;
    public int topic_num;
    public String created_date;
    public String correct_ratio;
    public int correct_num;
    public int error_num;
    public String publish_teacher;
}
