/*
 * Fills and clears WebViewPopup's four view fields by resource id for ButterKnife. The constructor
 * looks up each view in source and stores it on the target. unbind, called from onDismiss after
 * the WebView is destroyed, sets the fields back to null.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class WebViewPopup_ViewBinding implements Unbinder {
  private WebViewPopup target;

  @UiThread
  public WebViewPopup_ViewBinding(WebViewPopup target) {
    // The popup itself is the view root for every lookup.
    this(target, target);
  }

  @UiThread
  public WebViewPopup_ViewBinding(WebViewPopup target, View source) {
    this.target = target;

    // Throws if content_web_view is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.content_web_view, "field 'mWebView'", WebView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
    target.promptDescText = Utils.findRequiredViewAsType(source, R.id.prompt_desc_txt, "field 'promptDescText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewPopup target = this.target;
    // A second unbind throws here, which is why onDismiss checks the unbinder first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mWebView is null, so anything that still needs the WebView must run before
    // unbind.
    target.mWebView = null;
    target.contentLl = null;
    target.closeImg = null;
    target.promptDescText = null;
  }
}
