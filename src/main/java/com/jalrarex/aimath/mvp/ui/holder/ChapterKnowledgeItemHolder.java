/*
 * Binds one row of a chapter's knowledge path, filling up to four fixed slots from a
 * ChapterKnowledgeEntity; each slot has a plate, a star, a background, opened and unopened name
 * texts and a trailing arrow. setData walks the entity's list, setItemData maps each list index to
 * one slot's views, and setItemChildData sets visibility and images from study_status and
 * star_num. Tapping a slot asks GradeChapterPresenter for that knowledge's check points, with this
 * holder as the message target. handleMessage opens a StartLearnKnowledgePopup when a message with
 * what 4 arrives. The holder also serves as the presenter's view for the loading popup and
 * snackbar messages.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.popupwindow.StartLearnKnowledgePopup;
import com.jalrarex.aimath.mvp.model.entity.ChapterKnowledgeEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeCheckPointEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeEntity;
import com.jalrarex.aimath.mvp.presenter.GradeChapterPresenter;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ChapterKnowledgeItemHolder extends BaseHolder<ChapterKnowledgeEntity> implements IView {

    /**
     * Slot 1 views; the three groups below repeat this layout, and
     * ChapterKnowledgeItemHolder_ViewBinding fills all of these fields.
     */
    ImageView knowledgeItem1Bg;
    ImageView knowledgeItem1Plate;
    ImageView knowledgeItem1Star;
    TextView openedKnowledge1Txt;
    TextView unOpenKnowledge1Txt;
    RelativeLayout knowledgeItem1;
    ImageView nodeArrow1;
    
    ImageView knowledgeItem2Bg;
    ImageView knowledgeItem2Plate;
    ImageView knowledgeItem2Star;
    TextView openedKnowledge2Txt;
    TextView unOpenKnowledge2Txt;
    RelativeLayout knowledgeItem2;
    ImageView nodeArrow2;
    
    ImageView knowledgeItem3Bg;
    ImageView knowledgeItem3Plate;
    ImageView knowledgeItem3Star;
    TextView openedKnowledge3Txt;
    TextView unOpenKnowledge3Txt;
    RelativeLayout knowledgeItem3;
    ImageView nodeArrow3;
    
    ImageView knowledgeItem4Bg;
    ImageView knowledgeItem4Plate;
    ImageView knowledgeItem4Star;
    TextView openedKnowledge4Txt;
    TextView unOpenKnowledge4Txt;
    RelativeLayout knowledgeItem4;
    ImageView nodeArrow4;

    private Context mContext;
    private AppComponent mAppComponent;
    private GradeChapterPresenter mPresenter;

    /**
     * Total row count of the list, compared with position in setData to find the last row.
     */
    private int mItemCount;
    /**
     * Latest loading popup; null until showLoading first runs.
     */
    private LoadingPopupView loadingView = null;

    public ChapterKnowledgeItemHolder(View itemView, int itemCount) {
        super(itemView);
        mContext = itemView.getContext();
        mItemCount = itemCount;
        mAppComponent = ArtUtils.obtainAppComponentFromContext(mContext);
        // Each holder builds its own presenter from the app component found through the row's
        // context.
        mPresenter = new GradeChapterPresenter(mAppComponent);
    }

    @Override
    public void setData(ChapterKnowledgeEntity data,int position) {

        // With 3 rows, position 2 gives 3 - 2 = 1, so only that row counts as the last step.
        boolean isLastStep = false;
        if((mItemCount - position) == 1){
            isLastStep = true;
        }

        // A null entity, a null list or an empty list changes no views, so the slots keep what an
        // earlier bind set; slots past the list's size are likewise left as they were.
        if(data != null && data.knowledgeItemList != null && data.knowledgeItemList.size() > 0){
            for(int i = 0; i < data.knowledgeItemList.size(); i++){
                //判断是否是最后一步的处理，如果是，最后一个item就不显示右箭头
                boolean isLast = false;
                if (isLastStep && (i == (data.knowledgeItemList.size() - 1))) {
                    isLast = true;
                }
                setItemData(data.knowledgeItemList.get(i),i,isLast);
            }
        }
    }

    /**
     * Maps list index 0 to 3 onto slots 1 to 4; any higher index is dropped, so at most four
     * knowledge points show per row.
     */
    private void setItemData(KnowledgeEntity knowledgeEntity,int index,boolean isLastStep){
        switch (index){
            case 0:
                setItemChildData(knowledgeEntity,knowledgeItem1,openedKnowledge1Txt,unOpenKnowledge1Txt,knowledgeItem1Plate,knowledgeItem1Star,knowledgeItem1Bg,nodeArrow1,isLastStep);
                break;
            case 1:
                setItemChildData(knowledgeEntity,knowledgeItem2,openedKnowledge2Txt,unOpenKnowledge2Txt,knowledgeItem2Plate,knowledgeItem2Star,knowledgeItem2Bg,nodeArrow2,isLastStep);
                break;
            case 2:
                setItemChildData(knowledgeEntity,knowledgeItem3,openedKnowledge3Txt,unOpenKnowledge3Txt,knowledgeItem3Plate,knowledgeItem3Star,knowledgeItem3Bg,nodeArrow3,isLastStep);
                break;
            case 3:
                setItemChildData(knowledgeEntity,knowledgeItem4,openedKnowledge4Txt,unOpenKnowledge4Txt,knowledgeItem4Plate,knowledgeItem4Star,knowledgeItem4Bg,nodeArrow4,isLastStep);
                break;
            default:break;

        }
    }

    /**
     * Fills one slot: a null entity hides both the slot and its arrow, otherwise the slot is shown
     * and the arrow is hidden only when isLastStep is true.
     */
    private void setItemChildData(final KnowledgeEntity knowledgeEntity, RelativeLayout knowledgeItem, TextView openedKnowledgeTxt, TextView unOpenKnowledgeTxt, ImageView knowledgeItemPlate, ImageView knowledgeItemStar,ImageView knowledgeItemBg, ImageView nodeArrow, boolean isLastStep) {
        if(knowledgeEntity != null){
            knowledgeItem.setVisibility(View.VISIBLE);
            nodeArrow.setVisibility(View.VISIBLE);
            nodeArrow.setVisibility(isLastStep ? View.GONE : View.VISIBLE);

            // Both name texts get the name, so whichever one the status shows is current.
            openedKnowledgeTxt.setText(knowledgeEntity.name);
            unOpenKnowledgeTxt.setText(knowledgeEntity.name);
            
            // Statuses 1 and 2 both show the opened look and differ only in the plate background,
            // and 0 shows the unopened look; any other value changes none of these views, so they
            // keep the previous bind's state.
            if(knowledgeEntity.study_status != 0){
                switch (knowledgeEntity.study_status){
                    case 1://正在学习
                        knowledgeItemPlate.setBackgroundResource(R.drawable.img_knowledge_usering);
                        knowledgeItemPlate.setImageResource(R.drawable.img_knowledge_sel);
                        knowledgeItemStar.setVisibility(View.VISIBLE);
                        openedKnowledgeTxt.setVisibility(View.VISIBLE);
                        knowledgeItemBg.setVisibility(View.VISIBLE);
                        unOpenKnowledgeTxt.setVisibility(View.GONE);
                        break;
                    case 2:
                        // Clearing the background here matters on a recycled row that last showed
                        // status 1.
                        knowledgeItemPlate.setBackgroundResource(0);
                        knowledgeItemPlate.setImageResource(R.drawable.img_knowledge_sel);
                        knowledgeItemStar.setVisibility(View.VISIBLE);
                        openedKnowledgeTxt.setVisibility(View.VISIBLE);
                        knowledgeItemBg.setVisibility(View.VISIBLE);
                        unOpenKnowledgeTxt.setVisibility(View.GONE);
                        break;
                }
            }else{//未开放
                knowledgeItemPlate.setBackgroundResource(0);
                knowledgeItemPlate.setImageResource(R.drawable.img_knowledge_nor);
                knowledgeItemStar.setVisibility(View.GONE);
                openedKnowledgeTxt.setVisibility(View.GONE);
                knowledgeItemBg.setVisibility(View.GONE);
                unOpenKnowledgeTxt.setVisibility(View.VISIBLE);
            }
            
            // Values outside 1 to 3 clear the image, so a recycled row keeps no earlier stars. For
            // status 0 the star is hidden anyway.
            switch (knowledgeEntity.star_num){
                case 1:
                    knowledgeItemStar.setImageResource(R.drawable.icon_star_1);
                    break;
                case 2:
                    knowledgeItemStar.setImageResource(R.drawable.icon_star_2);
                    break;
                case 3:
                    knowledgeItemStar.setImageResource(R.drawable.icon_star_3);
                    break;
                default:
                    knowledgeItemStar.setImageDrawable(null);
                    break;
            }

            // A new listener replaces the previous one on every bind and captures this entity, so
            // a tap requests the id the slot shows now.
            knowledgeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Config.playSound();
                    //点击
                    mPresenter.getKnowledgeCheckPointInfo(Message.obtain(ChapterKnowledgeItemHolder.this,new Object[]{knowledgeEntity.id}));
                }
            });
        }else{
            knowledgeItem.setVisibility(View.GONE);
            nodeArrow.setVisibility(View.GONE);
        }
    }


    @Override
    public void showLoading() {
        // Each call builds a new popup and replaces loadingView, so hideLoading dismisses only the
        // latest one; back press and outside touch cannot close it.
        loadingView = new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();

        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message fails this check before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 4 is handled, and its obj must be a KnowledgeCheckPointEntity or the cast
        // fails; other codes are ignored.
        switch (message.what) {
            case 4:
                KnowledgeCheckPointEntity knowledgeCheckPointEntity = (KnowledgeCheckPointEntity)message.obj;
                // This popup, unlike the loading one, closes on back press or outside touch.
                new XPopup.Builder(mContext).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new StartLearnKnowledgePopup(mContext,knowledgeCheckPointEntity))
                        .show();
                break;
        }
    }
}
