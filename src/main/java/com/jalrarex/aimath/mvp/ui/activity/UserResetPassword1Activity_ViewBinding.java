/*
 * Finds the five view fields of UserResetPassword1Activity by id under a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType fails when an id is missing or has the wrong view type, and its message
 * names the field it was filling.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class UserResetPassword1Activity_ViewBinding implements Unbinder {
    private UserResetPassword1Activity target;

    public UserResetPassword1Activity_ViewBinding(UserResetPassword1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserResetPassword1Activity_ViewBinding(UserResetPassword1Activity target, View source) {
        this.target = target;

        target.phoneNumEdt = Utils.findRequiredViewAsType(source, R.id.phone_num_edt, "field 'phoneNumEdt'", EditText.class);
        target.msgCodeEdt = Utils.findRequiredViewAsType(source, R.id.msg_code_edt, "field 'msgCodeEdt'", EditText.class);
        target.getMsgCodeBtn = Utils.findRequiredViewAsType(source, R.id.get_msg_code_btn, "field 'getMsgCodeBtn'", TextView.class);
        target.nextStepBtn = Utils.findRequiredViewAsType(source, R.id.next_step_btn, "field 'nextStepBtn'", TextView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserResetPassword1Activity target = this.target;
        // unbind works only once: it clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneNumEdt = null;
        target.msgCodeEdt = null;
        target.getMsgCodeBtn = null;
        target.nextStepBtn = null;
        target.backImg = null;
    }
}
