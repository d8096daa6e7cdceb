// Stand-in for the image loader library (Glide): the request builder.
package c.c.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import c.c.a.m.w.c.l;
import c.c.a.q.RequestListener;
import c.c.a.q.a_2;
import c.c.a.q.h.e_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * One load: the model (an http(s) URL, a file path, a File or a file Uri) is fetched and
 * decoded on the loader's threads, then handed to the target on the callback executor.
 */
public class h extends a_2 {
    public final b_2 glide;
    public final i requestManager;
    /** The class the result is delivered as (Bitmap or a Drawable). */
    public final Class<?> D;
    public final android.content.Context context;
    /** The model to load. */
    public Object G;
    /** Whether G has been set. */
    public boolean J;

    public h(b_2 glide, i requestManager, Class<?> transcodeClass, android.content.Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.D = transcodeClass;
        this.context = context;
    }

    @Override
    public h clone_2() {
        return (h) super.clone_2();
    }

    /** Starts the load into target with the given options; results arrive through executor. */
    public void a(final e_2 target, final RequestListener listener, a_2 options, final Executor executor) {
        if (target == null) {
            throw new IllegalArgumentException("You must pass in a non null Target");
        }
        if (!this.J) {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }
        final Object model = this.G;
        final a_2 opts = options.clone_2();
        target.begin(model);
        final ImageView view = target.view;
        final int width = view.getWidth();
        final int height = view.getHeight();
        this.glide.workers.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = load(model, opts, width, height);
                    if (bitmap == null) {
                        error = new IOException("Could not decode " + model);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = error;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            if (listener == null || !listener.onResourceReady(result, model)) {
                                target.deliver(model, result);
                            }
                        } else if (listener != null) {
                            listener.onLoadFailed(failure, model);
                        }
                    }
                });
            }
        });
    }

    static Bitmap load(Object model, a_2 options, int width, int height) throws IOException {
        byte[] data;
        if (model instanceof File) {
            data = readFile((File) model);
        } else if (model instanceof Uri && "file".equals(((Uri) model).getScheme())) {
            data = readFile(new File(((Uri) model).getPath()));
        } else if (model != null) {
            String text = model.toString();
            if (text.startsWith("http://") || text.startsWith("https://")) {
                data = fetch(text);
            } else {
                data = readFile(new File(text));
            }
        } else {
            throw new IOException("No model to load");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        if (width > 0 && height > 0 && bounds.outWidth > 0 && bounds.outHeight > 0) {
            l strategy = options.downsample != null ? options.downsample : l.c_4;
            float scale = strategy.scale(bounds.outWidth, bounds.outHeight, width, height);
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
        connection.setInstanceFollowRedirects(true);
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

    static byte[] readFile(File file) throws IOException {
        InputStream in = new java.io.FileInputStream(file);
        try {
            return readAll(in);
        } finally {
            in.close();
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
