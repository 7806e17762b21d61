/*
 * Shows a centered drawing popup. When created, it binds its views, puts the palette into draw
 * mode and wires the four buttons to undo, redo, clear and close. The palette reports undo and
 * redo changes back through its callback, and that keeps each of the two buttons enabled only
 * while the palette can act. The view bindings are released when the popup is dismissed.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.draft.PaletteView;

@SuppressWarnings("ConstantConditions")
public class DraftPopup extends CenterPopupView implements View.OnClickListener, PaletteView.Callback {
    PaletteView palette;
    ImageView undo;
    ImageView redo;
    ImageView clear;
    ImageView close;

    private Unbinder mUnbinder;

    public DraftPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);

        palette.setCallback(this);
        palette.setMode(PaletteView.Mode.DRAW);

        undo.setOnClickListener(this);
        redo.setOnClickListener(this);
        clear.setOnClickListener(this);
        close.setOnClickListener(this);

        // Both buttons start disabled; onUndoRedoStatusChanged switches them on when the palette
        // reports that it can undo or redo.
        undo.setEnabled(false);
        redo.setEnabled(false);
    }

    @Override
    public void onUndoRedoStatusChanged() {
        undo.setEnabled(palette.canUndo());
        redo.setEnabled(palette.canRedo());
    }

    @Override
    public void onClick(View v) {
        Config.playSound();
        switch (v.getId()) {
            case R.id.undo:
                palette.undo();
                break;
            case R.id.redo:
                palette.redo();
                break;
            case R.id.clear:
                palette.clear();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onDismiss() {
        // Skips both the null case and the no-op Unbinder.EMPTY that ButterKnife.bind returns when
        // it has no binding for this class.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_draft;
    }
}
