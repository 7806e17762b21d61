/* Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members this app calls, written from its callers. */
package com.jph.takephoto.app;

import android.content.Intent;
import android.os.Bundle;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Makes the results carry a compressed copy (TImage.getCompressPath). */
    void onEnableCompress(boolean enable);

    void onPickFromGallery(boolean crop);

    void onPickFromCapture(boolean crop);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
