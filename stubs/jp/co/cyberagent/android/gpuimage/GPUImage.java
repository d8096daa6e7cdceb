// Stand-in for GPUImage's GPUImage: holds an image and a filter and gives the filtered image,
// computed on the CPU since OpenGL can't run here.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Takes no Context here; GPUImage's constructor needs one and throws without OpenGL ES 2.0.
 */
public class GPUImage {
    private volatile Bitmap image;
    private volatile GPUImageFilter filter = new GPUImageFilter();

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** The image with the filter applied, as a new bitmap; null with no image. */
    public Bitmap getBitmapWithFilterApplied() {
        Bitmap source = this.image;
        return source == null ? null : this.filter.apply(source);
    }
}
