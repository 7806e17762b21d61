/*
 * Looks up every view the GradeChapterActivity screen uses under one root view and stores each in
 * the activity's fields, then sets those fields back to null on unbind. The one-argument
 * constructor uses the window's decor view as the root and hands off to the two-argument
 * constructor, which does all the lookups. The only state kept here is the target reference. It is
 * set at construction and cleared by the first unbind(), so a second unbind() fails. Each lookup
 * goes through ButterKnife's Utils.findRequiredViewAsType, so a missing id or a view of another
 * class fails at bind time instead of leaving a null field.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class GradeChapterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is non-null from construction until unbind(),
     * and that null is how a repeated unbind is detected.
     */
    private GradeChapterActivity target;

    /**
     * Searches the whole window tree, so the lookups can only succeed once the activity's layout
     * has been set on the window.
     */
    public GradeChapterActivity_ViewBinding(GradeChapterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id below is searched for under source. Passing a narrower root makes any id outside it
     * fail with an exception.
     */
    public GradeChapterActivity_ViewBinding(GradeChapterActivity target, View source) {
        this.target = target;

        // Each call finds the id under source and checks that it is the given class. If either
        // fails it throws, and the quoted field description appears in the message so the broken
        // binding can be identified.
        target.userheadImg = Utils.findRequiredViewAsType(source, R.id.userhead_img, "field 'userheadImg'", ImageView.class);
        target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'usernameTxt'", TextView.class);
        target.level1 = Utils.findRequiredViewAsType(source, R.id.level1, "field 'level1'", ImageView.class);
        target.level2 = Utils.findRequiredViewAsType(source, R.id.level2, "field 'level2'", ImageView.class);
        target.levelDescTxt = Utils.findRequiredViewAsType(source, R.id.level_desc_txt, "field 'levelDescTxt'", TextView.class);
        target.menuUserinfoRl = Utils.findRequiredViewAsType(source, R.id.menu_userinfo_rl, "field 'menuUserinfoRl'", RelativeLayout.class);
        target.menuVipRegisterImg = Utils.findRequiredViewAsType(source, R.id.menu_vip_register_img, "field 'menuVipRegisterImg'", ImageView.class);
        target.zhuanNumTxt = Utils.findRequiredViewAsType(source, R.id.zhuan_num_txt, "field 'zhuanNumTxt'", TextView.class);
        target.menuZhuanRl = Utils.findRequiredViewAsType(source, R.id.menu_zhuan_rl, "field 'menuZhuanRl'", RelativeLayout.class);
        target.starNumTxt = Utils.findRequiredViewAsType(source, R.id.star_num_txt, "field 'starNumTxt'", TextView.class);
        target.menuStarRl = Utils.findRequiredViewAsType(source, R.id.menu_star_rl, "field 'menuStarRl'", RelativeLayout.class);
        target.starCoinTxt = Utils.findRequiredViewAsType(source, R.id.star_coin_txt, "field 'starCoinTxt'", TextView.class);
        target.menuCoinRl = Utils.findRequiredViewAsType(source, R.id.menu_coin_rl, "field 'menuCoinRl'", RelativeLayout.class);
        target.menuMessageImg = Utils.findRequiredViewAsType(source, R.id.menu_message_img, "field 'menuMessageImg'", ImageView.class);
        target.menuSetsImg = Utils.findRequiredViewAsType(source, R.id.menu_sets_img, "field 'menuSetsImg'", ImageView.class);
        target.topContainLl = Utils.findRequiredViewAsType(source, R.id.top_contain_ll, "field 'topContainLl'", RelativeLayout.class);
        target.gradeNameTxt = Utils.findRequiredViewAsType(source, R.id.grade_name_txt, "field 'gradeNameTxt'", TextView.class);
        target.gradeArrowImg = Utils.findRequiredViewAsType(source, R.id.grade_arrow_img, "field 'gradeArrowImg'", ImageView.class);
        // Both lists on this screen, chapters here and knowledge points below, are bound as plain
        // RecyclerView. Their adapters and layout managers must be set by the activity itself.
        target.chapterRecyclerView = Utils.findRequiredViewAsType(source, R.id.chapter_recycler_view, "field 'chapterRecyclerView'", RecyclerView.class);
        target.pullDownArrowImg = Utils.findRequiredViewAsType(source, R.id.pull_down_arrow_img, "field 'pullDownArrowImg'", ImageView.class);
        target.leftExpMenuRl = Utils.findRequiredViewAsType(source, R.id.left_exp_menu_rl, "field 'leftExpMenuRl'", RelativeLayout.class);
        target.knowledgeRecyclerView = Utils.findRequiredViewAsType(source, R.id.knowledge_recycler_view, "field 'knowledgeRecyclerView'", RecyclerView.class);
        target.menuErrorbookLl = Utils.findRequiredViewAsType(source, R.id.menu_errorbook_ll, "field 'menuErrorbookLl'", LinearLayout.class);
        target.menuCollectLl = Utils.findRequiredViewAsType(source, R.id.menu_collect_ll, "field 'menuCollectLl'", LinearLayout.class);
        target.bottomOperateRl = Utils.findRequiredViewAsType(source, R.id.bottom_operate_rl, "field 'bottomOperateRl'", RelativeLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
        // level3 to level6 are bound after the menu views rather than next to level1 and level2.
        // Order has no effect, because each lookup is independent of the others.
        target.level3 = Utils.findRequiredViewAsType(source, R.id.level3, "field 'level3'", ImageView.class);
        target.level4 = Utils.findRequiredViewAsType(source, R.id.level4, "field 'level4'", ImageView.class);
        target.level5 = Utils.findRequiredViewAsType(source, R.id.level5, "field 'level5'", ImageView.class);
        target.level6 = Utils.findRequiredViewAsType(source, R.id.level6, "field 'level6'", ImageView.class);
        target.menuErrorbookImg = Utils.findRequiredViewAsType(source, R.id.menu_errorbook_img, "field 'menuErrorbookImg'", ImageView.class);
        target.menuErrorbookTxt = Utils.findRequiredViewAsType(source, R.id.menu_errorbook_txt, "field 'menuErrorbookTxt'", TextView.class);
        target.menuCollectImg = Utils.findRequiredViewAsType(source, R.id.menu_collect_img, "field 'menuCollectImg'", ImageView.class);
        target.menuCollectTxt = Utils.findRequiredViewAsType(source, R.id.menu_collect_txt, "field 'menuCollectTxt'", TextView.class);
        // The field name carries an m prefix that the id prompt_desc_txt lacks. The description
        // string follows the field name, not the id.
        target.mPromptDescTxt = Utils.findRequiredViewAsType(source, R.id.prompt_desc_txt, "field 'mPromptDescTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the member is cleared before any field is touched. A
        // second call therefore sees null and throws, whatever state the fields are in.
        GradeChapterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field on the activity is null. Code running after unbind()
        // must not use them or it will hit a NullPointerException.
        target.userheadImg = null;
        target.usernameTxt = null;
        target.level1 = null;
        target.level2 = null;
        target.levelDescTxt = null;
        target.menuUserinfoRl = null;
        target.menuVipRegisterImg = null;
        target.zhuanNumTxt = null;
        target.menuZhuanRl = null;
        target.starNumTxt = null;
        target.menuStarRl = null;
        target.starCoinTxt = null;
        target.menuCoinRl = null;
        target.menuMessageImg = null;
        target.menuSetsImg = null;
        target.topContainLl = null;
        target.gradeNameTxt = null;
        target.gradeArrowImg = null;
        target.chapterRecyclerView = null;
        target.pullDownArrowImg = null;
        target.leftExpMenuRl = null;
        target.knowledgeRecyclerView = null;
        target.menuErrorbookLl = null;
        target.menuCollectLl = null;
        target.bottomOperateRl = null;
        target.backImg = null;
        target.level3 = null;
        target.level4 = null;
        target.level5 = null;
        target.level6 = null;
        target.menuErrorbookImg = null;
        target.menuErrorbookTxt = null;
        target.menuCollectImg = null;
        target.menuCollectTxt = null;
        target.mPromptDescTxt = null;
    }
}
