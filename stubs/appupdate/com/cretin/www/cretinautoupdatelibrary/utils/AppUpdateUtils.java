/* Stand-in for AppAutoUpdate (com.cretin.www.cretinautoupdatelibrary), which no registry serves: only the members this app calls, written from its callers. */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.DownloadConnection;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * checkUpdate shows the custom activity (theme 399, the only one the app shows) when the offered
 * version code is above the installed one; the activity calls download. Installing the APK is
 * the device's part: this stand-in stops at the downloaded file and reports its path.
 */
public class AppUpdateUtils {
    /** The Serializable DownloadInfo extra of the custom activity. */
    public static final String KEY_DOWNLOAD_INFO = "download_info";

    private static AppUpdateUtils instance;
    private static Application application;
    private static UpdateConfig updateConfig;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Application app, UpdateConfig config) {
        application = app;
        updateConfig = config;
    }

    public static AppUpdateUtils getInstance() {
        if (instance == null) {
            instance = new AppUpdateUtils();
        }
        return instance;
    }

    public UpdateConfig getUpdateConfig() {
        return updateConfig;
    }

    public void checkUpdate(DownloadInfo info) {
        if (info.getProdVersionCode() <= AppUtils.getVersionCode(application)) {
            return;
        }
        if (updateConfig.getUiThemeType() == UpdateConfig.THEME_CUSTOM && updateConfig.getCustomActivityClass() != null) {
            Intent intent = new Intent(application, updateConfig.getCustomActivityClass());
            intent.putExtra(KEY_DOWNLOAD_INFO, info);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    /**
     * Opens the APK URL through the configured connection creator on a worker thread and writes
     * it to the app's external files dir (or its cache dir), telling the listener on the main
     * thread.
     */
    public void download(final DownloadInfo info, final AppDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = application.getExternalFilesDir(null);
                    if (dir == null) {
                        dir = application.getCacheDir();
                    }
                    File file = new File(dir, "update_" + info.getProdVersionCode() + ".apk");
                    DownloadConnection connection = updateConfig.getCustomDownloadConnectionCreator().create(info.getApkUrl());
                    try {
                        if (connection.getResponseCode() != 200) {
                            throw new IOException("HTTP " + connection.getResponseCode());
                        }
                        long length = connection.getContentLength();
                        InputStream in = connection.getInputStream();
                        OutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                done += n;
                                if (length > 0) {
                                    final int progress = (int) (done * 100 / length);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.downloading(progress);
                                        }
                                    });
                                }
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        connection.close();
                    }
                    final String path = file.getAbsolutePath();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.downloadComplete(path);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.downloadFail(e.toString());
                        }
                    });
                }
            }
        }).start();
    }
}
