/*
 * A centred popup that shows the bundled privacy-protocol page from the app's assets in a WebView,
 * with a close button. onCreate binds the views, wires the close click and calls initWebview.
 * initWebview turns on zoom, the wide viewport, JavaScript and DOM, database and app-cache
 * storage, installs webViewClient and loads the asset page. The client loads every link inside the
 * same WebView and cancels a page load on an SSL error. Dismissing destroys the WebView and then
 * releases the bindings.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;

public class WebViewPopup extends CenterPopupView implements View.OnClickListener {

    @BindView(R.id.content_web_view)
    WebView mWebView;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.prompt_desc_txt)
    TextView promptDescText;

    private Context mContext;
    private Unbinder mUnbinder ;
    private int page;

    public WebViewPopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);

        closeImg.setOnClickListener(this);
        // Called after binding because it configures the bound mWebView.
        initWebview();
    }

    private void initWebview() {
        WebSettings webSettings = mWebView.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        webSettings.setSupportZoom(true); //支持缩放
        // With the wide viewport on, pages are laid out at their own viewport width and zoomed out
        // to fit the view.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true); //加载图片
        webSettings.setJavaScriptEnabled(true);
        // The storage and window settings are applied before the client is set and the page loads.
        saveData(webSettings);
        newWin(webSettings);
        mWebView.setWebViewClient(webViewClient);
        // Transparent so the popup's own background shows behind the page.
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        // setMixedContentMode exists only from API 21, so older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //加载需要显示的网页
        mWebView.loadUrl("file:///android_asset/user_privacy_protocol.html");
    }

    //扩展浏览器上webview的JS的支持
    private void newWin(WebSettings mWebSettings){
        //多窗口的问题
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    //HTML5数据存储
    private void saveData(WebSettings mWebSettings){
        //启用数据库
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        //开启http应用缓存
        mWebSettings.setAppCacheEnabled(true);
        //应用缓存的路径
        mWebSettings.setAppCachePath(mContext.getCacheDir().getAbsolutePath());
    }

    /**
     * Installed in initWebview, this client is shared by every load in this popup.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true marks the navigation as handled after the loadUrl above, so the link
            // opens in this same view and is not sent elsewhere.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError err) {
            // Cancelling stops the load of the page that raised the certificate error.
            handler.cancel();
        }
    };

    @Override
    public void onClick(View v) {
        Config.playSound();
        switch (v.getId()){
            case R.id.close_img:
                dismiss();
                break;
        }
    }

    @Override
    protected void onDismiss() {
        // The page and its native resources go with the popup.
        mWebView.destroy();
        // Runs after destroy because unbind sets mWebView to null, and destroy needs that
        // reference.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_webview;
    }
}
