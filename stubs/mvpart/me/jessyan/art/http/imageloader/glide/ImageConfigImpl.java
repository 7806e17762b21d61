/* Stand-in for MVPArt (me.jessyan.art), which no registry serves: only the members this app calls, written from its callers. */
package me.jessyan.art.http.imageloader.glide;

import android.widget.ImageView;

import me.jessyan.art.http.imageloader.ImageConfig;

public class ImageConfigImpl extends ImageConfig {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final ImageConfigImpl config = new ImageConfigImpl();

        public Builder url(String url) {
            config.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            config.imageView = imageView;
            return this;
        }

        public ImageConfigImpl build() {
            return config;
        }
    }
}
