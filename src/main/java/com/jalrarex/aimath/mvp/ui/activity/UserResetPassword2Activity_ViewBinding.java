/*
 * Finds the four view fields of UserResetPassword2Activity by id under a root view and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as that root.
 * A missing id or wrong view type makes findRequiredViewAsType fail with the field's name.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class UserResetPassword2Activity_ViewBinding implements Unbinder {
    private UserResetPassword2Activity target;

    public UserResetPassword2Activity_ViewBinding(UserResetPassword2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserResetPassword2Activity_ViewBinding(UserResetPassword2Activity target, View source) {
        this.target = target;

        target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", EditText.class);
        target.passwordConfirmEdt = Utils.findRequiredViewAsType(source, R.id.password_confirm_edt, "field 'passwordConfirmEdt'", EditText.class);
        target.resetConfirmBtn = Utils.findRequiredViewAsType(source, R.id.reset_confirm_btn, "field 'resetConfirmBtn'", TextView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserResetPassword2Activity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordEdt = null;
        target.passwordConfirmEdt = null;
        target.resetConfirmBtn = null;
        target.backImg = null;
    }
}
