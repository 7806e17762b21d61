/*
 * Wraps one executed OkHttp response as the library's DownloadConnection. Its Creator turns each
 * URL into such a connection with a blocking GET, on a client that is built once and then reused.
 */
package com.jalrarex.aimath.app.views.upgrade;

import com.cretin.www.cretinautoupdatelibrary.interfaces.DownloadConnection;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets the update library download the APK through OkHttp.
 */
public class OkHttp3Connection implements DownloadConnection {
    /**
     * Every getter reads this response, and close() releases it.
     */
    private final Response response;

    private OkHttp3Connection(Response response) {
        this.response = response;
    }

    @Override
    public int getResponseCode() {
        return response.code();
    }

    @Override
    public long getContentLength() {
        // OkHttp reports -1 here when the server sends no length.
        return response.body().contentLength();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return response.body().byteStream();
    }

    @Override
    public void close() {
        response.close();
    }

    public static class Creator implements DownloadConnection.Creator {
        private final OkHttpClient.Builder builder;
        /**
         * Changes made to the builder after the first create() are not seen, because this client
         * is reused from then on.
         */
        private OkHttpClient client;

        public Creator(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        @Override
        public DownloadConnection create(String url) throws IOException {
            // The client is built on first use, so the builder's settings are final by then.
            if (client == null) {
                client = builder.build();
            }
            // execute() blocks until the response headers arrive and throws IOException on network
            // failure. A non-2xx response still returns, with its status available from
            // getResponseCode().
            return new OkHttp3Connection(client.newCall(new Request.Builder().url(url).build()).execute());
        }
    }
}
