/*
 * Loads a bundled asset as text and parses the paper list from it. load returns the whole
 * top-level JSONObject and leaves reading the papers array to the caller. readAsset is static and
 * also serves other asset files.
 */
package black.orange.passport.size.photo.maker.corner.passport.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the paper sizes shipped with the app (assets/papers.json):
 * {"papers":[{"name","detail","width","height"}]}, width and height in pixels at 300 dpi.
 */
public class PaperLoader {
    public static final String PAPERS_FILE = "papers.json";

    public final Context context;

    public PaperLoader(Context context) {
        this.context = context;
    }

    /**
     * Throws IOException when the asset is absent, and JSONException when its text is not a JSON
     * object.
     */
    public JSONObject load() throws IOException, JSONException {
        return new JSONObject(readAsset(context, PAPERS_FILE));
    }

    /**
     * The whole of an asset file as UTF-8 text.
     */
    public static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding once at the end keeps a multi-byte UTF-8 character whole even when it is
            // split across two 4096-byte reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
