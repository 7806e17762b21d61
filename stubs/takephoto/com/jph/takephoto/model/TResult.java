/* Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members this app calls, written from its callers. */
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(TImage image) {
        ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        return new TResult(images);
    }

    public TImage getImage() {
        return images.get(0);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
