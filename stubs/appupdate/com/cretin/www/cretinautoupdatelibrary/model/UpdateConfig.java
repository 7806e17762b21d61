/* Stand-in for AppAutoUpdate (com.cretin.www.cretinautoupdatelibrary), which no registry serves: only the members this app calls, written from its callers. */
package com.cretin.www.cretinautoupdatelibrary.model;

import com.cretin.www.cretinautoupdatelibrary.interfaces.DownloadConnection;
import com.cretin.www.cretinautoupdatelibrary.interfaces.LibraryUpdateEntity;

import java.util.Map;

/**
 * The settings the app gives. This stand-in acts on the UI theme, the custom activity and the
 * connection creator; the others (notification, background download, MD5 check, request
 * headers/params for a URL data source, the model class) are kept but not acted on.
 */
public class UpdateConfig {
    /** The theme that shows the custom activity. */
    public static final int THEME_CUSTOM = 399;

    private boolean debug;
    private int dataSourceType;
    private boolean showNotification;
    private int notificationIconRes;
    private int uiThemeType;
    private Map<String, Object> requestHeaders;
    private Map<String, Object> requestParams;
    private boolean autoDownloadBackground;
    private Class customActivityClass;
    private boolean needFileMD5Check;
    private DownloadConnection.Creator customDownloadConnectionCreator;
    private LibraryUpdateEntity modelClass;

    public UpdateConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public UpdateConfig setDataSourceType(int dataSourceType) {
        this.dataSourceType = dataSourceType;
        return this;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfig setNotificationIconRes(int notificationIconRes) {
        this.notificationIconRes = notificationIconRes;
        return this;
    }

    public UpdateConfig setUiThemeType(int uiThemeType) {
        this.uiThemeType = uiThemeType;
        return this;
    }

    public UpdateConfig setRequestHeaders(Map<String, Object> requestHeaders) {
        this.requestHeaders = requestHeaders;
        return this;
    }

    public UpdateConfig setRequestParams(Map<String, Object> requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    public UpdateConfig setAutoDownloadBackground(boolean autoDownloadBackground) {
        this.autoDownloadBackground = autoDownloadBackground;
        return this;
    }

    public UpdateConfig setCustomActivityClass(Class customActivityClass) {
        this.customActivityClass = customActivityClass;
        return this;
    }

    public UpdateConfig setNeedFileMD5Check(boolean needFileMD5Check) {
        this.needFileMD5Check = needFileMD5Check;
        return this;
    }

    public UpdateConfig setCustomDownloadConnectionCreator(DownloadConnection.Creator customDownloadConnectionCreator) {
        this.customDownloadConnectionCreator = customDownloadConnectionCreator;
        return this;
    }

    public UpdateConfig setModelClass(LibraryUpdateEntity modelClass) {
        this.modelClass = modelClass;
        return this;
    }

    public int getUiThemeType() {
        return uiThemeType;
    }

    public Class getCustomActivityClass() {
        return customActivityClass;
    }

    public DownloadConnection.Creator getCustomDownloadConnectionCreator() {
        return customDownloadConnectionCreator;
    }
}
