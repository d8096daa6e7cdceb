// Stand-in for GPUImage's filter base class (GPUImageFilter). OpenGL can't run here, so a
// filter is computed on the CPU, pixel by pixel.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/** The plain filter: it leaves every pixel as it is. Subclasses change the pixels. */
public class GPUImageFilter {
    /** A new ARGB_8888 bitmap: source with this filter applied (alpha kept). */
    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        filter(pixels, width, height);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** Changes pixels (ARGB, row after row) in place. */
    protected void filter(int[] pixels, int width, int height) {
        float[] rgb = new float[3];
        for (int n = 0; n < pixels.length; n++) {
            int p = pixels[n];
            rgb[0] = ((p >> 16) & 0xff) / 255f;
            rgb[1] = ((p >> 8) & 0xff) / 255f;
            rgb[2] = (p & 0xff) / 255f;
            filterColor(rgb);
            pixels[n] = (p & 0xff000000) | (channel(rgb[0]) << 16) | (channel(rgb[1]) << 8) | channel(rgb[2]);
        }
    }

    /** Changes one colour, its channels from 0 to 1; the plain filter keeps it. */
    protected void filterColor(float[] rgb) {
    }

    /** A channel from 0..1 to 0..255, clamped. */
    protected static int channel(float value) {
        int v = Math.round(value * 255f);
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
