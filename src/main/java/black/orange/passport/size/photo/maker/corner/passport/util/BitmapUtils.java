/*
 * Static bitmap helpers for unit conversion, fitted and sampled decoding, alpha masking and
 * tiling. loadScaledDrawable and loadBitmap both decode twice. The first pass reads only the
 * bounds to pick a power-of-two sample size through sampleSize, and the second reads the pixels.
 * resize finishes loadBitmap's scaling, and createTile takes its pixel format from bitmapConfig.
 */
package black.orange.passport.size.photo.maker.corner.passport.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Bitmap helpers shared by the screens.
 */
public class BitmapUtils {
    /** Pixel format of the pages that photos are tiled on. */
    public static Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    /**
     * dp to pixels on the context's display, rounded: 42 dp at density 2 gives 84.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Scales the bitmap, keeping its aspect ratio, so that it fits inside maxWidth x maxHeight
     * and touches at least one of the two sides; smaller bitmaps are scaled up.
     */
    public static Bitmap resize(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: 4000 x 3000 into 1000 x 1000 gives scale min(0.25, 0.333) = 0.25, so 1000 x
        // 750.
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        // At least 1 on each side, since createScaledBitmap rejects a zero size. A 1 x 5000 bitmap
        // fitted into 100 x 100 has scale 0.02, and its width would otherwise round to 0.
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        if (newWidth == width && newHeight == height) {
            // The same instance comes back when no scaling is needed, so the result may be the
            // caller's own bitmap.
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Decodes a drawable resource, sampled down as far as it stays at least width x height,
     * then scaled to exactly width x height.
     */
    public static Bitmap loadScaledDrawable(Context context, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        // Example: a 2000 x 1000 resource for 300 x 200 gets sample 4 and decodes at 500 x 250. It
        // is then stretched to 300 x 200, so the aspect ratio is not kept.
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Decodes an image file (a path or a file: URI) so that its larger side is at most
     * maxSize; it is sampled by powers of two first, then scaled down the rest of the way.
     * Returns null when the file can't be decoded.
     */
    public static Bitmap loadBitmap(String path, int maxSize) {
        if (path.startsWith("file:")) {
            path = Uri.parse(path).getPath();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int largerSide = Math.max(options.outWidth, options.outHeight);
        // Both sides are given the larger side, so the sample bounds only that one. 4000 x 3000
        // with maxSize 1024 gives sample 2, because 2000 >= 1024 but 1000 < 1024.
        options.inSampleSize = sampleSize(largerSide, largerSide, maxSize, maxSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // In that example the decoded 2000 x 1500 is still over 1024, so resize brings it to 1024
        // x 768. An undecodable file reports bounds of -1, keeps sample 1, and returns null here.
        if (bitmap == null || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= maxSize) {
            return bitmap;
        }
        return resize(bitmap, maxSize, maxSize);
    }

    /**
     * The largest power of two by which width x height can be divided while staying at least
     * minWidth wide and minHeight high.
     */
    private static int sampleSize(int width, int height, int minWidth, int minHeight) {
        int sample = 1;
        // Stops before a halving would drop below either minimum, so the result never goes under
        // them. minWidth and minHeight must be positive for the loop to end.
        while (width / (sample * 2) >= minWidth && height / (sample * 2) >= minHeight) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * The original's pixels where the cut keeps them: the original masked by the cut's alpha.
     * The cut is stretched to the original's size if they differ.
     */
    public static Bitmap combineBitmaps(Bitmap original, Bitmap cut) {
        int width = original.getWidth();
        int height = original.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(cut, null, new Rect(0, 0, width, height), paint);
        // SRC_IN keeps the original's pixels scaled by the cut's alpha: alpha 255 keeps a pixel, 0
        // clears it, and 128 leaves it about half transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(original, 0, 0, paint);
        return result;
    }

    /**
     * The photo on a white margin of the given width on every side; null when there is no
     * memory for the tile.
     */
    public static Bitmap createTile(Bitmap photo, int margin) {
        try {
            Bitmap tile = Bitmap.createBitmap(photo.getWidth() + 2 * margin, photo.getHeight() + 2 * margin, bitmapConfig);
            // Filling white before drawing makes the margin white and lets the photo's transparent
            // pixels show white too.
            tile.eraseColor(Color.WHITE);
            new Canvas(tile).drawBitmap(photo, margin, margin, null);
            return tile;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }
}
