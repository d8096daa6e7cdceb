// Stand-in for the image loader library (Glide): the request builder.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * One load: the model (an http(s) URL) is fetched and decoded on the loader's threads, then
 * handed to the target on the callback executor.
 */
public class RequestBuilder extends BaseRequestOptions {
    final Glide glide;
    /** The class the result is delivered as (Bitmap or a Drawable). */
    public final Class<?> transcodeClass;
    /** The model to load. */
    public Object model;
    /** Whether model has been set. */
    public boolean isModelSet;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> transcodeClass, android.content.Context context) {
        // The request manager and the context are not kept here.
        this.glide = glide;
        this.transcodeClass = transcodeClass;
    }

    /**
     * Starts the load into target with the given options; the image arrives through executor.
     * The app passes no listener (null), so a failed load leaves the target empty.
     */
    public void into(final ImageViewTarget target, Object listener, final BaseRequestOptions options, final Executor executor) {
        if (!this.isModelSet) {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }
        final Object model = this.model;
        target.begin(model);
        final int width = target.view.getWidth();
        final int height = target.view.getHeight();
        this.glide.workers.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try {
                    // Here every model is turned into a string and fetched over HTTP each time,
                    // with no memory or disk cache. Glide also accepts files, Uris and resources,
                    // and it caches results.
                    bitmap = load(String.valueOf(model), options, width, height);
                } catch (Exception e) {
                    // A failed load is dropped silently here; Glide reports the failure to the
                    // request's listeners and shows any error placeholder.
                    return;
                }
                if (bitmap != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            target.deliver(model, bitmap);
                        }
                    });
                }
            }
        });
    }

    static Bitmap load(String url, BaseRequestOptions options, int width, int height) throws IOException {
        byte[] data = fetch(url);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        if (width > 0 && height > 0 && bounds.outWidth > 0 && bounds.outHeight > 0) {
            DownsampleStrategy strategy = options.downsample != null ? options.downsample : DownsampleStrategy.CENTER_OUTSIDE;
            float scale = strategy.getScaleFactor(bounds.outWidth, bounds.outHeight, width, height);
            int sample = 1;
            while (scale > 0 && scale * sample * 2 <= 1f) {
                sample *= 2;
            }
            decode.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decode);
        if (bitmap != null && options.transformation != null && width > 0 && height > 0) {
            bitmap = options.transformation.transform(bitmap, width, height);
        }
        return bitmap;
    }

    static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                return readAll(in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
