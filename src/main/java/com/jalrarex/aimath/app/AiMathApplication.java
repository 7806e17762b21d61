package com.jalrarex.aimath.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.upgrade.UpgradeManager;
import com.jalrarex.aimath.mvp.model.api.Api;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.glide.GlideImageLoaderStrategy;
import me.jessyan.art.integration.AppManager;
import me.jessyan.art.integration.RepositoryManager;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sets up the app-wide objects: the session settings and the AppComponent that joins the
 * presenters to the server. The server is Api.API_DOMAIN unless the system property aimath.api
 * names another base URL.
 */
public class AiMathApplication extends Application implements App {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Config.setAppContext(this);
        AppManager.init(this);
        ToastUtils.init(this);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Every request carries the saved login token.
                    String token = Config.getUserToken();
                    return chain.proceed(TextUtils.isEmpty(token) ? chain.request()
                            : chain.request().newBuilder().header("token", token).build());
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("aimath.api", Api.API_DOMAIN))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        RxErrorHandler errorHandler = new RxErrorHandler(this, (context, t) -> {
            Log.w("AiMathApplication", "request failed", t);
            ArtUtils.snackbarText("网络请求失败，请稍后重试");
        });
        appComponent = new AppComponent(new RepositoryManager(retrofit), errorHandler, new GlideImageLoaderStrategy());
        UpgradeManager.initUpgrade(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Would register the user's push alias; the app has no push service, so it only logs.
     */
    public static void addUmengAlias(Context context) {
        Log.i("AiMathApplication", "push alias: " + (Config.getLoginUser() == null ? "" : Config.getLoginUser().id));
    }
}
