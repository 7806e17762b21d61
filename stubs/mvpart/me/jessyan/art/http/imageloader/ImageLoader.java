/* Stand-in for MVPArt (me.jessyan.art), which no registry serves: only the members this app calls, written from its callers. */
package me.jessyan.art.http.imageloader;

import android.content.Context;

public interface ImageLoader {
    <T extends ImageConfig> void loadImage(Context context, T config);
}
