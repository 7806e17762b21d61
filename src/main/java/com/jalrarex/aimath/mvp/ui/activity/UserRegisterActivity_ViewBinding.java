/*
 * Connects UserRegisterActivity's nine view fields to views found by id, and clears them again.
 * The constructor does a required lookup per field, which rejects a missing view or one of another
 * type. unbind nulls the same fields and may run only once.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private UserRegisterActivity target;

  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    // Searches from the window's decor view, which covers the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id below; the quoted string names the field in the lookup's error
   * message.
   */
  public UserRegisterActivity_ViewBinding(UserRegisterActivity target, View source) {
    this.target = target;

    target.phoneNumEdt = Utils.findRequiredViewAsType(source, R.id.phone_num_edt, "field 'phoneNumEdt'", EditText.class);
    target.msgCodeEdt = Utils.findRequiredViewAsType(source, R.id.msg_code_edt, "field 'msgCodeEdt'", EditText.class);
    target.getMsgCodeBtn = Utils.findRequiredViewAsType(source, R.id.get_msg_code_btn, "field 'getMsgCodeBtn'", TextView.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", EditText.class);
    target.passwordConfirmEdt = Utils.findRequiredViewAsType(source, R.id.password_confirm_edt, "field 'passwordConfirmEdt'", EditText.class);
    target.protocolImg = Utils.findRequiredViewAsType(source, R.id.protocol_img, "field 'protocolImg'", ImageView.class);
    target.protocolTxt = Utils.findRequiredViewAsType(source, R.id.protocol_txt, "field 'protocolTxt'", TextView.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'registerBtn'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserRegisterActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumEdt = null;
    target.msgCodeEdt = null;
    target.getMsgCodeBtn = null;
    target.passwordEdt = null;
    target.passwordConfirmEdt = null;
    target.protocolImg = null;
    target.protocolTxt = null;
    target.registerBtn = null;
    target.backImg = null;
  }
}
