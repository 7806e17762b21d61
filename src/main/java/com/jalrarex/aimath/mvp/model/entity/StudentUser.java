/*
 * Holds a student's profile and auth token, last chosen grade and chapter, diamond, star and
 * integral counts, and level. Helpers turn its numeric flags into text or booleans.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

public class StudentUser implements Serializable {

    public int id;

    public String token;

    //上次选择的年级
    public int select_grade_id;
    public int select_chapter_id;

    /**
     * realname, nickname, school, mobile and level_name start as empty strings, while avatar and
     * select_grade_name start as null.
     */
    public String realname = "";

    public String nickname = "";

    public int sex;

    public int grade_phase_id;

    public String avatar;

    public String school = "";

    public String mobile = "";

    public int is_vip; //是否为会员

    //课时币
    public int diamond_num;
    //星星
    public int star_num;
    //积分
    public int integral;
    public int info_complete;//是否完善了信息

    public String select_grade_name;

    public int level;

    public String level_name= "";

    /**
     * Sex 1 shows 男 and 2 shows 女; 0 or any other value shows 保密.
     */
    public String getSexName() {
        switch (sex) {
            case 1:
                return "男";
            case 2:
                return "女";
            default:
                return "保密";
        }
    }

    /**
     * isInfoCompleted and isVip treat only the value 1 as true.
     */
    public boolean isInfoCompleted() {
        return info_complete == 1;
    }

    public boolean isVip() {
        return is_vip == 1;
    }
}
