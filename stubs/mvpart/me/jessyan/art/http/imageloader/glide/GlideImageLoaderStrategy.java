/* Stand-in for MVPArt (me.jessyan.art), which no registry serves: only the members this app calls, written from its callers. */
package me.jessyan.art.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

import me.jessyan.art.http.imageloader.ImageConfig;
import me.jessyan.art.http.imageloader.ImageLoader;

/** Loads the config's url into its ImageView with Glide. */
public class GlideImageLoaderStrategy implements ImageLoader {
    @Override
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        Glide.with(context).load(config.getUrl()).into(config.getImageView());
    }
}
