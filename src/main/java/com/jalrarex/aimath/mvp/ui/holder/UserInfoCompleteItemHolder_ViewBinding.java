/*
 * Links a UserInfoCompleteItemHolder to its row by finding the name text view by id and storing it
 * in the holder. unbind clears that field and throws if it is called a second time.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class UserInfoCompleteItemHolder_ViewBinding implements Unbinder {
  private UserInfoCompleteItemHolder target;

  public UserInfoCompleteItemHolder_ViewBinding(UserInfoCompleteItemHolder target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoCompleteItemHolder target = this.target;
    // A null target means unbind has already run, so the repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
  }
}
