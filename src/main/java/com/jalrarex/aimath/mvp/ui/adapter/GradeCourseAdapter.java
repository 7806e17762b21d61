/*
 * Shows GradePhaseNode rows using two layouts. Nodes with finalMenu set get type 0, which means
 * the final-menu layout and holder; all other nodes get type 1, the course layout and holder.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.GradePhaseNode;
import com.jalrarex.aimath.mvp.ui.holder.GradeCourseFinalMenuItemHolder;
import com.jalrarex.aimath.mvp.ui.holder.GradeCourseItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class GradeCourseAdapter extends DefaultAdapter<GradePhaseNode> {

    /**
     * This is the same list given to the base class, and getItemViewType reads it to pick a row's
     * type.
     */
    private List<GradePhaseNode> mDatas;
    public GradeCourseAdapter(List<GradePhaseNode> infos) {
        super(infos);
        this.mDatas = infos;
    }

    @Override
    public BaseHolder<GradePhaseNode> getHolder(View v, int viewType) {
        // Any type other than 0, including the fallback -1, gets the course holder.
        if(viewType == 0)
            return new GradeCourseFinalMenuItemHolder(v);

        return new GradeCourseItemHolder(v);

    }

    @Override
    public int getItemViewType(int position) {
        // This check guards the lookup. With a null or empty list the type is -1, which getHolder
        // and getLayoutId both treat as the course kind.
        if(mDatas != null && mDatas.size() > 0){
            GradePhaseNode node = mDatas.get(position);
            if(node.finalMenu)
                return 0;

            return 1;
        }

        return -1;
    }

    @Override
    public int getLayoutId(int viewType) {
        // This branch must match getHolder: type 0 pairs the final-menu layout with its holder.
        if(viewType == 0)
            return R.layout.recycle_home_grade_course_final_menu;

        return R.layout.recycle_home_grade_course;

    }
}
