/*
 * ButterKnife binding for BindUserPhoneActivity. It looks up the six views by ID, either in the
 * window's decor view or in a given root, and writes them into the activity's fields. unbind nulls
 * those fields and drops the activity, and may be called only once.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class BindUserPhoneActivity_ViewBinding implements Unbinder {
  private BindUserPhoneActivity target;

  @UiThread
  public BindUserPhoneActivity_ViewBinding(BindUserPhoneActivity target) {
    // Passing the decor view searches the whole window hierarchy for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserPhoneActivity_ViewBinding(BindUserPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is absent or the view has another type, so the
    // layout must contain all six views.
    target.phoneNumEdt = Utils.findRequiredViewAsType(source, R.id.phone_num_edt, "field 'phoneNumEdt'", EditText.class);
    target.msgCodeEdt = Utils.findRequiredViewAsType(source, R.id.msg_code_edt, "field 'msgCodeEdt'", EditText.class);
    target.getMsgCodeBtn = Utils.findRequiredViewAsType(source, R.id.get_msg_code_btn, "field 'getMsgCodeBtn'", TextView.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", EditText.class);
    target.passwordConfirmEdt = Utils.findRequiredViewAsType(source, R.id.password_confirm_edt, "field 'passwordConfirmEdt'", EditText.class);
    target.bindBtn = Utils.findRequiredViewAsType(source, R.id.bind_btn, "field 'bindBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    BindUserPhoneActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.phoneNumEdt = null;
    target.msgCodeEdt = null;
    target.getMsgCodeBtn = null;
    target.passwordEdt = null;
    target.passwordConfirmEdt = null;
    target.bindBtn = null;
  }
}
