/*
 * Shows a centred card for one knowledge checkpoint, with its title, HTML abstract and reward
 * counts. Tapping the start image opens KnowledgeVideoActivity for that checkpoint. The entity is
 * stored at construction, and onCreate binds the views, wires the single click listener and then
 * calls initViewData to read it. Tapping start puts the same entity into the intent, starts the
 * activity and dismisses. onDismiss then releases the ButterKnife bindings before the base class
 * finishes dismissing.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.html.MImageGetter;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeCheckPointEntity;
import com.jalrarex.aimath.mvp.ui.activity.KnowledgeVideoActivity;

public class StartLearnKnowledgePopup extends CenterPopupView  implements View.OnClickListener{

    @BindView(R.id.knowledge_title_txt)
    TextView knowledgeTitleTxt;
    @BindView(R.id.practice_content_txt)
    TextView practiceContentTxt;
    @BindView(R.id.star_number_txt)
    TextView starNumberTxt;
    @BindView(R.id.zuan_number_txt)
    TextView zuanNumberTxt;
    @BindView(R.id.integral_number_txt)
    TextView integralNumberTxt;
    @BindView(R.id.start_practice_img)
    ImageView startPracticeImg;

    /**
     * May be null, in which case initViewData writes nothing and the views keep their layout
     * defaults.
     */
    private KnowledgeCheckPointEntity mKnowledgeCheckPoint;
    private Unbinder mUnbinder ;

    public StartLearnKnowledgePopup(Context context,KnowledgeCheckPointEntity entity) {
        super(context);
        mKnowledgeCheckPoint = entity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);
        startPracticeImg.setOnClickListener(this);

        // Runs after binding because it writes into the bound text views.
        initViewData();
    }

    private void initViewData(){
        if(mKnowledgeCheckPoint!=null){
            // A null or empty name leaves the title text from the layout.
            if(!TextUtils.isEmpty(mKnowledgeCheckPoint.chapter_name)){
                knowledgeTitleTxt.setText(mKnowledgeCheckPoint.chapter_name);
            }
            if(!TextUtils.isEmpty(mKnowledgeCheckPoint.chapter_abstract)){
                // Lets a long abstract scroll inside the text view instead of being cut off.
                practiceContentTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
                // 通过Html.fromHtml来渲染String
                // The abstract is HTML. Images load through MImageGetter into this text view, and
                // a null tag handler leaves unknown tags to the default handling.
                practiceContentTxt.setText(Html.fromHtml(mKnowledgeCheckPoint.chapter_abstract, new MImageGetter(practiceContentTxt, getContext()), null));
            }
            // Each count gets a leading plus, so a value of 3 shows as +3; the counts are written
            // even when the name or abstract is skipped.
            starNumberTxt.setText("+"+mKnowledgeCheckPoint.star_num);
            zuanNumberTxt.setText("+"+mKnowledgeCheckPoint.diamond_num);
            integralNumberTxt.setText("+"+mKnowledgeCheckPoint.integral);
        }
    }

    @Override
    public void onClick(View v) {
        Config.playSound();
        switch (v.getId()){
            case R.id.start_practice_img:
                Intent intent = new Intent(this.getContext(), KnowledgeVideoActivity.class);
                // The key is the entity class's simple name, so the receiving activity must read
                // the extra with that same key.
                intent.putExtra(KnowledgeCheckPointEntity.class.getSimpleName(),mKnowledgeCheckPoint);
                this.getContext().startActivity(intent);
                // Dismissing after the start call closes the card, and onDismiss then unbinds the
                // views.
                this.dismiss();
                break;
        }
    }

    @Override
    protected void onDismiss() {
        // Unbinds only a real binding; the empty unbinder has nothing to clear, and a second
        // unbind of the real binding would throw.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        // The bindings are cleared before the base class runs its own dismiss steps.
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_start_learn_knowledge;
    }
}
