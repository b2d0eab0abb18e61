/*
 * Shows remote images in ImageViews through one shared ImageLoader obtained from Dagger. A single
 * default drawable serves as the loading, empty and failure placeholder. load sends null or blank
 * input straight to that drawable, cleans the URL with getCleanUrl, and hands the rest to the
 * loader. init must run first so the loader is configured with the default options and with
 * QuanemexImageDownloader, which adds the QuanemexHeaderUtil headers to each HTTP request.
 */
package com.quanemex.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class ImageHelper {

    /**
     * Resolved once at class initialization, so every call here shares the same loader instance
     * and its configuration.
     */
    private static final ImageLoader IMAGE_LOADER = Dagger.get(ImageLoader.class);

    public static void load(@Nullable String url, ImageView imageView) {
        load(url, imageView, null);
    }

    public static void load(@Nullable String url, ImageView imageView, ImageLoadingListener listener) {
        if (url == null) {
            imageView.setImageResource(R.drawable.ed002_vehiclesearch_default_image);
            return;
        }

        // Cleaning can still produce an empty string, e.g. for the input ",", whose split yields
        // no parts; the check below catches that case.
        url = getCleanUrl(url);

        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.ed002_vehiclesearch_default_image);
            return;
        }

        DisplayImageOptions options = newDisplayImageOptions(R.drawable.ed002_vehiclesearch_default_image);
        IMAGE_LOADER.displayImage(url, imageView, options, listener);
    }

    private ImageHelper() {}

    @NonNull
    static String getCleanUrl(@NonNull String imageUrl) {
        // Only the first comma-separated entry is kept: "/a.jpg,/b.jpg" becomes "/a.jpg", which
        // then gets the media host prefix below.
        if (imageUrl.contains(",")) {
            String[] split = imageUrl.split(",");
            imageUrl = split.length != 0 ? split[0] : "";
        }

        // relative paths are resolved against the media host
        if (!imageUrl.isEmpty() && !imageUrl.startsWith("https://") && !imageUrl.startsWith("http://")) {
            imageUrl = "https://images.example" + imageUrl;
        }

        return imageUrl;
    }

    private static class QuanemexImageDownloader extends BaseImageDownloader {

        public QuanemexImageDownloader(Context context) {
            super(context);
        }

        @Override
        protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
            HttpURLConnection connection = super.createConnection(url, extra);
            // Both header maps are applied in order, and setRequestProperty replaces an earlier
            // value, so a firewall header with the same name wins.
            QuanemexHeaderUtil.getHeaders().forEach(connection::setRequestProperty);
            QuanemexHeaderUtil.getHeadersForFirewall().forEach((name, value) -> connection.setRequestProperty(name, value));
            return connection;
        }

    }

    public static void init(Context context) {
        IMAGE_LOADER.init(new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(newDisplayImageOptions(R.drawable.ed002_vehiclesearch_default_image))
                .imageDownloader(new QuanemexImageDownloader(context))
                .build());
    }

    /**
     * Images are cached in memory and on disk, and EXIF orientation is honoured when decoding.
     */
    private static DisplayImageOptions newDisplayImageOptions(@DrawableRes int defaultImageRes) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .showImageOnLoading(defaultImageRes)
                .showImageForEmptyUri(defaultImageRes)
                .showImageOnFail(defaultImageRes)
                .build();
    }
}
