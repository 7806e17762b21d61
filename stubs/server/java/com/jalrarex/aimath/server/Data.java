// Stand-in for the app's real server (written from the app's callers): the records of its
// in-memory state. Gson fills them from aimath-server-data.json; transient fields are runtime only.
package com.jalrarex.aimath.server;

import java.util.ArrayList;
import java.util.List;

final class Data {
    private Data() {
    }

    static class Item {
        int id;
        String name;
    }

    static class Grade extends Item {
        int phase;
    }

    static class Region extends Item {
        int pid;
    }

    static class School extends Item {
        int district_id;
    }

    static class Chapter extends Item {
        int grade_id;
    }

    /** A knowledge point; the app addresses it as a "chapter" in knowledgeCheckpointInfo/knowledgeExam. */
    static class Point extends Item {
        int chapter_id, star_num, diamond_num, integral, vip;
        String intro, video, video_time;
    }

    /** type: 1 single choice, 2 multiple choice, 3 fill-in (check = the expected text), 4 free answer. */
    static class Exercise {
        int id, point, type;
        String subject, answer, check, explains, analysis, comment, resource, difficulty, video, video_time;
        List<String> options = new ArrayList<>();
    }

    static class User {
        int id, sex, province_id, city_id, district_id, grade_id, chapter_id;
        int is_vip, diamond_num, star_num, integral, balance, info_complete;
        String token, mobile, password, realname = "", nickname = "", avatar = "", school = "";
    }

    /** A social sign-in identity; user_id 0 = not bound to a mobile account yet. */
    static class Social {
        String type, unionid, openid, nickname, avatar;
        int user_id;
    }

    /**
     * A student exam: exam_type_id 1 knowledge practice (ref_id = point), 2 homework, 3 arena
     * (ref_id = contest). status 0 open, 1 submitted. Seeds with answers are submitted at start.
     */
    static class Exam {
        int id, user_id, exam_type_id, ref_id, status, start_days_ago, end_in_days, days_ago;
        String title, chapter_name, teacher = "";
        List<Integer> exercise_ids = new ArrayList<>();
        List<String> answers;
        List<Integer> times;
        transient long created, end, submitted;
        transient int total_time;
        transient List<Record> records = new ArrayList<>();
    }

    /** One answered exercise. status = answer_status: 1 right, 2 wrong, 3 partly right, 4 awaiting the teacher. */
    static class Record {
        int id, user_id, exam_id, exercise_id, use_time, status;
        String answer;
        List<String> pics = new ArrayList<>();
        long at;
    }

    static class Message {
        int id, user_id, type, type_id, is_read, days_ago, from_id;
        String title, from_name, from_avatar;
        transient long at;
    }

    /** type 1 notice, 2 competition, 3 task. */
    static class Article {
        int id, type, status, days_ago;
        String title, content;
    }

    static class Goods {
        int id, days;
        String name;
        float price;
    }

    static class Text {
        String type, title, content;
    }

    static class Popup {
        int id;
        String title, content;
    }

    static class Version {
        String name, log, apk;
        int code;
        boolean constraint;
    }

    static class Contest {
        int id, status, challenger_correct, challenger_time;
        String title, challenger, challenger_avatar, challenger_school;
        List<Integer> exercise_ids = new ArrayList<>();
    }

    /** A file served under /files/: a solid-colour PNG (color) or a text standing for a binary. */
    static class FileSeed {
        String name, color, text;
    }

    static class Seed {
        List<Item> phases;
        List<Grade> grades;
        List<Region> regions;
        List<School> schools;
        List<Chapter> chapters;
        List<Point> points;
        List<Exercise> exercises;
        List<User> users;
        List<Social> socials;
        List<Exam> homework, history;
        List<Contest> contests;
        List<Message> messages;
        List<Article> articles;
        List<Goods> goods;
        String vip_info;
        List<Text> descriptions;
        Popup popup;
        Version version;
        List<FileSeed> files;
    }
}
