/*
 * Network constants: the server address, a version path, the success code kept as a string, and
 * paired success and failure codes for student exercise queries.
 */
package com.jalrarex.aimath.mvp.model.api;

public interface Api {
    String API_DOMAIN = "https://api.example";
    String API_VERSION = "/api/v1";
    String SUCCESS_CODE = "200";

    /**
     * 学生错题本数据接口
     */
    int STUDENT_EXERCISE_HISTORY_SUCCESS = 1000001;
    int STUDENT_EXERCISE_HISTORY_FAILURE = 2000001;
    /**
     * 学生错题本题库详情
     */
    int STUDENT_EXERCISE_INFO_SUCCESS = 1000002;
    int STUDENT_EXERCISE_INFO_FAILURE = 2000002;
}
