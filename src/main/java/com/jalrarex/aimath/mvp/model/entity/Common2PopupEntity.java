/*
 * Serializable popup notice item whose icon choice depends on a type passed in rather than on its
 * own fields. Title, content and date start as empty strings, so they are non-null unless
 * overwritten.
 */
package com.jalrarex.aimath.mvp.model.entity;

import com.jalrarex.aimath.R;

import java.io.Serializable;

public class Common2PopupEntity implements Serializable {

    public int id;
    public String title = "";
    public String content = "";
    public String date = "";
    public String created_at;
    public int status;
    public int typeFlag;

    /**
     * 根据弹窗的类型获取对应的操作按钮图标
     *
     * @param type 弹窗类型
     * @return 图标资源id，未特别处理的类型返回浏览图标
     */
    public int getOperateImgResId(int type) {
        // typeFlag is not consulted; for example, type 10 gives the done icon, 1 gives the see
        // icon, and 2 keeps this default.
        int resId = R.drawable.popup_notice_opeate_btn_browse;
        switch (type) {
            case 10:
                resId = R.drawable.popup_notice_opeate_btn_done;
                break;
            case 1:
                resId = R.drawable.popup_notice_opeate_btn_see;
                break;
        }

        return resId;
    }
}
