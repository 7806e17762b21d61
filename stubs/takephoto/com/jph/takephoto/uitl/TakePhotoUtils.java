/* The app's own TakePhoto helper, kept in the package its callers import (it is not part of the TakePhoto library). */
package com.jph.takephoto.uitl;

import com.jph.takephoto.app.TakePhoto;

public class TakePhotoUtils {
    /** Compression is switched on so that each result carries a compressed path to upload. */
    public static void pickFromGallery(TakePhoto takePhoto, boolean crop) {
        takePhoto.onEnableCompress(true);
        takePhoto.onPickFromGallery(crop);
    }

    public static void pickFromCapture(TakePhoto takePhoto, boolean crop) {
        takePhoto.onEnableCompress(true);
        takePhoto.onPickFromCapture(crop);
    }
}
