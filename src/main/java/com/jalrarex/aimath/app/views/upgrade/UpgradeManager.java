/*
 * Sets up the auto-update library and shows an upgrade prompt from server data. initUpgrade must
 * run first, and only once, with the Application. It stores an UpdateConfig that holds a custom
 * dialog activity, a model class and an OkHttp-based download connection. promptUpgrade later
 * reads that shared config through AppUpdateUtils.getInstance(), changes two of its values, and
 * gives the library a DownloadInfo built from an UpgradeEntity.
 */
package com.jalrarex.aimath.app.views.upgrade;

import android.app.Application;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.UpgradeEntity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class UpgradeManager {
    public static void initUpgrade(Application application) {
        // Each timeout is 30000 ms, which is 30 seconds, and retryOnConnectionFailure makes the
        // client retry a failed connect. The builder is passed unbuilt to
        // OkHttp3Connection.Creator as the library's download connection creator.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(true);

        AppUpdateUtils.init(application, new UpdateConfig()
                .setDebug(true)
                .setDataSourceType(10)
                .setShowNotification(true) //通知栏进度条是否显示
                .setNotificationIconRes(R.drawable.download_icon) //通知栏显示的图标id
                .setUiThemeType(300) //UI主题
                .setRequestHeaders(null) // 请求体头
                .setRequestParams(null)
                .setAutoDownloadBackground(false) // 是否自动进行后台更新
                .setCustomActivityClass(CustomUpgradeActivity.class) // 配置自定义的ui弹框
                .setNeedFileMD5Check(false) // 文件md5校验
                .setCustomDownloadConnectionCreator(new OkHttp3Connection.Creator(builder))
                .setModelClass(new UpgradeModel()));
    }


    public static void promptUpgrade(UpgradeEntity entity) {

        // Copies the server entity field by field. The force-update flag becomes 2 when
        // entity.constraint is true and 0 when it is false.
        DownloadInfo downloadInfo = new DownloadInfo()
                .setApkUrl(entity.apk_file_url)
                .setFileSize(entity.target_size)
                .setProdVersionCode(entity.new_version_code)
                .setProdVersionName(entity.new_version)
                .setForceUpdateFlag(entity.constraint ? 2 : 0)
                .setUpdateLog(entity.update_log);

        // These writes change the config that initUpgrade stored, replacing its theme value of 300
        // with 399. They must come before checkUpdate so that the check sees them.
        AppUpdateUtils.getInstance().getUpdateConfig().setUiThemeType(399);
        AppUpdateUtils.getInstance().getUpdateConfig().setDataSourceType(10);
        AppUpdateUtils.getInstance().checkUpdate(downloadInfo);

    }
}
