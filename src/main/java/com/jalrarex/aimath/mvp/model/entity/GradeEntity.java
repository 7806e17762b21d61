/*
 * Extends the popup library's AttchEntity so grade items can be used where that type is expected,
 * and adds a static lookup from a grade id to a drawable resource id.
 */
package com.jalrarex.aimath.mvp.model.entity;

import com.lxj.xpopup.entity.AttchEntity;
import com.jalrarex.aimath.R;

import java.io.Serializable;

public class GradeEntity extends AttchEntity implements Serializable {

    public static int getSelectGradeResId(int gradeId) {
        int resId;
        // Ids 1 to 6 each have their own icon, and 7, 8, 13 and 14 map to c1, c2, g1 and g2; e.g.
        // gradeId 4 gives icon_grade_4.
        switch (gradeId) {
            case 1:
                resId = R.drawable.icon_grade_1;
                break;
            case 2:
                resId = R.drawable.icon_grade_2;
                break;
            case 3:
                resId = R.drawable.icon_grade_3;
                break;
            case 4:
                resId = R.drawable.icon_grade_4;
                break;
            case 5:
                resId = R.drawable.icon_grade_5;
                break;
            case 6:
                resId = R.drawable.icon_grade_6;
                break;
            case 7:
                resId = R.drawable.icon_grade_c1;
                break;
            case 8:
                resId = R.drawable.icon_grade_c2;
                break;
            // Ids 9 through 12 fall through to the same c3 icon, so these grades show one image.
            case 9:
            case 10:
            case 11:
            case 12:
                resId = R.drawable.icon_grade_c3;
                break;
            case 13:
                resId = R.drawable.icon_grade_g1;
                break;
            case 14:
                resId = R.drawable.icon_grade_g2;
                break;
            // Ids 15 through 18 likewise all fall through to the g3 icon.
            case 15:
            case 16:
            case 17:
            case 18:
                resId = R.drawable.icon_grade_g3;
                break;
            // Zero, negatives and any id above 18 get the generic label image rather than failing.
            default:
                resId = R.drawable.img_select_grade_label;
                break;
        }
        return resId;
    }
}
