// Stand-in for the image loader library (Glide): the downsample strategies.
package com.bumptech.glide.load.resource.bitmap;

/** How far an image may be scaled down while it is decoded for a view of a given size. */
public abstract class DownsampleStrategy {
    /** Fit centre: the whole image fits inside the view. */
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
            return Math.min((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
        }
    };
    /** Centre inside: as fit centre, but never scaled up. */
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
            return Math.min(1f, FIT_CENTER.getScaleFactor(srcWidth, srcHeight, dstWidth, dstHeight));
        }
    };
    /** Centre outside: the image covers the whole view. */
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
            return Math.max((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
        }
    };

    /** The factor from the source size to the size the view needs. */
    public abstract float getScaleFactor(int srcWidth, int srcHeight, int dstWidth, int dstHeight);
}
