/* Stand-in for AppAutoUpdate (com.cretin.www.cretinautoupdatelibrary), which no registry serves: only the members this app calls, written from its callers. */
package com.cretin.www.cretinautoupdatelibrary.interfaces;

/** Told on the main thread how AppUpdateUtils.download goes. */
public interface AppDownloadListener {
    void downloading(int progress);

    void downloadComplete(String path);

    void downloadFail(String msg);
}
