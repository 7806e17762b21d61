/*
 * Binds the seven views of LoginHomePageActivity from a view hierarchy into its fields, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor looks up each id with findRequiredViewAsType, which fails when a view
 * is missing or has the wrong type.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class LoginHomePageActivity_ViewBinding implements Unbinder {
  private LoginHomePageActivity target;

  @UiThread
  public LoginHomePageActivity_ViewBinding(LoginHomePageActivity target) {
    // Searching the decor view covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginHomePageActivity_ViewBinding(LoginHomePageActivity target, View source) {
    this.target = target;

    target.usernameEdt = Utils.findRequiredViewAsType(source, R.id.username_edt, "field 'usernameEdt'", EditText.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", EditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", TextView.class);
    target.forgetPasswordTxt = Utils.findRequiredViewAsType(source, R.id.forget_password_txt, "field 'forgetPasswordTxt'", TextView.class);
    target.phoneRegisterRl = Utils.findRequiredViewAsType(source, R.id.phone_register_rl, "field 'phoneRegisterRl'", RelativeLayout.class);
    target.wechatLoginRl = Utils.findRequiredViewAsType(source, R.id.wechat_login_rl, "field 'wechatLoginRl'", RelativeLayout.class);
    target.qqLoginRl = Utils.findRequiredViewAsType(source, R.id.qq_login_rl, "field 'qqLoginRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginHomePageActivity target = this.target;
    // A second unbind throws, because target is already null. Clearing target before the fields
    // marks the binding as spent even if a later line fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEdt = null;
    target.passwordEdt = null;
    target.loginBtn = null;
    target.forgetPasswordTxt = null;
    target.phoneRegisterRl = null;
    target.wechatLoginRl = null;
    target.qqLoginRl = null;
  }
}
