/*
 * Static helper that builds a fresh Glide request on each call and starts it through the
 * application-wide Glide instance.
 */
package com.melrabex.backgrounderaser.ui.effect;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melrabex.backgrounderaser.MyApplication;
import com.melrabex.backgrounderaser.R;

import java.lang.ref.WeakReference;

/**
 * Loads a material's picture into a detail page, fitted in, with the placeholder while it loads and on error.
 */
public final class ImageLoader {
    /**
     * Private constructor, so the class is only used through load.
     */
    private ImageLoader() {
    }

    public static void load(String source, ImageView imageView) {
        try {
            RequestOptions options = new RequestOptions().dontAnimate()
                    .placeholder(R.drawable.show_shimmer_yellow)
                    .error(R.drawable.show_shimmer_yellow)
                    .priority(Priority.HIGH);
            RequestOptions transformedOptions = options.fitCenter();
            RequestOptions finalOptions = transformedOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            // The reference is read back at once, so into still receives the view that was passed
            // in.
            WeakReference<ImageView> ref = new WeakReference<>(imageView);
            // Using the application instance ties the request to the application's lifecycle
            // rather than to a screen's.
            RequestBuilder<Drawable> request = Glide.with(MyApplication.instance).load(source);
            request.apply(finalOptions);
            request.into(ref.get());
        } catch (Exception e) {
            e.printStackTrace();
            logging.Logger.log("GlideUtil++loadLocalImageManagerShow++" + e);
        }
    }
}
