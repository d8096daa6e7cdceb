// Stand-in for the image loader library (Glide): the downsample strategies.
package c.c.a.m.w.c;

/** How far an image may be scaled down while it is decoded for a view of a given size. */
public abstract class l {
    /** Fit centre: the whole image fits inside the view. */
    public static final l a = new l() {
        @Override
        public float scale(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
            return Math.min((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
        }
    };
    /** Centre inside: as fit centre, but never scaled up. */
    public static final l b = new l() {
        @Override
        public float scale(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
            return Math.min(1f, a.scale(srcWidth, srcHeight, dstWidth, dstHeight));
        }
    };
    /** Centre outside: the image covers the whole view. */
    public static final l c_4 = new l() {
        @Override
        public float scale(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
            return Math.max((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
        }
    };

    /** The factor from the source size to the size the view needs. */
    public abstract float scale(int srcWidth, int srcHeight, int dstWidth, int dstHeight);
}
