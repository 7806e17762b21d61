package com.jalrarex.aimath.app.views.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.SeeParseAgainEvent;
import com.jalrarex.aimath.app.utils.Config;

import org.simple.eventbus.EventBus;

/**
 * Shown on the last page of an explanation. 再看一遍 posts SeeParseAgainEvent, which takes the
 * host back to the first exercise; 完成 closes the popup and finishes the host activity, so the
 * context must be that activity.
 */
public class PracticeParseConfirmPopup extends CenterPopupView implements View.OnClickListener {

    @BindView(R.id.see_again_txt)
    TextView seeAgainTxt;
    @BindView(R.id.finish_txt)
    TextView finishTxt;

    private Unbinder mUnbinder;

    public PracticeParseConfirmPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);

        seeAgainTxt.setOnClickListener(this);
        finishTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Config.playSound();
        switch (v.getId()) {
            case R.id.see_again_txt:
                EventBus.getDefault().post(new SeeParseAgainEvent());
                dismiss();
                break;
            case R.id.finish_txt:
                dismiss();
                ((Activity) getContext()).finish();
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
        return R.layout.popup_practice_parse_confirm;
    }
}
