/* Stand-in for AppAutoUpdate (com.cretin.www.cretinautoupdatelibrary), which no registry serves: only the members this app calls, written from its callers. */
package com.cretin.www.cretinautoupdatelibrary.interfaces;

import java.io.IOException;
import java.io.InputStream;

/** One opened download request; the Creator set in UpdateConfig opens it for the APK URL. */
public interface DownloadConnection {
    int getResponseCode();

    long getContentLength();

    InputStream getInputStream() throws IOException;

    void close();

    interface Creator {
        DownloadConnection create(String url) throws IOException;
    }
}
