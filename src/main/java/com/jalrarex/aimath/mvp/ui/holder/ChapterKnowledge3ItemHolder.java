/*
 * Shows one knowledge point of a chapter in a list row and turns a tap into either a guide event
 * or a check-point request. setData checks whether the row is the last in the shared list and
 * passes the bound views to setItemChildData. That method fills the title, lock icon, plate and
 * star from the entity's study status and star count, and sets the click listener. An unlocked tap
 * sends the point's id to a GradeChapterPresenter in a Message naming this holder as its IView.
 * handleMessage shows a StartLearnKnowledgePopup for code 4, and showLoading and hideLoading share
 * one loading popup field.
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

public class ChapterKnowledge3ItemHolder extends BaseHolder<KnowledgeEntity> implements IView {
    /**
     * These view fields are package-visible for ChapterKnowledge3ItemHolder_ViewBinding, which
     * fills them and nulls them again in unbind.
     */
    ImageView knowledgeItem3Bg;
    ImageView knowledgeItem3Plate;
    ImageView knowledgeItem3Star;
    TextView openedKnowledge3Txt;
    TextView unOpenKnowledge3Txt;
    RelativeLayout knowledgeItem3;
    ImageView nodeArrow3;
    ImageView unOpenKnowledgeLockImg;

    private Context mContext;
    /**
     * This is the adapter's list, held by reference. Only its size is used, to spot the last row.
     */
    private List<KnowledgeEntity> mDatas;
    private AppComponent mAppComponent;
    private GradeChapterPresenter mPresenter;
    private LoadingPopupView mLoadingView;

    public ChapterKnowledge3ItemHolder(View itemView, List<KnowledgeEntity> datas) {
        super(itemView);
        mContext = itemView.getContext();
        mDatas = datas;
        mAppComponent = ArtUtils.obtainAppComponentFromContext(mContext);
        // Each holder has its own presenter, built from the app component obtained through the
        // item view's context.
        mPresenter = new GradeChapterPresenter(mAppComponent);
    }

    @Override
    public void setData(KnowledgeEntity data, int position) {
        // The row is last when exactly one item is at or after its position. For 3 items, position
        // 2 gives 3 - 2 = 1 and hides the arrow, while position 0 gives 3 and shows it.
        boolean isLast = mDatas.size() - position == 1;
        setItemChildData(data, knowledgeItem3, openedKnowledge3Txt, unOpenKnowledge3Txt,
                knowledgeItem3Plate, knowledgeItem3Star, knowledgeItem3Bg, nodeArrow3, isLast);
    }

    /**
     * @param isLast          是否是最后一个节点
     */
    private void setItemChildData(KnowledgeEntity knowledgeEntity, RelativeLayout knowledgeItem, TextView openedTxt, TextView unOpenTxt,
                                  ImageView plate, ImageView star, ImageView bg, ImageView arrow, boolean isLast) {
        // A null entity hides only the row and its arrow. Content and the listener from a previous
        // binding remain, unseen.
        if (null != knowledgeEntity) {
            knowledgeItem.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
            // The arrow shows on every row except the last.
            arrow.setVisibility(isLast ? View.GONE : View.VISIBLE);

            openedTxt.setText(knowledgeEntity.name);
            unOpenTxt.setText(knowledgeEntity.name);
            // The lock icon uses the field rather than a parameter and is reset on every bind, so
            // a recycled row does not keep a stale lock.
            unOpenKnowledgeLockImg.setVisibility(knowledgeEntity.isLocked() ? View.VISIBLE : View.GONE);

            // 学习状态,0 未学；1 在学；2 完成
            switch (knowledgeEntity.study_status) {
                // A study status other than 0, 1 or 2 hits no case and leaves plate, star, titles
                // and bg as an earlier binding set them. Status 0 shows the plain plate and only
                // the un-opened title.
                case 0://0 未学
                    plate.setBackgroundResource(0);
                    plate.setImageResource(R.drawable.img_knowledge_nor);
                    star.setVisibility(View.GONE);
                    openedTxt.setVisibility(View.GONE);
                    bg.setVisibility(View.GONE);
                    unOpenTxt.setVisibility(View.VISIBLE);
                    break;
                case 1://1 在学
                    // Only this plate background tells in progress apart from done. Both show the
                    // opened title, star and bg.
                    plate.setBackgroundResource(R.drawable.img_knowledge_usering);
                    plate.setImageResource(R.drawable.img_knowledge_sel);
                    star.setVisibility(View.VISIBLE);
                    openedTxt.setVisibility(View.VISIBLE);
                    bg.setVisibility(View.VISIBLE);
                    unOpenTxt.setVisibility(View.GONE);
                    break;
                case 2://2 完成
                    // Resource 0 removes a background left by an earlier in-progress binding on
                    // this reused plate.
                    plate.setBackgroundResource(0);
                    plate.setImageResource(R.drawable.img_knowledge_sel);
                    star.setVisibility(View.VISIBLE);
                    openedTxt.setVisibility(View.VISIBLE);
                    bg.setVisibility(View.VISIBLE);
                    unOpenTxt.setVisibility(View.GONE);
                    break;
            }
            //star_num  掌握几颗星
            switch (knowledgeEntity.star_num) {
                // A star count other than 1, 2 or 3 clears the image. With status 0 the star is
                // hidden anyway.
                case 1:
                    star.setImageResource(R.drawable.icon_star_1);
                    break;
                case 2:
                    star.setImageResource(R.drawable.icon_star_2);
                    break;
                case 3:
                    star.setImageResource(R.drawable.icon_star_3);
                    break;
                default:
                    star.setImageDrawable(null);
                    break;
            }

            // Every bind installs a fresh listener that captures this entity, so a tap uses the
            // item currently bound to the row.
            knowledgeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sound plays before the lock check, so locked taps play it too.
                    Config.playSound();
                    //锁定状态
                    if (knowledgeEntity.isLocked()) {
                        // A locked point posts OpenVipGuideEvent on the default EventBus and makes
                        // no presenter request.
                        EventBus.getDefault().post(new OpenVipGuideEvent());
                    } else {
                        //获取知识点的具体测试和学习情况信息
                        mPresenter.getKnowledgeCheckPointInfo(Message.obtain(ChapterKnowledge3ItemHolder.this, new Object[]{knowledgeEntity.id}));
                    }
                }
            });
        } else {
            knowledgeItem.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // Each call makes a new popup and replaces the field, so hideLoading dismisses only the
        // newest. Back press and outside taps cannot close it.
        mLoadingView = new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        mLoadingView.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing when showLoading has never run.
        if (null != mLoadingView)
            mLoadingView.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // Throws NullPointerException on a null message, so no snackbar appears.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Code 4 is the only one handled, and other codes fall through silently. Its obj is cast
        // to KnowledgeCheckPointEntity and throws ClassCastException if it has another type.
        switch (message.what) {
            case 4: {
                KnowledgeCheckPointEntity checkPointEntity = (KnowledgeCheckPointEntity) message.obj;
                // With autoDismiss(false), clicks inside the popup leave it open. Back press or an
                // outside tap dismisses it.
                new XPopup.Builder(mContext)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new StartLearnKnowledgePopup(mContext, checkPointEntity))
                        .show();
            }
        }
    }
}
