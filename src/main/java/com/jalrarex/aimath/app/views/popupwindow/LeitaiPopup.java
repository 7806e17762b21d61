/*
 * The constructor copies the contest's member list, so a null list shows as an empty ranking.
 * onCreate binds the views, fills the challenger card and the ranking adapter from that copy, and
 * wires both buttons to onClick. onDismiss releases the bindings, so the views can be used only
 * between onCreate and dismissal.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestDetailEntity;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestMemberEntity;
import com.jalrarex.aimath.mvp.model.entity.ChallengerInfoEntity;
import com.jalrarex.aimath.mvp.ui.activity.KnowledgePracticeActivity;
import com.jalrarex.aimath.mvp.ui.adapter.ArenaContestRankAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

/**
 * 擂台详情: the challenger (the score to beat) and the members' ranking of one arena contest.
 * 挑战 starts the contest's exercises (KnowledgePracticeActivity, target type 1) once per user;
 * after the user has taken part it only says so.
 */
public class LeitaiPopup extends CenterPopupView implements View.OnClickListener {

    /**
     * Bound by ButterKnife in onCreate and cleared on dismiss, so these fields are null before
     * creation and after dismissal.
     */
    @BindView(R.id.close_txt)
    TextView closeTxt;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.realname_txt)
    TextView realnameTxt;
    @BindView(R.id.school_txt)
    TextView schoolTxt;
    @BindView(R.id.correct_ratio_txt)
    TextView correctRatioTxt;
    @BindView(R.id.correct_number_txt)
    TextView correctNumberTxt;
    @BindView(R.id.use_time_txt)
    TextView useTimeTxt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.challenge_txt)
    TextView challengeTxt;

    private Unbinder mUnbinder;
    /**
     * Must be non-null, because the constructor and the handlers dereference it without a check.
     */
    private ArenaContestDetailEntity mEntity;
    /**
     * A separate list owned by the popup. The adapter sees this copy, so later changes to the
     * entity's list do not reach the ranking.
     */
    private List<ArenaContestMemberEntity> mMemberList = new ArrayList<>();

    public LeitaiPopup(Context context, ArenaContestDetailEntity entity) {
        super(context);
        mEntity = entity;
        if (entity.arena_contest_member_list != null) {
            mMemberList.addAll(entity.arena_contest_member_list);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any bound field below is used.
        mUnbinder = ButterKnife.bind(this);

        ChallengerInfoEntity challenger = mEntity.challenger_info;
        // Without challenger info the fields keep the layout's texts.
        if (challenger != null) {
            realnameTxt.setText(challenger.challenger_realname);
            schoolTxt.setText(challenger.challenger_school);
            // The ratio is appended as given, with no formatting here; for example, a value of
            // "85%" reads "正确率：85%".
            correctRatioTxt.setText("正确率：" + challenger.challenger_correct_ratio);
            // A count of 8 reads "答对：8题".
            correctNumberTxt.setText("答对：" + challenger.challenger_correct_number + "题");
            useTimeTxt.setText(challenger.getUserTime());
            // Loads the challenger's avatar URL into avatarImg through the image loader held by
            // the app component.
            ArtUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder().url(challenger.challenger_avatar).imageView(avatarImg).build());
        }

        // Gives the list a vertical LinearLayoutManager before the adapter is set.
        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ArenaContestRankAdapter(mMemberList));

        closeTxt.setOnClickListener(this);
        challengeTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The sound plays on every click, including a refused challenge.
        Config.playSound();
        switch (v.getId()) {
            case R.id.close_txt:
                dismiss();
                break;
            case R.id.challenge_txt:
                // hadArena() allows one attempt per user. A user who has already taken part gets a
                // snackbar, and the popup stays open.
                if (mEntity.hadArena()) {
                    ArtUtils.snackbarText("您已参加过该擂台赛了~");
                    return;
                }
                // Target type 1 is the arena; the result comes back there as ArenaContestResultPopup.
                KnowledgePracticeActivity.startActivity(getContext(), mEntity.arena_contest_id, 1, 0);
                // The popup closes once the practice activity has been asked to start; the refused
                // path above returns without closing.
                dismiss();
                break;
        }
    }

    @Override
    protected void onDismiss() {
        // Unbinder.EMPTY is skipped because it holds no views.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // popup_leitai must contain every id the binder requires, or binding throws in onCreate.
        return R.layout.popup_leitai;
    }
}
