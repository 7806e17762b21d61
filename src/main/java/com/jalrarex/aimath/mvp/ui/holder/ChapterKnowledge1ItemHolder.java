/*
 * Draws one knowledge-point node of a chapter list and handles taps on it. setData works out
 * whether the node is last in the shared list and passes the row's widgets to setItemChildData,
 * which styles the node from its study status, star count and lock flag. A tap on a locked node
 * posts an OpenVipGuideEvent on the default EventBus. A tap on an unlocked node asks the presenter
 * for check-point info, and the reply comes back through handleMessage, which opens a
 * StartLearnKnowledgePopup. The holder also serves as the presenter's view for loading and
 * messages.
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
import com.jalrarex.aimath.app.events.OpenVipGuideEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.popupwindow.StartLearnKnowledgePopup;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeCheckPointEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeEntity;
import com.jalrarex.aimath.mvp.presenter.GradeChapterPresenter;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class ChapterKnowledge1ItemHolder extends BaseHolder<KnowledgeEntity> implements IView {
    /**
     * These widget fields are filled by ChapterKnowledge1ItemHolder_ViewBinding before any bind.
     */
    ImageView knowledgeItem1Bg;
    ImageView knowledgeItem1Plate;
    ImageView knowledgeItem1Star;
    TextView openedKnowledge1Txt;
    TextView unOpenKnowledge1Txt;
    RelativeLayout knowledgeItem1;
    ImageView nodeArrow1;
    ImageView unOpenKnowledgeLockImg;

    private Context mContext;
    private AppComponent mAppComponent;
    /**
     * The caller's list, held by reference. It is read only to find the last position, so it must
     * be the same list whose positions setData receives.
     */
    private List<KnowledgeEntity> mDatas;

    private GradeChapterPresenter mPresenter;
    private LoadingPopupView loadingView;

    public ChapterKnowledge1ItemHolder(View itemView, List<KnowledgeEntity> datas) {
        super(itemView);
        this.mContext = itemView.getContext();
        this.mDatas = datas;
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(mContext);
        this.mPresenter = new GradeChapterPresenter(mAppComponent);
    }

    @Override
    public void setData(KnowledgeEntity data, int position) {
        // A node counts as last when exactly one item remains from its position onward. With 5
        // items, position 4 gives 5 - 4 = 1, which is true, and position 3 gives 2, which is
        // false.
        boolean isLastOne = mDatas.size() - position == 1;
        setItemChildData(data, knowledgeItem1,
                openedKnowledge1Txt,
                unOpenKnowledge1Txt,
                knowledgeItem1Plate,
                knowledgeItem1Star,
                knowledgeItem1Bg,
                nodeArrow1,
                isLastOne
        );
    }

    /**
     * The widgets come in as parameters, but the lock icon is read straight from its field.
     */
    private void setItemChildData(KnowledgeEntity knowledgeEntity, RelativeLayout knowledgePointItemLayout,
                                  TextView openedKnowledgeTxt, TextView unOpenKnowledgeTxt,
                                  ImageView knowledgePointItemPlate, ImageView knowledgeItemStar,
                                  ImageView knowledgeTreeBg, ImageView nodeArrow, boolean isLastOne) {
        // A null entity hides both the node and its arrow, and no listener is set.
        if (knowledgeEntity != null) {
            knowledgePointItemLayout.setVisibility(View.VISIBLE);
            nodeArrow.setVisibility(View.VISIBLE);
            // The arrow leads on to the next node, so it is hidden on the last one. This line
            // overrides the line above it.
            nodeArrow.setVisibility(isLastOne ? View.GONE : View.VISIBLE);
            openedKnowledgeTxt.setText(knowledgeEntity.name);
            unOpenKnowledgeTxt.setText(knowledgeEntity.name);
            // The lock icon follows isLocked alone, whatever the study status.
            unOpenKnowledgeLockImg.setVisibility(knowledgeEntity.isLocked() ? View.VISIBLE : View.GONE);

            // Status 0 shows the plain plate with only the unopened name. Statuses 1 and 2 show
            // the selected plate, the star, the background and the opened name, and status 1 also
            // puts a background behind the plate. Any other value leaves these widgets as the
            // row's previous bind left them.
            switch (knowledgeEntity.study_status) {
                case 0:
                    // Removes the plate background that a recycled row may still carry from status
                    // 1.
                    knowledgePointItemPlate.setBackgroundResource(0);
                    knowledgePointItemPlate.setImageResource(R.drawable.img_knowledge_nor);
                    knowledgeItemStar.setVisibility(View.GONE);
                    openedKnowledgeTxt.setVisibility(View.GONE);
                    knowledgeTreeBg.setVisibility(View.GONE);
                    unOpenKnowledgeTxt.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    knowledgePointItemPlate.setBackgroundResource(R.drawable.img_knowledge_usering);
                    knowledgePointItemPlate.setImageResource(R.drawable.img_knowledge_sel);
                    knowledgeItemStar.setVisibility(View.VISIBLE);
                    openedKnowledgeTxt.setVisibility(View.VISIBLE);
                    knowledgeTreeBg.setVisibility(View.VISIBLE);
                    unOpenKnowledgeTxt.setVisibility(View.GONE);
                    break;
                case 2:
                    knowledgePointItemPlate.setBackgroundResource(0);
                    knowledgePointItemPlate.setImageResource(R.drawable.img_knowledge_sel);
                    knowledgeItemStar.setVisibility(View.VISIBLE);
                    openedKnowledgeTxt.setVisibility(View.VISIBLE);
                    knowledgeTreeBg.setVisibility(View.VISIBLE);
                    unOpenKnowledgeTxt.setVisibility(View.GONE);
                    break;
            }
            // Only 1 to 3 stars have images; any other count clears the star image.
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
                    // Clearing matters because rows are reused: without it, a row that showed two
                    // stars would keep them for a node with zero.
                    knowledgeItemStar.setImageDrawable(null);
                    break;
            }
            // Each bind replaces the listener, and the listener captures this entity.
            knowledgePointItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Config.playSound();
                    // The lock is checked when the tap happens, so it uses the entity's state at
                    // that moment.
                    if (knowledgeEntity.isLocked()){
                        EventBus.getDefault().post(new OpenVipGuideEvent());
                    } else {
                        // The message targets this holder and carries the knowledge id, and the
                        // reply is expected under what code 4.
                        mPresenter.getKnowledgeCheckPointInfo(Message.obtain(ChapterKnowledge1ItemHolder.this, new Object[]{knowledgeEntity.id}));
                    }
                }
            });
        } else {
            knowledgePointItemLayout.setVisibility(View.GONE);
            nodeArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // Each call builds a new modal loading popup that neither back press nor an outside tap
        // can close, and only the newest one is kept for hideLoading.
        loadingView = new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Covers hideLoading being called before any showLoading.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what code 4 is handled, and other codes do nothing.
        switch (message.what) {
            case 4:
                // The payload is cast and passed to the popup as it is.
                KnowledgeCheckPointEntity knowledgeCheckPointEntity = (KnowledgeCheckPointEntity) message.obj;
                // The popup closes on back press or an outside tap, with auto-dismiss turned off.
                new XPopup.Builder(mContext)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new StartLearnKnowledgePopup(mContext, knowledgeCheckPointEntity))
                        .show();
                break;
        }
    }
}
