/*
 * Serializable arena contest list item whose status code drives a bracketed label and two color
 * resource ids. Codes 1 and 2 share the highlighted colors, while 3 and any other value fall to
 * the dimmed txt_color7.
 */
package com.jalrarex.aimath.mvp.model.entity;

import com.jalrarex.aimath.R;

import java.io.Serializable;

public class ArenaContestEntity implements Serializable {

    public int id;

    public String title;
    /**
     * 1 = «未开始», 2 = «进行中», 3 = «已结束»
     */

    public int status;

    public String challenger_realname;

    /**
     * Unknown codes, including 0, fall out of the switch and get the same label as status 1.
     */
    public String getStatusTxt() {
        switch (status) {
            case 1: {
                return "[未开始]";
            }
            case 2: {
                return "[进行中]";
            }
            case 3: {
                return "[已结束]";
            }
        }

        return "[未开始]";
    }

    /**
     * Returns R.color.right for status 1 or 2 and R.color.txt_color7 for everything else,
     * including unknown codes.
     */
    public int getStatusColorId() {
        switch (status) {

            case 1:
            case 2: {
                return R.color.right;
            }

            default:
                return R.color.txt_color7;
        }

    }

    /**
     * Groups codes the same way as getStatusColorId, so both colors switch together when status
     * moves from 2 to 3.
     */
    public int getContentColorId() {
        switch (status) {

            case 1:
            case 2: {
                return R.color.txt_color2;
            }

            default:
                return R.color.txt_color7;
        }
    }
}
